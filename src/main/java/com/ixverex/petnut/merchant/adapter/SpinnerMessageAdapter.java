/*
 * Shows each string of the held list as one Spinner row, inflated from item_spinner_message. A row
 * view the Spinner hands back is reused, and only its text is reset. getItemId and getItem both
 * report the position, so callers look the text up in their own list.
 */
package com.ixverex.petnut.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixverex.petnut.merchant.R;

import java.util.ArrayList;

/**
 * Text rows for a Spinner. getItem gives the position as an Integer, not the text.
 */
public class SpinnerMessageAdapter extends BaseAdapter {
	LayoutInflater inflater;
	/**
	 * The caller's list is held, not copied. It must not be null, because getCount calls size() on
	 * it directly.
	 */
	ArrayList<String> arrayList;

	public SpinnerMessageAdapter(Context context, ArrayList<String> arrayList) {
		this.inflater = LayoutInflater.from(context);
		this.arrayList = arrayList;
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A view is inflated only when none can be reused. After that, only the TextView's
			// text changes for the new position.
			convertView = inflater.inflate(R.layout.item_spinner_message, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.rerfect_message_item_tv);
		tv.setText(arrayList.get(position));
		return convertView;
	}
}
