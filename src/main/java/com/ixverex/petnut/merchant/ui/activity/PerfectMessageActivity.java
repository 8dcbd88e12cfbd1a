/*
 * Collects a shop's profile on first setup and posts it to ediShop as one multipart request. The
 * avatar and shop images are chosen with the system picker and copied into cache files, because
 * uploading needs File objects. State is shared between callbacks: avatar and listimage fill up
 * through onActivityResult and are read by save, and json is set in loadData and read by succeed
 * and error. On success the returned avatar is saved to the preferences, MainActivity opens and
 * this screen closes.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.adapter.PerfectMessageAdapter;
import com.ixverex.petnut.merchant.constant.ImageOptions;
import com.ixverex.petnut.merchant.json.HintJson;
import com.ixverex.petnut.merchant.ui.view.MyGridView;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TimestampUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 完善店铺资料（首次登录，没有头像时）
 **/
public class PerfectMessageActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * These request codes tell onActivityResult which picker returned, so the two values must
	 * differ.
	 */
	private static final int PICK_AVATAR = 1;
	private static final int PICK_SHOP_IMAGE = 2;

	EditText ed_dianpuname, ed_dianpuaddress, ed_dianpuphone, ed_dianpujianjie;
	EditText ed_dianputime, ed_dianputimejieshu;
	ImageView rerfect_message_image;
	MyGridView mGridView;

	PerfectMessageAdapter adapter;
	// 本地图片路径
	ArrayList<String> listimage = new ArrayList<String>();
	/**
	 * Stays null until an avatar has been picked and copied, and save refuses to post while it is
	 * null.
	 */
	File avatar;

	SharedPreferences sp;
	HintJson json;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_rerfect_message);
		// BaseActivity calls this method before the others, so sp is ready before save or succeed
		// can use it.
		sp = getSharedPreferences(LoginActivity.SPNAME, MODE_PRIVATE);
	}

	@Override
	public void initViews() {
		rerfect_message_image = (ImageView) findViewById(R.id.rerfect_message_image);
		mGridView = (MyGridView) findViewById(R.id.mGridView);
		ed_dianpuname = (EditText) findViewById(R.id.ed_dianpuname);
		ed_dianpuaddress = (EditText) findViewById(R.id.ed_dianpuaddress);
		ed_dianpuphone = (EditText) findViewById(R.id.ed_dianpuphone);
		ed_dianputime = (EditText) findViewById(R.id.ed_dianputime);
		ed_dianputimejieshu = (EditText) findViewById(R.id.ed_dianputimejieshu);
		ed_dianpujianjie = (EditText) findViewById(R.id.ed_dianpujianjie);
	}

	@Override
	public void initData() {
		TitleBarUtil.initTextTitleBar(this, "完善资料", "完成");
		// The same listimage object is handed to the adapter. onActivityResult adds to it and then
		// calls notifyDataSetChanged.
		adapter = new PerfectMessageAdapter(this, listimage, 1);
		mGridView.setAdapter(adapter);
	}

	@Override
	public void initListeners() {
		findViewById(R.id.btn_right).setOnClickListener(this);
		rerfect_message_image.setOnClickListener(this);
		findViewById(R.id.rerfect_message_imageButtonadd).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rerfect_message_image:
				pickImage(PICK_AVATAR);
				break;
			case R.id.rerfect_message_imageButtonadd:
				pickImage(PICK_SHOP_IMAGE);
				break;
			case R.id.btn_right:
				save();
				break;
		}
	}

	/**
	 * The request code passed here comes back unchanged as requestCode in onActivityResult.
	 */
	private void pickImage(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or a result with no URI, changes nothing and shows no message.
		if (resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		File file = copyToCache(data.getData());
		if (file == null) {
			showToast("图片读取失败");
		} else if (requestCode == PICK_AVATAR) {
			avatar = file;
			ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(file.getPath()),
					rerfect_message_image, ImageOptions.avatar);
		} else if (requestCode == PICK_SHOP_IMAGE) {
			// Each successful pick appends one path. This code sets no limit and does not check
			// for duplicates.
			listimage.add(file.getPath());
			adapter.notifyDataSetChanged();
		}
	}

	/** 把选中的图片复制到缓存目录，上传时用 */
	private File copyToCache(Uri uri) {
		try {
			// createTempFile picks a new, unique name each time, so a later pick never overwrites
			// an earlier copy.
			File file = File.createTempFile("img", ".jpg", getCacheDir());
			// try-with-resources closes both streams even when reading or writing throws.
			try (InputStream in = getContentResolver().openInputStream(uri);
					OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				int n;
				// read returns -1 at the end of the stream. Only the first n bytes of the buffer
				// are written, so the last partial chunk is copied exactly.
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private void save() {
		String name = ed_dianpuname.getText().toString().trim();
		String address = ed_dianpuaddress.getText().toString().trim();
		String phone = ed_dianpuphone.getText().toString().trim();
		// The avatar is checked before the text fields. The || chain stops at the first empty
		// field, so only one hint shows at a time.
		if (avatar == null) {
			showToast("请选择头像");
			return;
		}
		if (isEmpty(name, "请填写店铺名称") || isEmpty(address, "请填写店铺地址")
				|| isEmpty(phone, "请填写店铺电话")) {
			return;
		}
		RequestParams params = new RequestParams();
		// Missing login values are sent as empty strings.
		params.put("businessID", sp.getString(LoginActivity.BUSINESSID, ""));
		params.put("uid", sp.getString(LoginActivity.UID, ""));
		params.put("businessName", name);
		params.put("shopAddress", address);
		params.put("shopTel", phone);
		params.put("shopHoursStart", toStamp(ed_dianputime));
		params.put("shopHoursEnd", toStamp(ed_dianputimejieshu));
		params.put("shopDes", ed_dianpujianjie.getText().toString().trim());
		try {
			// A File that no longer exists, for example because the cache was cleared after the
			// pick, throws FileNotFoundException, and nothing is sent. Shop images are keyed
			// shopImg0, shopImg1 and so on, in the order they were picked.
			params.put("avatar", avatar);
			for (int i = 0; i < listimage.size(); i++) {
				params.put("shopImg" + i, new File(listimage.get(i)));
			}
		} catch (FileNotFoundException e) {
			showToast("图片读取失败");
			return;
		}
		hru.post("https://api.shopapp.example/api.php?c=shop&a=ediShop&", params, this);
	}

	/**
	 * HH:mm alone parses to a day in 1970, whose millisecond value is too short for the ten digits
	 * customToStamp keeps, so a fixed date whose value has 13 digits goes in front; stampToTime
	 * reads back only HH:mm. Text that is not HH:mm gives null, and RequestParams leaves it out.
	 */
	private String toStamp(EditText editText) {
		return TimestampUtil.customToStamp("2016-01-01 " + editText.getText().toString().trim(),
				"yyyy-MM-dd HH:mm");
	}

	/**
	 * loadData parses the reply into json and sends message 2 when the result is true and 4
	 * otherwise. If parsing throws, no message is sent.
	 */
	HttpRequestUtil hru = new HttpRequestUtil() {
		@Override
		public void loadData(Handler handler, String content) {
			try {
				json = new HintJson().readJData(content);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			if (json.isResult()) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}
		}

		@Override
		public void succeed() {
			// commit writes synchronously, so preferences read after this line, including by
			// MainActivity, already hold the new avatar.
			sp.edit().putString(LoginActivity.AVATAR, json.getAvatar()).commit();
			startActivity(new Intent(PerfectMessageActivity.this, MainActivity.class));
			// Finishing removes this screen, so Back from MainActivity does not return to the
			// form.
			finish();
		}

		@Override
		public void error() {
			showToast(json.getInfo());
		}
	};
}
