package com.ixverex.petnut.merchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.bean.MemberBean;
import com.ixverex.petnut.merchant.constant.ImageOptions;
import com.ixverex.petnut.merchant.ui.activity.MemberInfoActivity;

import java.util.ArrayList;

/**
 * Member card rows. A tap opens MemberInfoActivity with the tapped card as "memberInfo".
 */
public class MemberCenterAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	Context context;
	LayoutInflater inflater;
	ArrayList<MemberBean> arrayList;

	/**
	 * The list is held, not copied, so the caller's changes show after notifyDataSetChanged. A
	 * null list shows as an empty one.
	 */
	public MemberCenterAdapter(Context context, ArrayList<MemberBean> arrayList) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.arrayList = arrayList;
	}

	@Override
	public int getCount() {
		return arrayList == null ? 0 : arrayList.size();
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
			convertView = inflater.inflate(R.layout.item_member_center, null);
			vh = new ViewHolder();
			vh.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
			vh.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
			vh.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
			vh.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
			vh.tv_residue = (TextView) convertView.findViewById(R.id.tv_residue);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		MemberBean item = arrayList.get(position);
		ImageLoader.getInstance().displayImage("https://shop-api.example/attachment/" + item.getImg(),
				vh.iv_avatar, ImageOptions.avatar);
		vh.tv_phone.setText(item.getPhone());
		vh.tv_nick.setText(item.getPetNick());
		// Card type "1" is a count card: its price is the uses left. Any other is a stored-value
		// card with a balance.
		boolean cika = item.getCartid().equals("1");
		vh.tv_type.setText(cika ? "次卡" : "储蓄卡");
		vh.tv_residue.setText(item.getPrice() + (cika ? "次" : "元"));
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// PullToRefreshListView puts a header row before the rows, so position counts it too. The
		// list maps position back to the card under the finger.
		MemberBean bean = (MemberBean) parent.getItemAtPosition(position);
		Intent intent = new Intent(context, MemberInfoActivity.class);
		intent.putExtra("memberInfo", bean);
		context.startActivity(intent);
	}

	class ViewHolder {
		ImageView iv_avatar;
		TextView tv_phone, tv_nick, tv_type, tv_residue;
	}
}
