/*
 * Keeps each logged-in account's uid and password in one SQLite table keyed by uid and orders the
 * rows by rowid. Every call to get builds a new helper. Each of save, rename and getLast opens the
 * database and closes it before returning, so no connection stays open between calls.
 */
package com.zenvono.pay.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvono.pay.entity.UserInfo;

/** The accounts that logged in on this device (SQLite); the last one saved comes first. */
public final class AccountStore extends SQLiteOpenHelper {

    private AccountStore(Context context) {
        super(context, "zenvono_accounts.db", null, 1);
    }

    public static AccountStore get(Context context) {
        return new AccountStore(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE account (uid TEXT PRIMARY KEY, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Saves the account (again) as the last one used. */
    public void save(UserInfo user) {
        ContentValues values = new ContentValues();
        values.put("uid", user.uid);
        values.put("password", user.password);
        // REPLACE deletes any row with the same uid and inserts a new one with a new rowid, which
        // moves a re-saved account to the front for getLast.
        getWritableDatabase().insertWithOnConflict("account", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        close();
    }

    /** Renames the saved account uid (its place in the order stays). */
    public void rename(String uid, String newUid) {
        ContentValues values = new ContentValues();
        values.put("uid", newUid);
        getWritableDatabase().update("account", values, "uid = ?", new String[] {uid});
        close();
    }

    /** The account saved last, or null. */
    public UserInfo getLast() {
        Cursor cursor = getReadableDatabase().query("account", new String[] {"uid", "password"},
                null, null, null, null, "rowid DESC", "1");
        try {
            return cursor.moveToFirst() ? new UserInfo(cursor.getString(0), cursor.getString(1)) : null;
        } finally {
            // Runs even when reading throws, so neither the cursor nor the database stays open.
            cursor.close();
            close();
        }
    }
}
