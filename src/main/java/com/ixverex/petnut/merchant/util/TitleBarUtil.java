/*
 * Binds a shared title bar in an activity's current layout. Each public init method looks up the
 * bar's views by id into static fields, sets the title, and makes the left button close the
 * activity with a slide-out animation. setContentView must run first: otherwise findViewById
 * returns null and the following setText or setOnClickListener throws. The fields hold only the
 * views of the most recently initialized activity.
 */
package com.ixverex.petnut.merchant.util;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixverex.petnut.merchant.R;

/**
 * 统一的标题栏
 * @Description 
 * 		 使用前 setContentView 
 * 		 使用对应方法
 */
public class TitleBarUtil {
	/**
	 * Overwritten on every init call, so they always refer to the last activity passed in.
	 */
	private static ImageButton ib_left;
	private static ImageButton ib_right;
	private static Button btn_right;
	private static TextView tv_title;

	public static void initTitleBar(final Activity context, final String title) {
		initView(context);
		tv_title.setText(title);
	}

	public static void initImageTitleBar(final Activity context, final String title, int right) {
		initView(context);
		tv_title.setText(title);
		// right must be a drawable resource id.
		ib_right.setImageResource(right);
	}

	public static void initTextTitleBar(Activity context, String title, String right) {
		initView(context);
		tv_title.setText(title);
		btn_right.setText(right);
		// The text variant swaps the image button for the text button in the same right-hand slot.
		ib_right.setVisibility(View.GONE);
		btn_right.setVisibility(View.VISIBLE);
	}

	private static void initView(final Activity context) {
		ib_left = (ImageButton) context.findViewById(R.id.ib_left);
		ib_right = (ImageButton) context.findViewById(R.id.ib_right);
		tv_title = (TextView) context.findViewById(R.id.tv_title);
		btn_right = (Button) context.findViewById(R.id.btn_right);

		initListeners(context);
	}

	private static void initListeners(final Activity context) {
		ib_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				context.finish();
				// Called after finish so the closing activity leaves with push_left_out; 0 means
				// no enter animation.
				context.overridePendingTransition(0, R.anim.push_left_out);
			}
		});
	}
}
