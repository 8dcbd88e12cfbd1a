/*
 * Adapts a list of AccountInformationBean records to rows that show a transaction label, the
 * amount change, the formatted time and a completion state. getView inflates a row only when no
 * recycled view is given and keeps its four text views in a ViewHolder set as the tag. It then
 * refills those views from the item at the position. The list is held by reference.
 */
package com.ixverex.petnut.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.bean.AccountInformationBean;
import com.ixverex.petnut.merchant.util.TimestampUtil;

import java.util.ArrayList;

/**
 * 账户明细Adapter
 * 
 */
public class AccountInformationAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	ArrayList<AccountInformationBean> arrayList;

	public AccountInformationAdapter(Context context,
			ArrayList<AccountInformationBean> arrayList) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.arrayList = arrayList;
	}

	@Override
	public int getCount() {
		// The list is used directly, so a null list fails here. Changes made to the list appear
		// after notifyDataSetChanged.
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			// With a null parent, the list does not supply layout parameters for the row's root.
			convertView = inflater.inflate(R.layout.item_account_information,
					null);
			vh = new ViewHolder();

			vh.tv_project = (TextView) convertView.findViewById(R.id.tv_project);
			vh.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			vh.tv_state = (TextView) convertView.findViewById(R.id.tv_state);

			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		AccountInformationBean item = arrayList.get(position);

		// Codes "0" to "5" each pick a fixed label, for example "3" shows 提现. The comparison
		// ignores case.
		if (item.getType().equalsIgnoreCase("1")) {
			vh.tv_project.setText("充值");
		} else if (item.getType().equalsIgnoreCase("2")) {
			vh.tv_project.setText("收费");
		} else if (item.getType().equalsIgnoreCase("3")) {
			vh.tv_project.setText("提现");
		} else if (item.getType().equalsIgnoreCase("4")) {
			vh.tv_project.setText("洗澡");
		} else if (item.getType().equalsIgnoreCase("5")) {
			vh.tv_project.setText("开卡");
		} else if (item.getType().equalsIgnoreCase("0")) {
			vh.tv_project.setText("未知");
		}

		vh.tv_money.setText(item.getMoneyChange());
		vh.tv_time.setText(TimestampUtil.stampToOrder2(item.getCtime()));
		// Only "1" counts as complete. Any other value, such as "0", shows 交易未完成.
		if (item.getIssuccess().equalsIgnoreCase("1")) {
			vh.tv_state.setText("交易完成");
		} else {
			vh.tv_state.setText("交易未完成");
		}

		return convertView;
	}

	/**
	 * Holds the row's four text views so a recycled row skips findViewById.
	 */
	class ViewHolder {

		TextView tv_project, tv_money, tv_time, tv_state;

	}

}
