/*
 * Defines the petprice SQLite database file and its single table, and exposes the column names as
 * constants for the DB utility. The table has an autoincrement _id followed by seven text columns,
 * so minimum and maximum prices are kept as text, not numbers.
 */
package com.ixverex.petnut.merchant.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PetPriceHelper extends SQLiteOpenHelper {

	public static final String TABLE_NAME_PETPRICE = "petprice";
	public static final String _ID = "_id";
	public static final String PRICEID = "priceid";
	public static final String CATEID = "cateid";
	public static final String BUSINESSID = "businessid";
	public static final String MINPRICE = "minprice";
	public static final String MAXPRICE = "maxprice";
	public static final String PETNAME = "petname";
	public static final String SORTLETTERS = "sortletters";

	private static final String DB_NAME = "petprice.db";
	private static final int VERSION = 1;
	/**
	 * Column order here fixes the cursor indexes that findPrice reads, so reordering or inserting
	 * a column shifts every index there.
	 */
	private static final String CREATE_TABLE_PETPRICE = "create table "
			+ TABLE_NAME_PETPRICE + "(" + _ID
			+ " integer primary key autoincrement," + PRICEID + " text,"
			+ CATEID + " text," + BUSINESSID + " text," + MINPRICE + " text,"
			+ MAXPRICE + " text," + PETNAME + " text," + SORTLETTERS + " text)";

	public PetPriceHelper(Context context) {
		super(context, DB_NAME, null, VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL(CREATE_TABLE_PETPRICE);
	}

	/**
	 * Runs only when VERSION is raised above the version stored in the file; it drops the table
	 * and recreates it empty, which discards all saved prices.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_PETPRICE);
		db.execSQL(CREATE_TABLE_PETPRICE);

	}

}
