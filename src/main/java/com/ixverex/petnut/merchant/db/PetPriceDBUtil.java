/*
 * Stores and reads price rows in the local petprice SQLite table that PetPriceHelper defines,
 * mapping each ShowerPriceBean getter to one text column. Each method opens the database through
 * the helper, runs one insert, full-table query or update, and closes it again, so no connection
 * stays open between calls. findPrice reads columns by position in the helper's create statement,
 * while addpetprice and update write them by name.
 */
package com.ixverex.petnut.merchant.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.developer.letterindex.ShowerPriceBean;

import java.util.ArrayList;

public class PetPriceDBUtil {

	private PetPriceHelper helper;

	public PetPriceDBUtil(Context context) {
		helper = new PetPriceHelper(context);

	}

	/**
	 * Inserts a new row even when a row with the same priceid already exists, because priceid is
	 * not a key; autoincrement fills in _id.
	 */
	public void addpetprice(ShowerPriceBean priceBean) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(PetPriceHelper.PRICEID, priceBean.getPriceid());
		values.put(PetPriceHelper.CATEID, priceBean.getCateid());
		values.put(PetPriceHelper.BUSINESSID, priceBean.getBusinessID());
		values.put(PetPriceHelper.MINPRICE, priceBean.getMinprice());
		values.put(PetPriceHelper.MAXPRICE, priceBean.getMaxprice());
		values.put(PetPriceHelper.PETNAME, priceBean.getPetName());
		values.put(PetPriceHelper.SORTLETTERS, priceBean.getSortLetters());
		db.insert(PetPriceHelper.TABLE_NAME_PETPRICE, null, values);
		System.out.println("values" + values.toString());

		db.close();
	}

	/**
	 * A null projection returns every column in create order, so index 0 is _id and is skipped,
	 * and indexes 1 to 7 run from priceid to sortletters. An empty table gives an empty list.
	 */
	public ArrayList<ShowerPriceBean> findPrice() {

		ArrayList<ShowerPriceBean> list = new ArrayList<ShowerPriceBean>();
		SQLiteDatabase db = helper.getReadableDatabase();

		Cursor cursor = db.query(PetPriceHelper.TABLE_NAME_PETPRICE, null,
				null, null, null, null, null);
		while (cursor.moveToNext()) {
			ShowerPriceBean priceBean =new ShowerPriceBean();
			priceBean.setPriceid(cursor.getString(1));
			priceBean.setCateid(cursor.getString(2));
			priceBean.setBusinessID(cursor.getString(3));
			priceBean.setMinprice(cursor.getString(4));
			priceBean.setMaxprice(cursor.getString(5));
			priceBean.setPetName(cursor.getString(6));
			priceBean.setSortLetters(cursor.getString(7));
			list.add(priceBean);
		}
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * Matches rows by priceid and rewrites all seven columns, priceid included with its same
	 * value; if no row matches nothing changes, and if several rows share that priceid all of them
	 * are overwritten.
	 */
	public void update(ShowerPriceBean priceBean) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(PetPriceHelper.PRICEID, priceBean.getPriceid());
		values.put(PetPriceHelper.CATEID, priceBean.getCateid());
		values.put(PetPriceHelper.BUSINESSID, priceBean.getBusinessID());
		values.put(PetPriceHelper.MINPRICE, priceBean.getMinprice());
		values.put(PetPriceHelper.MAXPRICE, priceBean.getMaxprice());
		values.put(PetPriceHelper.PETNAME, priceBean.getPetName());
		values.put(PetPriceHelper.SORTLETTERS, priceBean.getSortLetters());
	    String whereClause = "priceid=?";
	    String[] whereArgs = {priceBean.getPriceid()};
		db.update(PetPriceHelper.TABLE_NAME_PETPRICE, values, whereClause,
				whereArgs);
		db.close();
	}
}
