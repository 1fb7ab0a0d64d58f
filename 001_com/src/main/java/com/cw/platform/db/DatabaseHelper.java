/*
 * Local SQLite store with one table, login_state, keyed by username and holding a session id and
 * update time per account.
 */
package com.cw.platform.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 平台的本地数据库：记录本机登录过的账号及其最近的登录状态
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "cw_platform.db";
    private static final int VERSION = 1;
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps the shared instance from pinning an activity.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE login_state (username TEXT PRIMARY KEY, session_id TEXT, update_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 打开数据库（不存在时建表）
     */
    public void open() {
        // Opening the writable database runs onCreate on first use, which creates the table.
        getWritableDatabase();
    }

    /**
     * 保存账号的登录状态
     */
    public void saveState(String username, String sessionId, long time) {
        // INSERT OR REPLACE keys on the username primary key, so saving an account again
        // overwrites its row instead of failing.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO login_state VALUES (?, ?, ?)",
                new Object[]{username, sessionId, time});
    }
}
