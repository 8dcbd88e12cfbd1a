/*
 * Creates the pettype SQLite database with one table that holds typeid, name, parentid and type
 * for each row, plus an autoincrement _id. The DB utility uses these column constants when it
 * builds its queries.
 */
package com.ixverex.petnut.merchant.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PetTypeHelper extends SQLiteOpenHelper {
    // 表名
    public static final String TABLE_NAME = "pettype";
    // 数据库版本
    public static final int VERSION = 1 ;
    // 数据库名字
    public static final String DB_NAME = "pettype.db";

    public static final String _ID = "_id";

    public static final String TYPEID = "typeid" ;
    public static final String NAME = "name" ;
    public static final String PARENTID = "parentid" ;
    public static final String TYPE = "type" ;

    /**
     * parentid is declared integer while the other data columns are text, so parent lookups
     * compare as numbers even when the argument is passed as a string.
     */
    private static final String CREATE_TABLE = "create table " + TABLE_NAME + "("
            + _ID + " integer primary key autoincrement,"
            + TYPEID + " text,"
            + NAME + " text,"
            + PARENTID + " integer,"
            + TYPE + " text)";
    public PetTypeHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);

    }

    /**
     * Called only when VERSION rises above the stored version; dropping and recreating the table
     * leaves it empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL(CREATE_TABLE);

    }

}
