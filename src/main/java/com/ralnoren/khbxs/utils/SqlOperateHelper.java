/*
 * Keeps one SQLiteOpenHelper over im_thread.db. Each static method reaches it through db(), which
 * lazily builds the helper on the application context and opens a writable database. updateThread
 * updates or inserts a row per owner and contact and can raise its unread count.
 * getIThreadDataByOwner reads an owner's rows back as beans.
 */
package com.ralnoren.khbxs.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnoren.khbxs.ui.chat.bean.IThreadColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * The instant-messaging threads, kept in an SQLite table: one row per owner and contact, newest
 * message first.
 */
public class SqlOperateHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "im_thread.db";
    /**
     * One helper per process, created only inside db() under the class lock.
     */
    private static SqlOperateHelper sInstance;

    private SqlOperateHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /**
     * Synchronized so two threads can't build two helpers. The first getWritableDatabase runs
     * onCreate to make the table.
     */
    private static synchronized SQLiteDatabase db() {
        if (sInstance == null) {
            sInstance = new SqlOperateHelper(App.getAppContext());
        }
        return sInstance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE(owner, contact) keeps one row per pair, which the update-then-insert in
        // updateThread depends on.
        db.execSQL("CREATE TABLE " + IThreadColumn.TABLE + " ("
                + IThreadColumn.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + IThreadColumn.OWNER + " TEXT NOT NULL, "
                + IThreadColumn.CONTACT + " TEXT NOT NULL, "
                + IThreadColumn.SNIPPET + " TEXT, "
                + IThreadColumn.DATE + " INTEGER, "
                + IThreadColumn.UNREAD + " INTEGER DEFAULT 0, "
                + "UNIQUE (" + IThreadColumn.OWNER + ", " + IThreadColumn.CONTACT + "))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The threads of the owner (a mobile), newest first; none for no owner.
     */
    public static List<IThreadColumn> getIThreadDataByOwner(String owner) {
        List<IThreadColumn> threads = new ArrayList<>();
        // A null owner returns an empty list without opening the database.
        if (owner == null) {
            return threads;
        }
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = db().query(IThreadColumn.TABLE, null, IThreadColumn.OWNER + " = ?",
                new String[]{owner}, null, null, IThreadColumn.DATE + " DESC")) {
            while (cursor.moveToNext()) {
                IThreadColumn thread = new IThreadColumn();
                // getColumnIndexOrThrow throws if a column is missing from the table.
                thread.setId(cursor.getLong(cursor.getColumnIndexOrThrow(IThreadColumn.ID)));
                thread.setOwner(cursor.getString(cursor.getColumnIndexOrThrow(IThreadColumn.OWNER)));
                thread.setContact(cursor.getString(cursor.getColumnIndexOrThrow(IThreadColumn.CONTACT)));
                thread.setSnippet(cursor.getString(cursor.getColumnIndexOrThrow(IThreadColumn.SNIPPET)));
                thread.setDate(cursor.getLong(cursor.getColumnIndexOrThrow(IThreadColumn.DATE)));
                thread.setUnread(cursor.getInt(cursor.getColumnIndexOrThrow(IThreadColumn.UNREAD)));
                threads.add(thread);
            }
        }
        return threads;
    }

    /**
     * A message of the thread between owner and contact: it becomes the thread's last message,
     * and an incoming one counts as unread.
     */
    public static void updateThread(String owner, String contact, String snippet, long date, boolean incoming) {
        SQLiteDatabase db = db();
        ContentValues values = new ContentValues();
        values.put(IThreadColumn.SNIPPET, snippet);
        values.put(IThreadColumn.DATE, date);
        String[] args = {owner, contact};
        // The update touches only snippet and date. It returns the number of matched rows, so 0
        // means the pair has no thread yet.
        int updated = db.update(IThreadColumn.TABLE, values,
                IThreadColumn.OWNER + " = ? AND " + IThreadColumn.CONTACT + " = ?", args);
        if (updated == 0) {
            values.put(IThreadColumn.OWNER, owner);
            values.put(IThreadColumn.CONTACT, contact);
            // A new thread starts at 0 so the increment below counts this message. A first
            // incoming message gives 1; a first outgoing one stays 0.
            values.put(IThreadColumn.UNREAD, 0);
            db.insert(IThreadColumn.TABLE, null, values);
        }
        if (incoming) {
            // The count is raised in SQL on the stored value, so no value is read back into Java.
            // A thread at 2 goes to 3 on an incoming message. An outgoing message leaves it
            // unchanged and never resets it.
            db.execSQL("UPDATE " + IThreadColumn.TABLE + " SET " + IThreadColumn.UNREAD + " = "
                    + IThreadColumn.UNREAD + " + 1 WHERE " + IThreadColumn.OWNER + " = ? AND "
                    + IThreadColumn.CONTACT + " = ?", args);
        }
    }
}
