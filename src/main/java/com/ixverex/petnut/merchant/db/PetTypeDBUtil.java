/*
 * Reads and writes pet type rows in the local pettype table: add stores one PetTypeBean, and the
 * find methods map type ids to names and names to type ids, or list names under a parent. Each
 * call opens the helper's database, runs one statement and closes it, so callers only need to
 * construct the object before using it.
 */
package com.ixverex.petnut.merchant.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixverex.petnut.merchant.bean.PetTypeBean;

import java.util.ArrayList;

public class PetTypeDBUtil {
	private PetTypeHelper helper;

	public PetTypeDBUtil(Context context) {
		helper = new PetTypeHelper(context);

	}

	public void add(PetTypeBean bean) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(PetTypeHelper.TYPEID, bean.getId());
		values.put(PetTypeHelper.NAME, bean.getName());
		values.put(PetTypeHelper.PARENTID, bean.getParentid());
		values.put(PetTypeHelper.TYPE, bean.getType());
		db.insert(PetTypeHelper.TABLE_NAME, null, values);
		db.close();
	}

	/**
	 * Returns the name from the first row whose typeid equals the argument, or null when no row
	 * matches.
	 */
	public String findName(String typeID) {
		SQLiteDatabase db = helper.getReadableDatabase();
		String typeName = null;
		Cursor cursor = db.query(PetTypeHelper.TABLE_NAME,
				new String[] { PetTypeHelper.NAME },
				PetTypeHelper.TYPEID + "=?", new String[] { typeID }, null,
				null, null);

		if (cursor.moveToFirst()) {
			typeName = cursor.getString(0);
		}
		cursor.close();
		db.close();
		return typeName;
	}

	/**
	 * Only rows whose type is 2 are searched. When several rows share the name, the first row the
	 * query yields wins, and null means no row matched.
	 */
	public String findTypeID(String name) {
		SQLiteDatabase db = helper.getReadableDatabase();
		String typeID = null;
		Cursor cursor = db.query(PetTypeHelper.TABLE_NAME,
				new String[] { PetTypeHelper.TYPEID }, PetTypeHelper.TYPE
						+ "=? and " + PetTypeHelper.NAME + "=?", new String[] {
						"2", name }, null, null, null);

		if (cursor.moveToFirst()) {
			typeID = cursor.getString(0);
		}
		cursor.close();
		db.close();
		return typeID;
	}

	/**
	 * parentid is an integer column, and SQLite gives the text argument "0" numeric affinity when
	 * comparing, so rows stored with parentid 0 match.
	 */
	public ArrayList<String> findType() {
		SQLiteDatabase db = helper.getReadableDatabase();
		ArrayList<String> list = new ArrayList<String>();
		Cursor cursor = db.query(PetTypeHelper.TABLE_NAME,
				new String[] { PetTypeHelper.NAME }, PetTypeHelper.TYPE
						+ "=? and " + PetTypeHelper.PARENTID + "=?",
				new String[] { "2", "0" }, null, null, null);
		while (cursor.moveToNext()) {
			list.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * Returns the names of every row under the given parent, whatever its type; an unknown pid
	 * gives an empty list.
	 */
	public ArrayList<String> findSpecies(String pid) {
		SQLiteDatabase db = helper.getReadableDatabase();
		ArrayList<String> list = new ArrayList<String>();
		Cursor cursor = db.query(PetTypeHelper.TABLE_NAME,
				new String[] { PetTypeHelper.NAME }, PetTypeHelper.PARENTID
						+ "=?", new String[] { pid }, null, null, null);
		while (cursor.moveToNext()) {
			list.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		return list;
	}
}
