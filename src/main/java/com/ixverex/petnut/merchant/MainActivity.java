/*
 * Hosts three tab fragments behind a row of buttons and fetches the pet type list when it starts.
 * initViews must run before initData, because fillFragments(0) calls select, which indexes the
 * injected buttons. The fetched list is added to the local database, and the version it came with
 * is saved in the "SP" preferences so the next request can send it.
 */
package com.ixverex.petnut.merchant;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.ixverex.petnut.merchant.bean.PetTypeBean;
import com.ixverex.petnut.merchant.constant.Mark;
import com.ixverex.petnut.merchant.db.PetTypeDBUtil;
import com.ixverex.petnut.merchant.db.TongzhiDBUtil;
import com.ixverex.petnut.merchant.json.PetTypeJson;
import com.ixverex.petnut.merchant.ui.fragment.MemberCentreFragment;
import com.ixverex.petnut.merchant.ui.fragment.MerchantsCenterFragment;
import com.ixverex.petnut.merchant.ui.fragment.ReservationOrderFragment;
import com.ixverex.petnut.merchant.util.HttpGetUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.VersionsUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
	SharedPreferences sp;
	SharedPreferences.Editor editor;

	TongzhiDBUtil util;
	/**
	 * Static, and reassigned to the newest instance each time setContentView runs.
	 */
	public static Activity activity;
	private FragmentTransaction ft;
	private FragmentManager fm;

	/**
	 * Preference key for the last saved pet type version; before any save the request sends "" in
	 * its place.
	 */
	private static final String PETVERSIONNUM = "PETVERSIONNUM";
	PetTypeDBUtil ptUtil;
	PetTypeJson petTypeJson;

	@InjectViews({ R.id.btn_reservation, R.id.btn_member, R.id.btn_merchant })
	Button[] buttons;

	/**
	 * Static, and replaced with fresh drawables on every select call.
	 */
	static Drawable reservation, member, merchant;

	public List<Fragment> fragments = new ArrayList<Fragment>();

	ArrayList<String> liststring = new ArrayList<String>();

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_main);
		activity = MainActivity.this;
	}

	@Override
	public void initViews() {
		ButterKnife.inject(this);
	}

	@Override
	public void initData() {
		sp = getSharedPreferences("SP", MODE_PRIVATE);
		editor = sp.edit();
		ptUtil = new PetTypeDBUtil(this);
		// Mark.chushi is a static field, so the version check runs only while it is 0; later
		// initData calls skip it.
		if (Mark.chushi == 0) {
			VersionsUtil.getInstance().check(this, "2.0", false);
			Mark.chushi=1;
		}
		petType.get(HttpGetUtil.httpGet(6, sp.getString(PETVERSIONNUM, "")), this);

		// The list order fixes the indexes used by onClick and select: reservation 0, member 1,
		// merchant 2.
		fragments.add(new ReservationOrderFragment());
		fragments.add(new MemberCentreFragment());
		fragments.add(new MerchantsCenterFragment());

		fm = getFragmentManager();
		fillFragments(0);
	}

	/**
	 * replace swaps out whichever fragment is showing in the container, then select restyles the
	 * buttons to match.
	 */
	private void fillFragments(int index) {
		ft = fm.beginTransaction();
		ft.replace(R.id.main_fragment_layout, fragments.get(index));
		ft.commit();
		select(index);
	}

	/**
	 * 宠物种类
	 */
	HttpRequestUtil petType = new HttpRequestUtil() {
		@Override
		public void loadData(Handler handler, String content) {
			// If parsing fails, the stack trace is printed and message 2 is never sent.
			try {
				petTypeJson = new PetTypeJson().readJData(content);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			// Message 2 is sent only when the parsed result flag is true.
			if (petTypeJson.isResult()) {
				handler.sendEmptyMessage(2);
			}
		}

		@Override
		public void succeed() {
			// Reads the petTypeJson that loadData stored; the version is saved only after every
			// item has been added.
			ArrayList<PetTypeBean> list = petTypeJson.getList();
			for (int i = 0; i < list.size(); i++) {
				ptUtil.add(list.get(i));
			}
			editor.putString(PETVERSIONNUM, petTypeJson.getVersionNum());
			editor.commit();
		}
	};

	@Override
	public void initListeners() {
	}

	/**
	 * A click on any other id leaves the current fragment showing.
	 */
	@OnClick({ R.id.btn_reservation, R.id.btn_member, R.id.btn_merchant })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reservation:
			fillFragments(0);
			break;
		case R.id.btn_member:
			fillFragments(1);
			break;
		case R.id.btn_merchant:
			fillFragments(2);
			break;
		}
	}

	/**
	 * Highlights button num and greys the other two; select(1), for example, gives the member
	 * button its selected icon and "#2E8BE0" text. setBounds is required because
	 * setCompoundDrawables draws with each drawable's existing bounds.
	 */
	public void select(int num) {
		reservation = getResources().getDrawable((num == 0) ? R.drawable.main_reservation_selected : R.drawable.main_reservation_default);
		member = getResources().getDrawable((num == 1) ? R.drawable.main_member_selected : R.drawable.main_member_default);
		merchant = getResources().getDrawable((num == 2) ? R.drawable.main_merchant_selected : R.drawable.main_merchant_default);
		reservation.setBounds(0, 0, reservation.getMinimumWidth(), reservation.getMinimumHeight());
		member.setBounds(0, 0, member.getMinimumWidth(), member.getMinimumHeight());
		merchant.setBounds(0, 0, merchant.getMinimumWidth(), merchant.getMinimumHeight());
		buttons[0].setCompoundDrawables(null, reservation, null, null);
		buttons[1].setCompoundDrawables(null, member, null, null);
		buttons[2].setCompoundDrawables(null, merchant, null, null);
		buttons[0].setTextColor((num == 0) ? Color.parseColor("#2E8BE0") : Color.parseColor("#808080"));
		buttons[1].setTextColor((num == 1) ? Color.parseColor("#2E8BE0") : Color.parseColor("#808080"));
		buttons[2].setTextColor((num == 2) ? Color.parseColor("#2E8BE0") : Color.parseColor("#808080"));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
