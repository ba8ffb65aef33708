package com.telvonex.android.tjmhjygd.app.main.workspace.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录，按用户保存在本地数据库，最新的在前
 */
public class RecordsDao {

    private static final String DB_NAME = "search_records.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "records";

    private final RecordsOpenHelper helper;
    private final String userUuid;
    private NotifyDataChanged notifyDataChanged;

    public RecordsDao(Context context, String userUuid) {
        this.helper = new RecordsOpenHelper(context.getApplicationContext());
        this.userUuid = userUuid == null ? "" : userUuid;
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        this.notifyDataChanged = notifyDataChanged;
    }

    /**
     * 添加一条记录；已有的同名记录先删除，使其排到最前
     */
    public synchronized void addRecords(String record) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(TABLE, "userUuid = ? AND keyword = ?", new String[]{userUuid, record});
        ContentValues values = new ContentValues();
        values.put("userUuid", userUuid);
        values.put("keyword", record);
        db.insert(TABLE, null, values);
        if (notifyDataChanged != null) {
            notifyDataChanged.notifyDataChanged();
        }
    }

    /**
     * 最新的 number 条记录
     */
    public synchronized List<String> getRecordsByNumber(int number) {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        try (Cursor cursor = db.query(TABLE, new String[]{"keyword"}, "userUuid = ?", new String[]{userUuid},
                null, null, "id DESC", String.valueOf(number))) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    /**
     * 记录变化时回调
     */
    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

    private static class RecordsOpenHelper extends SQLiteOpenHelper {

        RecordsOpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, userUuid TEXT, keyword TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
