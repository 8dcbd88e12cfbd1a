/*
 * Creates the tongzhi database with a single text column and no key, so the same order id can be
 * stored more than once.
 */
package com.ixverex.petnut.merchant.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TongzhiHelper extends SQLiteOpenHelper{
	public static final String DB_NAME = "tongzhi.db";
	public static final int VERSION = 1;
	public static final String TABLE_NAME = "tongzhi";
	public static final String ORDERID = "orderid";
	public static final String CREATE_TABLE = "create table " + TABLE_NAME + "(" + ORDERID + " text)";
	public TongzhiHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
		
	}

	/**
	 * Drops the table and recreates it empty when VERSION is raised, discarding all stored ids.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		db.execSQL(CREATE_TABLE);
	}

}
