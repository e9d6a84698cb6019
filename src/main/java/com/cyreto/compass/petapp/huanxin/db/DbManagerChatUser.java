package com.cyreto.compass.petapp.huanxin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyreto.compass.petapp.huanxin.domain.ChatUserBean;

/**
 * Local cache of chat peers (name and avatar by chat id), filled from incoming messages and the
 * logged-in user's profile, read by the chat screens.
 */
public class DbManagerChatUser extends SQLiteOpenHelper {
    private static final String TABLE = "chat_user";
    private static DbManagerChatUser instance;

    private DbManagerChatUser(Context context) {
        super(context, "chat_user.db", null, 1);
    }

    public static synchronized DbManagerChatUser getInstance(Context context) {
        if (instance == null) {
            instance = new DbManagerChatUser(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, nickName TEXT, headImg TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Inserts the user, or replaces the row with the same id. */
    public void addSingleToDB(ChatUserBean user) {
        ContentValues values = new ContentValues();
        values.put("id", user.getId());
        values.put("nickName", user.getNickName());
        values.put("headImg", user.getHeadImg());
        values.put("type", user.getType());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored user with this chat id, or null. */
    public ChatUserBean getUserById(String id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "nickName", "headImg", "type"},
                "id = ?", new String[]{id}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ChatUserBean user = new ChatUserBean();
            user.setId(cursor.getString(0));
            user.setNickName(cursor.getString(1));
            user.setHeadImg(cursor.getString(2));
            user.setType(cursor.getString(3));
            return user;
        }
    }
}
