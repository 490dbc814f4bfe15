/*
 * Opens the app's SQLite database and, when SQLiteOpenHelper reports it newly created, fills it by
 * copying the bundled raw resource over the database file. getWritableDatabase triggers onCreate
 * through the superclass; onCreate records the database folder in DATABASE_PATH, which
 * getWritableDatabase then treats as a signal to close and reopen so the connection reads the
 * copied file.
 */
package com.melderen.huangdisijing.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melderen.huangdisijing.MainActivity;
import com.melderen.huangdisijing.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint("SdCardPath")
public class DBHelper extends SQLiteOpenHelper {
	/**
	 * Set only in onCreate; while non-null it tells getWritableDatabase that the file was just
	 * replaced, and that method clears it before reopening.
	 */
	private String DATABASE_PATH;
	public static final String DB_NAME = "DB_DICT.db"; // 数据库名字
	private SQLiteDatabase myDataBase = null;

	public static final int DB_VERSION = 1; // 数据库版本
	private Context myContext;

	public DBHelper(Context context, String name, int version) {
		super(context, name, null, version);
		this.myContext = context;

	}
	@Override
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}
	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		SQLiteDatabase db = super.getWritableDatabase();
		// onCreate (which sets DATABASE_PATH) replaced the file under this connection: reopen it
		if (DATABASE_PATH != null) {
			DATABASE_PATH = null;
			super.close();
			db = super.getWritableDatabase();
		}
		return db;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			//判断是否存在数据库文件
			// 数据库目录: the folder of getDatabasePath (/data/data/包名/databases on a device)
			DATABASE_PATH = myContext.getDatabasePath(DB_NAME).getParent();
			File dbf = new File(DATABASE_PATH + File.separator + DB_NAME);
			Log.e("ok", "file.exists():"+dbf.exists());
			Log.e("ok", "file.length():"+dbf.length());
			// A copy runs when the file is absent or under 1,000,000 bytes: a 500,000-byte file is
			// overwritten, a 2,000,000-byte one is kept. MainActivity.handler gets message 0
			// before and 1 after; if the copy throws, message 1 is not sent and the catch only
			// prints the trace.
			if (!dbf.exists() || dbf.length() < 1000000) {	
				MainActivity.handler.sendEmptyMessage(0);	
				initialDatabase();
				MainActivity.handler.sendEmptyMessage(1);	
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void copyDataBase() throws IOException {
		// Any existing file is deleted and recreated, so the resource replaces it completely
		// rather than being appended.
		File dbf = new File(DATABASE_PATH + File.separator + DB_NAME); 
		if (dbf.exists()) {
			dbf.delete();
		}

		dbf.createNewFile();
		FileOutputStream os = new FileOutputStream(dbf);
		int length = -1;
		byte[] buffer = new byte[1024];
		InputStream is = myContext.getResources().openRawResource(R.raw.laozi);
		// read returns -1 at end of stream, ending the loop; a 2500-byte resource is written as
		// 1024, 1024 and 452 bytes.
		while ((length=is.read(buffer)) > 0) {
			os.write(buffer, 0, length); 
			os.flush();
		}
		is.close();
		os.flush();
		os.close();

	}

	// 完成数据库复制
	private void initialDatabase() throws IOException {
		// mkdir creates only the last folder, so the parent of DATABASE_PATH must already exist.
		File pathf = new File(DATABASE_PATH);
		if(!pathf.exists()){
			pathf.mkdir();
		}
		copyDataBase(); // 复制数据库操作
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
