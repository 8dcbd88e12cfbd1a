/*
 * Shows two linked wheels for picking a pet type and a species from PetTypeDBUtil. onCreate binds
 * the wheels, loads all types into the first and fills the second with the selected type's
 * species. It then listens for changes on both. Turning the type wheel reloads the species list
 * and resets it to the first entry; turning the species wheel stores the choice in sCurrentName
 * and AddMemberActivity.sCurrentName.
 */
package com.ixverex.petnut.merchant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectViews;

import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.db.PetTypeDBUtil;
import com.ixverex.petnut.merchant.ui.activity.AddMemberActivity;

import java.util.ArrayList;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * @description 选择宠物品种
 */
public class PetTypeDialog extends Dialog implements OnWheelChangedListener {
	PetTypeDBUtil dbUtil;
	Context context;
	@InjectViews({ R.id.wv_type, R.id.wv_species })
	WheelView[] wheelViews;
	ArrayList<String> types = new ArrayList<String>();
	ArrayList<String> species = new ArrayList<String>();
	String tCurrentName;
	/**
	 * Static, so the last pick outlives the dialog; it is updated only when the species wheel
	 * turns.
	 */
	public static String sCurrentName = "\u8bf7\u9009\u62e9\u5ba0\u7269\u7c7b\u578b";

	public PetTypeDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_pet_type);
		dbUtil = new PetTypeDBUtil(context);
		initView();
		initData();
		initListener();
	}

	private void initView() {
		ButterKnife.inject(this);
	}

	private void initData() {
		types.addAll(dbUtil.findType());
		wheelViews[0].setViewAdapter(new ArrayWheelAdapter<String>(context,
				types));
		wheelViews[0].setVisibleItems(7);
		wheelViews[1].setVisibleItems(7);
		// Types must be loaded first, because initSpecies reads types at the type wheel's current
		// index.
		initSpecies();
	}

	private void initSpecies() {
		species.clear();
		int tCurrent = wheelViews[0].getCurrentItem();
		tCurrentName = types.get(tCurrent);
		species.addAll(dbUtil.findSpecies(dbUtil.findTypeID(tCurrentName)));
		// An empty species list gets one blank entry so that get(0) and the adapter have an item;
		// AddMemberActivity.sCurrentName then becomes empty.
		if (species.size() == 0) {
			species.add("");
		}
		AddMemberActivity.sCurrentName = species.get(0);
		wheelViews[1].setViewAdapter(new ArrayWheelAdapter<String>(context,
				species));
		wheelViews[1].setCurrentItem(0);
	}

	private void initListener() {
		wheelViews[0].addChangingListener(this);
		wheelViews[1].addChangingListener(this);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == wheelViews[0]) {
			initSpecies();
		} else {
			if (wheel == wheelViews[1]) {
				int sCurrent = wheelViews[1].getCurrentItem();
				sCurrentName = species.get(sCurrent);
				AddMemberActivity.sCurrentName = species.get(sCurrent);
			}
		}
	}

}
