/*
 * Turns a list of PetListJson.Pet entries into rows with an avatar and six details: name, type
 * with sex, sterilization, birth date, deworming and immunity. getView reuses rows through a
 * ViewHolder bound by ButterKnife. It fills each row from the pet at that position and looks up
 * the type name in PetTypeDBUtil. Deworming and immunity each hold "0", an empty string or a
 * timestamp, and each case shows its own text. onItemClick does nothing.
 */
package com.ixverex.petnut.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.constant.ImageOptions;
import com.ixverex.petnut.merchant.db.PetTypeDBUtil;
import com.ixverex.petnut.merchant.json.PetListJson;
import com.ixverex.petnut.merchant.util.TimestampUtil;

import java.util.ArrayList;

/**
 * 宠物列表
 * 
 */
public class PetInfoAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {
	Context context;
	LayoutInflater inflater;
	ArrayList<PetListJson.Pet> arrayList;
	/**
	 * pet and petInfo are overwritten on every getView call, so they hold only the last row drawn.
	 */
	PetListJson.PetInfo petInfo;
	PetListJson.Pet pet;
	PetTypeDBUtil petTypeUtil;

	public PetInfoAdapter(Context context,
			ArrayList<PetListJson.Pet> arrayList) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// One database helper is created per adapter and queried for each row.
		this.petTypeUtil = new PetTypeDBUtil(context);
		this.arrayList = arrayList;
	}

	@Override
	public int getCount() {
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_pet_info, null);
			// The holder is set as the tag only at inflation. The next line reads it back for both
			// new and recycled rows.
			ViewHolder vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}
		ViewHolder vh = (ViewHolder) convertView.getTag();

		pet = arrayList.get(position);
		petInfo = pet.getPetInfo();
		String imgPath = pet.getImg().getPath();

		String sex = "";

		// Only "0" shows (女). Any other value, including "", shows (男).
		if (pet.getSex().equals("0")) {
			sex = "(女)";
		} else {
			sex = "(男)";
		}

		ImageLoader.getInstance().displayImage(
				"https://api.shopapp.example/attachment/" + imgPath, vh.iv_avatar, ImageOptions.avatar);// 加载图片
		vh.textViews[0].setText(pet.getName());

		// When the type id has no name, only the sex is shown, for example "(女)". Otherwise the
		// name is followed by the sex.
		if (petTypeUtil.findName(pet.getPettype()) == null) {
			vh.textViews[1].setText(sex);
		}else {
			vh.textViews[1].setText(petTypeUtil.findName(pet.getPettype()) + sex);
		}

		String petJueyu = petInfo.getIsjueyu();
		// "0" shows 未绝育, and any other value shows 已绝育.
		vh.textViews[2].setText(petJueyu.equals("0") ? "未绝育" : "已绝育");
		vh.textViews[3].setText(TimestampUtil.stampToOrder2(pet.getBrith()));

		// There are three cases. "" leaves the field blank, "0" shows 未驱虫, and any other value is
		// treated as a timestamp and formatted by stampToOrder2.
		if (petInfo.getIsquchong().equalsIgnoreCase("")) {
			vh.textViews[4].setText("");

		} else {

			String petQuchong = petInfo.getIsquchong();

			if (petQuchong.equals("0")) {
				petQuchong = "未驱虫";
			} else {

				petQuchong = TimestampUtil.stampToOrder2(petInfo.getIsquchong());
			}
			vh.textViews[4].setText(petQuchong);
		}
		// Immunity follows the same three cases as deworming, with 未免疫 for "0".
		if (petInfo.getIsmianyi().equalsIgnoreCase("")) {
			vh.textViews[5].setText("");

		} else {

			String petMianyi = petInfo.getIsmianyi();

			if (petMianyi.equals("0")) {
				petMianyi = "未免疫";
			} else {

				petMianyi = TimestampUtil.stampToOrder2(petInfo.getIsmianyi());
			}
			vh.textViews[5].setText(petMianyi);
		}

		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	class ViewHolder {
		@InjectView(R.id.iv_avatar)
		ImageView iv_avatar;

		@InjectViews({ R.id.tv_nick, R.id.tv_type, R.id.tv_sterilization,
				R.id.tv_birthday, R.id.tv_desinsectization, R.id.tv_immune })
		TextView[] textViews;

		/**
		 * Binds iv_avatar and textViews from the row view through the matching view injector.
		 */
		public ViewHolder(View convertView) {
			ButterKnife.inject(this, convertView);
		}

	}

}
