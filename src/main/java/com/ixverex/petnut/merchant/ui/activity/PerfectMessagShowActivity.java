/*
 * Displays the merchant's shop record read-only. initViews binds views and disables or hides the
 * editing controls, and initData sets the title bar and image grid adapter. It then calls
 * loadData, which passes sign, the stored businessID and the stored uid to HttpGetUtil and
 * requests through hru. hru parses the reply, signals the handler with 2 or 3 and keeps the record
 * list. succeed fills the avatar, hours, name, address, phone, description and service text from
 * the first record and adds its image paths to the grid.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.adapter.PerfectMessageAdapter;
import com.ixverex.petnut.merchant.bean.AccountInformationShowBean;
import com.ixverex.petnut.merchant.constant.ImageOptions;
import com.ixverex.petnut.merchant.json.AccountInformationShowJson;
import com.ixverex.petnut.merchant.ui.view.MyGridView;
import com.ixverex.petnut.merchant.util.HttpGetUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TimestampUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 店铺资料展示页面（只读）
 **/
public class PerfectMessagShowActivity extends BaseActivity {
	@InjectViews({ R.id.ed_dianpuname, R.id.ed_dianpuaddress,
            R.id.ed_dianpuphone, R.id.ed_dianpujianjie})
	EditText[] editTexts;

	@InjectView(R.id.ed_zhongxian)
	TextView ed_zhongxian;

	@InjectView(R.id.tv_xizao)
	TextView tv_xizao;

	@InjectView(R.id.ed_tc_dianpujianjie)
	TextView ed_tc_dianpujianjie;

	private EditText ed_dianputime, ed_dianputimejieshu;

	private ImageView rerfect_message_image;

	PerfectMessageAdapter adapter;
	MyGridView mGridView;
	SharedPreferences sp;

	AccountInformationShowJson json;

	/**
	 * Static, so the value is shared by all instances of this activity; initData sets it before
	 * loadData reads it.
	 */
	static int sign;

	ArrayList<AccountInformationShowBean> list;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_rerfect_message);
        // loadData reads businessID and uid from these preferences, and each defaults to an empty
        // string when absent.
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
    }

    @Override
    public void initViews() {
		ButterKnife.inject(this);
		mGridView = (MyGridView) findViewById(R.id.mGridView);
		rerfect_message_image=(ImageView)findViewById(R.id.rerfect_message_image);
		ed_dianputime=(EditText)findViewById(R.id.ed_dianputime);
		ed_dianputimejieshu=(EditText)findViewById(R.id.ed_dianputimejieshu);

		// Making the inputs unfocusable keeps them from being edited while they still show their
		// text.
		for(int i=0;i<editTexts.length;i++){
			editTexts[i].setFocusable(false);
		}
		// The second time field is hidden because succeed writes both the start and end times into
		// ed_dianputime, which is left-aligned for that.
		ed_zhongxian.setVisibility(View.GONE);
		ed_dianputimejieshu.setVisibility(View.GONE);
		ed_dianputime.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		findViewById(R.id.rerfect_message_imageButtonadd).setVisibility(View.GONE);
		ed_tc_dianpujianjie.setVisibility(View.VISIBLE);
		// The description is shown through ed_tc_dianpujianjie instead of the fourth EditText,
		// which stays hidden.
		editTexts[3].setVisibility(View.GONE);
    }

    @Override
    public void initData() {
		TitleBarUtil.initTextTitleBar(this, "店铺资料",
				"完成");
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
		//初始化图片

		adapter = new PerfectMessageAdapter(this, listimage, 2);
		mGridView.setAdapter(adapter);

		sign = 18;
		loadData();
	}


	@Override
	public void initListeners() {

	}

	int index = -1;
	/**
	 * Created at construction, so the adapter built in initData wraps the same list that succeed
	 * later fills.
	 */
	ArrayList<String> listimage = new ArrayList<String>();

	private void loadData() {
		hru.get(HttpGetUtil.httpGet(sign, sp.getString("businessID", ""), sp.getString("uid", "")), this);
	}

	HttpRequestUtil hru = new HttpRequestUtil() {
		@Override
		public void loadData(Handler handler, String content) {
			System.out.println("返回的信息" + content);
			try {
				json = new AccountInformationShowJson().readJson(content);
				// A false result sends 3 rather than the 4 the other screens use, and this class
				// overrides nodata with an empty body.
				if (json.isResult()) {
					handler.sendEmptyMessage(2);
				} else {
					handler.sendEmptyMessage(3);
				}
				// list is assigned only after the handler is signalled, and succeed reads only
				// element 0.
				list=json.getList();
			} catch (IOException e) {
				e.printStackTrace();
				showToast("数据解析失败");
			}

		}

		@Override
		public void succeed() {
			// 获取后台给我们的数据
			ImageLoader.getInstance().displayImage(
					"https://shop-api.example/attachment/" + list.get(0).getAvatar(), rerfect_message_image,
					ImageOptions.avatar);
			// The start and end timestamps are each converted with TimestampUtil.stampToTime and
			// joined into one string.
			ed_dianputime.setText((TimestampUtil.stampToTime(list.get(0).getShopHoursStart()))+"  ---  "+
					(TimestampUtil.stampToTime(list.get(0).getShopHoursEnd())));
			editTexts[0].setText(list.get(0).getBusinessName());
			editTexts[1].setText(list.get(0).getShopAddress());
			editTexts[2].setText(list.get(0).getShopTel());
			ed_tc_dianpujianjie.setText(list.get(0).getShopDes());
			ed_tc_dianpujianjie.setBackgroundDrawable(null); //去掉这个背景
			tv_xizao.setText(list.get(0).getShopService());
			// Image paths are appended to listimage, and notifyDataSetChanged then shows them in
			// the grid.
			for(int i=0;i<list.get(0).getShopImg().size();i++){
				listimage.add(list.get(0).getShopImg().get(i).getPath());
			}
			adapter.notifyDataSetChanged();

		}

		@Override
		public void nodata() {

		}
	};
}
