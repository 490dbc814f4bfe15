/*
 * Static queries over the laozi table, all sharing the one connection held in
 * MainActivity.sqliteDatabase, which each method opens through DBHelper when it is still null, so
 * whichever call comes first may start the copy of the bundled database. The list methods build
 * short summaries of matching rows (id, title, content cut to 50 chars, read flag); getOnePoemByID
 * fills every column of one row, decoding the fourth with decodeShifted; updateRead sets the
 * isRead flag that the list methods report.
 */
package com.melderen.huangdisijing.db;

import android.content.Context;
import android.database.Cursor;

import com.melderen.huangdisijing.MainActivity;
import com.melderen.huangdisijing.bean.PoemBean;

import java.util.ArrayList;

public class DBManager {

	public static void updateRead(Context context,int id) {
		String sql="UPDATE laozi SET isRead=1 WHERE id="+id;		
		if (MainActivity.sqliteDatabase == null) {
			MainActivity.sqliteDatabase = (new DBHelper(context,
					DBHelper.DB_NAME, DBHelper.DB_VERSION)).getWritableDatabase();
		}		
		MainActivity.sqliteDatabase.execSQL(sql);
	}

	
	/**
	 * Returns null, not an empty list, for a null or blank author, so callers must check;
	 * otherwise any author containing auth matches, as auth "ab" becomes the pattern %ab%.
	 */
	public static ArrayList<PoemBean> getListByAuth(Context context,String auth) {
		ArrayList<PoemBean> poemList = null;
		if (auth == null || auth.trim().length() == 0)
			return poemList;
		poemList = new ArrayList<PoemBean>();
		String sql = "select id,title,content,isRead FROM laozi where author LIKE ?";
		if (MainActivity.sqliteDatabase == null) {
			MainActivity.sqliteDatabase = (new DBHelper(context,
					DBHelper.DB_NAME, DBHelper.DB_VERSION)).getWritableDatabase();
		}
		Cursor cursor = MainActivity.sqliteDatabase.rawQuery(sql, new String[] { "%" + auth + "%" });
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PoemBean poems = new PoemBean();
			poems.setId(cursor.getInt(0));
			poems.setTitle(cursor.getString(1));
			// A fixed author prefix is removed from the content, then the rest is trimmed and cut
			// to its first 50 chars; a 120-char result keeps chars 0 to 49.
			String str=cursor.getString(2).replace("作者：姜子牙", "").trim();
			if (str != null && str.length() > 50) {
				str = str.substring(0, 50);
			}
			poems.setGushi(str);
			// Any positive isRead counts as read; 0 or below is unread.
			poems.setRead(cursor.getInt(3)>0 ?true:false);
			poemList.add(poems);
			cursor.moveToNext();
		}
		cursor.close();
		return poemList;
	}

	private static final int SHIFT = 1235;

	/**
	 * 解码
	 * 
	 * @param str
	 * @return
	 */
	private static String decodeShifted(String str) {
		StringBuffer buf = new StringBuffer();
		char[] ch = str.toCharArray();
		for (int i = 0; i < ch.length; i++) {
			// Each char is shifted down by SHIFT and cast back, so code 1300 becomes 65; codes below
			// 1235 wrap, since (char) -1235 is 64301.
			buf.append((char) (ch[i] - SHIFT));
		}
		return buf.toString();
	}

	public static PoemBean getOnePoemByID(Context context, int poId) {
		PoemBean poems = new PoemBean();
		if (MainActivity.sqliteDatabase == null) {
			MainActivity.sqliteDatabase = (new DBHelper(context,
					DBHelper.DB_NAME, DBHelper.DB_VERSION)).getWritableDatabase();
		}

		// The loop writes into the same bean each pass, so if several rows had this Id the last
		// one's values would remain.
		Cursor cursor = MainActivity.sqliteDatabase.rawQuery(
				"select * from laozi where Id = '" + poId + "'", null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			poems.setId(cursor.getInt(0));
			poems.setTitle(cursor.getString(1));
			poems.setGushi(cursor.getString(2).replace("作者：佚名", "").trim());
			// Column 3 is stored shifted and is turned back char by char before use.
			poems.setJiedu(decodeShifted(cursor.getString(3)));
			
			poems.setRead(cursor.getInt(4)>0 ?true:false);
			// Columns are read by position from select *, so this relies on the table's column
			// order: id, title, content, the shifted column, isRead, then columns 5 and 6.
			poems.setReserved(cursor.getString(5));
			poems.setZuozhe(cursor.getString(6));
			cursor.moveToNext();
		}
		cursor.close();
		// When no row matches the title stays null, so null is returned instead of an empty bean;
		// a row with a blank title is reported as null too.
		if (poems.getTitle() == null || poems.getTitle().trim().length() == 0) {
			poems = null;
		}
		return poems;
	}

	public static ArrayList<PoemBean> getListBySearchKey(Context context,
			String key) {
		// Null for a blank key; otherwise a row matches when the key appears in either its title
		// or its content.
		ArrayList<PoemBean> poemList = null;
		if (key == null || key.trim().length() == 0)
			return poemList;
		poemList = new ArrayList<PoemBean>();
		String sql = "select id,title,content,isRead FROM laozi where title LIKE ? or content LIKE ?";
		if (MainActivity.sqliteDatabase == null) {
			MainActivity.sqliteDatabase = (new DBHelper(context,
					DBHelper.DB_NAME, DBHelper.DB_VERSION)).getWritableDatabase();
		}
		Cursor cursor = MainActivity.sqliteDatabase.rawQuery(sql,
				new String[] { "%" + key + "%", "%" + key + "%" });
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PoemBean poems = new PoemBean();
			poems.setId(cursor.getInt(0));
			poems.setTitle(cursor.getString(1));
			String str=cursor.getString(2).replace("作者：佚名", "").trim();
			if (str != null && str.length() > 50) {
				str = str.substring(0, 50);
			}
			poems.setGushi(str);
			poems.setRead(cursor.getInt(3)>0 ?true:false);
			poemList.add(poems);
			cursor.moveToNext();
		}
		cursor.close();
		return poemList;
	}

	/**
	 * 根据搜索条件获取格言列表
	 * 
	 * @param likeSearchKey
	 * @return
	 */
	public static ArrayList<PoemBean> getPoemList(Context context,
			String likeSearchKey) {

		ArrayList<PoemBean> poemList = new ArrayList<PoemBean>();
		Cursor cursor = null;		
		try {
			if (MainActivity.sqliteDatabase == null) {
				MainActivity.sqliteDatabase = (new DBHelper(context,
						DBHelper.DB_NAME, DBHelper.DB_VERSION)).getWritableDatabase();
			}
			// A null likeSearchKey becomes the pattern %null%, and an empty one %%, which matches
			// every non-null title.
			cursor = MainActivity.sqliteDatabase
					.rawQuery(
							"SELECT id,title,content,isRead FROM laozi where title LIKE ?",
							new String[] { "%" + likeSearchKey + "%" });
			
		} catch (Exception ex0) {
			// On failure the shared connection is closed, cleared and reopened once before
			// retrying; a failure of the retry is only printed.
			try {
				if (MainActivity.sqliteDatabase != null) {
					MainActivity.sqliteDatabase.close();
				}
				MainActivity.sqliteDatabase = null;
				if (MainActivity.sqliteDatabase == null) {
					MainActivity.sqliteDatabase = (new DBHelper(context,
							DBHelper.DB_NAME, DBHelper.DB_VERSION))
							.getWritableDatabase();
				}
				cursor = MainActivity.sqliteDatabase.rawQuery(
						"SELECT id,title,content,isRead FROM laozi where title LIKE ?",
						new String[] { "%" + likeSearchKey + "%" });
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			// 赋值
			PoemBean poems = new PoemBean();
			poems.setId(cursor.getInt(0));
			poems.setTitle(cursor.getString(1));
			String str=cursor.getString(2).replace("作者：佚名", "").trim();
			if (str != null && str.length() > 50) {
				str = str.substring(0, 50);
			}
			poems.setGushi(str);
			poems.setRead(cursor.getInt(3)>0 ?true:false);
			poemList.add(poems);
			cursor.moveToNext();
		}
		cursor.close();
		return poemList;
	}

}
