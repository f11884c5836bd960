/*
 * Stores two kinds of records in a local SQLite database: counter entries (name, text, target
 * count, current value) and exam results (name, question count, correct count). SQLiteOpenHelper
 * calls onCreate once, when the database file does not yet exist, to build both tables. Every
 * other method opens its own connection, does one insert, query, update or delete, and closes it
 * again. Inserted rows are stamped with today's date as yyyy-MM-dd. The list queries return the
 * newest rows first, by descending id.
 */
package com.zalvorio.kuranogreniyorum.Activities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.ExamRecord;
import app.model.ZikirCountItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Table and column names are shared by the CREATE statements, the ContentValues keys and the
     * map keys in getZikir, so renaming one here changes it everywhere in this class.
     */
    private static final String TABLE_ZIKIRMATIK = "ZIKIRMATIK_TABLE";
    private static final String TABLE_EXAM = "EXAM_TABLE";

    private static String zikir_id = "id";
    private static String zikir_name = "zikir_name";
    private static String zikir_content = "zikir_content";
    private static String zikir_count = "zikir_count";
    private static String zikir_value = "zikir_currentvalue";
    private static String zikir_date = "zikir_date";

    private static String exam_id = "id";
    private static String exam_name = "exam_name";
    private static String exam_count = "exam_count";
    private static String exam_true = "exam_truevalue";
    private static String exam_date = "exam_date";

    public DatabaseHelper(Context context) {
        // Version 1 is stored with the database; onUpgrade is only called when this number is
        // raised above the version already on the device.
        super(context, "sqllite_database", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the cursor indices used by the readers: 0 id, 1 name, 2 content,
        // 3 count, 4 current value, 5 date. Adding or moving a column means changing those indices
        // too.
        String query_zikir = "CREATE TABLE " + TABLE_ZIKIRMATIK + "(" +
                zikir_id + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                zikir_name + " TEXT," +
                zikir_content + " TEXT," +
                zikir_count + " INTEGER," +
                zikir_value + " INTEGER," +
                zikir_date + " TEXT" +
                ");";

        String query_exam = "CREATE TABLE " + TABLE_EXAM + "(" +
                exam_id + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                exam_name + " TEXT," +
                exam_count + " INTEGER," +
                exam_true + " INTEGER," +
                exam_date + " TEXT" +
                ");";

        db.execSQL(query_zikir);
        db.execSQL(query_exam);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void insertZikir(String name, String content, int count, int value) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(zikir_name, name);
        values.put(zikir_content, content);
        values.put(zikir_count, count);
        values.put(zikir_value, value);
        // The date comes from the device clock in its default time zone, and only the day is kept,
        // with no time of day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String dateAsString = format.format(date);
        values.put(zikir_date, dateAsString);
        db.insert(TABLE_ZIKIRMATIK, null, values);
        db.close();
    }

    public void insertExam(String name, int count, int trueValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(exam_name, name);
        values.put(exam_count, count);
        values.put(exam_true, trueValue);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String dateAsString = format.format(date);
        values.put(exam_date, dateAsString);
        db.insert(TABLE_EXAM,null,values);
        db.close();
    }

    public ArrayList<ZikirCountItem> getZikirs() {
        // Descending id puts the most recently inserted row first, since AUTOINCREMENT does not
        // hand out a smaller id than one already used.
        String query = "SELECT * FROM " + TABLE_ZIKIRMATIK + " ORDER BY " + zikir_id + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        ArrayList<ZikirCountItem> arr = new ArrayList<ZikirCountItem>();
        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (c.moveToFirst()) {
            do {
                // The fourth and fifth arguments are column 4 (current value) and then column 3
                // (count), the reverse of the table order. The date column is not read.
                arr.add(new ZikirCountItem(c.getInt(0), c.getString(1), c.getString(2), c.getInt(4), c.getInt(3)));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return arr;
    }


    public ArrayList<ExamRecord> getExams() {
        String query = "SELECT * FROM " + TABLE_EXAM + " ORDER BY " + exam_id + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(query,null);
        ArrayList<ExamRecord> arr = new ArrayList<ExamRecord>();
        if (c.moveToFirst())
        {
            do {
                // Reads id, name, count and correct count by position. The exam date in column 4
                // is not passed on.
                arr.add(new ExamRecord(c.getInt(0),c.getString(1),c.getInt(2),c.getInt(3)));
            }while (c.moveToNext());
        }
        c.close();
        db.close();
        return arr;
    }

                public void deleteZikir(int id) {
                    SQLiteDatabase db = this.getWritableDatabase();
                    // The id is bound as a parameter. If no row has it, nothing is deleted and no
                    // error is raised.
                    db.delete(TABLE_ZIKIRMATIK, zikir_id + " = ?", new String[] { String.valueOf(id) });
                    db.close();
                }

                public void clearExams()
                {
                    SQLiteDatabase db = this.getWritableDatabase();
                    // A null where clause deletes every row of the exam table and leaves the
                    // counter table untouched.
                    db.delete(TABLE_EXAM,null,null);
                    db.close();
                }

                public void updateZikir(String name, String content, int count, int value, int id) {

                    SQLiteDatabase db = this.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(zikir_name, name);
                    values.put(zikir_content, content);
                    values.put(zikir_count, count);
                    values.put(zikir_value, value);
                    // The date column is not in values, so an edited row keeps the date it was
                    // inserted with.
                    db.update(TABLE_ZIKIRMATIK, values, zikir_id + " = ?", new String[] { String.valueOf(id) });

                    db.close();
                }

                public HashMap<String, String> getZikir(int id) {
                    HashMap<String, String> zInfos = new HashMap<String, String>();
                    String query = "SELECT * FROM " + TABLE_ZIKIRMATIK + " WHERE id=" + id;
                    SQLiteDatabase db = this.getReadableDatabase();
                    Cursor cursor = db.rawQuery(query, null);
                    cursor.moveToFirst();
                    // When no row has this id, the map stays empty and is returned empty, not
                    // null. The integer columns are read with getString, which gives their decimal
                    // text: a count of 33 becomes "33". The map keys are the column names.
                    if(cursor.getCount() > 0) {
                            zInfos.put(zikir_name, cursor.getString(1));
                            zInfos.put(zikir_content, cursor.getString(2));
                            zInfos.put(zikir_count, cursor.getString(3));
                            zInfos.put(zikir_value, cursor.getString(4));

                    }
                    cursor.close();
                    db.close();
                    return zInfos;
                }

                public int getZikirCount() {
                    SQLiteDatabase db = this.getReadableDatabase();
                    // Every row is fetched only so the cursor's row count can be read. It is 0 for
                    // an empty table.
                    Cursor cursor = db.rawQuery( "SELECT * FROM " + TABLE_ZIKIRMATIK,null );
                    int numRows = cursor.getCount();
                    db.close();
                    cursor.close();
                    return numRows;
                }




}
