/*
 * Keeps a local list of order id strings in the tongzhi table: addTongzhi appends one, findTongzhi
 * returns all of them in query order, and delete removes them by value. Each call opens and closes
 * its own database connection.
 */
package com.ixverex.petnut.merchant.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class TongzhiDBUtil {
	private TongzhiHelper helper;

	public TongzhiDBUtil(Context context) {
		helper = new TongzhiHelper(context);
	}
	public void addTongzhi(String tongzhi){
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(TongzhiHelper.ORDERID, tongzhi);
		db.insert(TongzhiHelper.TABLE_NAME, null, values);
		db.close();
	}
	public ArrayList<String> findTongzhi(){
		ArrayList<String> list = new ArrayList<String>();
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query(TongzhiHelper.TABLE_NAME, null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			// The table's only column is orderid, so index 0 holds that value.
			list.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		return list;
	}
	/**
	 * Removes every row equal to id, since the same id can be stored more than once.
	 */
	public void delete(String id){
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete(TongzhiHelper.TABLE_NAME, TongzhiHelper.ORDERID + "=?", new String[] { id });
		db.close();
	}
}
