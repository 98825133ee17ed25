/*
 * Opens the SQLite database "rzrb.db" at schema version 2 and creates the notification table, with
 * an autoincrement _id and a readed flag, when the database is first created.
 */
package cn.selnoza.rzrb.dbutil.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatebaseHelper extends SQLiteOpenHelper {

	public DatebaseHelper(Context context) {
		super(context, "rzrb.db", null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table notification(_id integer primary key autoincrement,pid int,"
				+ "title varchar(200),kind integer,url varchar(100),addtime varchar(20),readed integer)");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
}
