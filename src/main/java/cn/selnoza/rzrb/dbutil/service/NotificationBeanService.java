/*
 * Reads and writes rows of the notification table defined by DatebaseHelper. Every method gets a
 * database from the helper and closes it before returning, so no handle is held between calls. New
 * rows start with readed set to 0; mark sets it to 1 by row _id, and markByPid by pid. get and
 * getList build a NotificationBean from each row's columns and return null when nothing matches.
 */
package cn.selnoza.rzrb.dbutil.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.selnoza.rzrb.dbutil.bean.NotificationBean;
import cn.selnoza.rzrb.dbutil.helper.DatebaseHelper;

import java.util.ArrayList;

public class NotificationBeanService {

	private DatebaseHelper datebaseHelper;

	public NotificationBeanService(Context context) {
		datebaseHelper = new DatebaseHelper(context);
	}

	/**
	 * 保存通知提醒
	 * @param notification
	 */
	public void save(NotificationBean notification) {
		SQLiteDatabase db = datebaseHelper.getWritableDatabase();
		// readed is fixed to 0 in the SQL, so every saved notification starts unread whatever the
		// bean holds.
		db.execSQL("insert into notification(pid,title,kind,url,addtime,readed) values(?,?,?,?,?,0)", new Object[] {
				notification.getPid(), notification.getTitle(), notification.getKind(), notification.getUrl(), notification.getAddtime() });
		db.close();
	}

	/**
	 * 删除通知提醒
	 * @param id
	 */
	public void delete(int id) {
		SQLiteDatabase db = datebaseHelper.getWritableDatabase();
		db.execSQL("delete from notification where _id=?", new Object[] { id });
		db.close();
	}

	/**
	 * 删除全部通知提醒
	 */
	public void deleteAll() {
		SQLiteDatabase db = datebaseHelper.getWritableDatabase();
		db.execSQL("delete from notification ");
		db.close();
	}
	
	/**
	 * 标记已读
	 * @param id
	 */
	public void mark(int id) {
		SQLiteDatabase db = datebaseHelper.getWritableDatabase();
		// Matches the autoincrement row id, not the pid.
		db.execSQL("update notification set readed=1 where "
				+ "_id=?", new Object[] {id });
		db.close();
	}
	
	/**
	 * 标记已读
	 * @param notificationId
	 */
	public void markByPid(int notificationId) {
		SQLiteDatabase db = datebaseHelper.getWritableDatabase();
		// Matches pid, so every row sharing that pid is marked read.
		db.execSQL("update notification set readed=1 where "
				+ "pid=?", new Object[] {notificationId });
		db.close();
	}
	
	/**
	 * 获得通知提醒
	 * @param id
	 * @return
	 */
	public NotificationBean get(int id) {
		NotificationBean notification = null;
		SQLiteDatabase db = datebaseHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from notification where _id=?", new String[] { Integer.toString(id) });
		// moveToFirst is false when no row has this _id, and null is returned.
		if (cursor.moveToFirst()) {
			int _id = cursor.getInt(cursor.getColumnIndex("_id"));
			int pid = cursor.getInt(cursor.getColumnIndex("pid"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			int kind = cursor.getInt(cursor.getColumnIndex("kind"));
			String url = cursor.getString(cursor.getColumnIndex("url"));
			String addtime = cursor.getString(cursor.getColumnIndex("addtime"));
			int readed = cursor.getInt(cursor.getColumnIndex("readed"));
			notification = new NotificationBean(_id, pid, title, kind, url, addtime, readed);
			cursor.close();
			db.close();
		} else {
			cursor.close();
			db.close();
		}
		return notification;
	}

	/**
	 * 获得通知提醒
	 * @param wherestr
	 * @param page
	 * @param pagesize
	 * @return
	 */
	public ArrayList<NotificationBean> getList(String wherestr, int page, int pagesize) {
		SQLiteDatabase db = datebaseHelper.getReadableDatabase();
		System.out.println(wherestr+","+page+","+pagesize);
		Cursor cursor;
		// An empty wherestr means no filter; any other value is inserted verbatim as the SQL
		// condition text.
		if ("".equals(wherestr)) {
			cursor = db.rawQuery(
					"select * from notification order by _id desc limit ?,?",
					new String[] { Integer.toString(((page - 1) * pagesize)),Integer.toString(pagesize) });
		} else {
			cursor = db.rawQuery(
					"select * from notification where " + wherestr + " order by _id desc limit ?,?",
					new String[] { Integer.toString((page - 1) * pagesize), Integer.toString(pagesize) });
		}
		System.out.println("第几页，每页多少条"+page+" "+cursor.getCount());
		// A page with no rows returns null rather than an empty list, so callers must check for
		// null.
		if (cursor.getCount() > 0) {
			ArrayList<NotificationBean> list = new ArrayList<NotificationBean>();
			while (cursor.moveToNext()) {
				int _id = cursor.getInt(cursor.getColumnIndex("_id"));
				int pid = cursor.getInt(cursor.getColumnIndex("pid"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				int kind = cursor.getInt(cursor.getColumnIndex("kind"));
				String url = cursor.getString(cursor.getColumnIndex("url"));
				String addtime = cursor.getString(cursor.getColumnIndex("addtime"));
				int readed = cursor.getInt(cursor.getColumnIndex("readed"));
				NotificationBean notification = new NotificationBean(_id, pid, title, kind, url, addtime, readed);
				list.add(notification);
			}
			cursor.close();
			db.close();
			return list;
		} else {
			cursor.close();
			db.close();
			return null;
		}
	}

	/**
	 * 获得通知提醒数量
	 * @return
	 */
	public long getCount() {
		SQLiteDatabase db = datebaseHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select count(*) from notification", null);
		// count(*) always yields exactly one row, so moveToFirst succeeds even on an empty table.
		cursor.moveToFirst();
		long c = cursor.getLong(0);
		cursor.close();
		db.close();
		return c;
	}
}
