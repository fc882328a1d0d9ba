/*
 * Stores student records in one SQLite table and gives the rest of the app insert, update, list
 * and delete operations on it. The constructor picks the database location, and the helper calls
 * onCreate to build the table the first time that database is opened. Each operation fetches a
 * connection through the helper into the shared db field before using it. Every column except the
 * auto-increment id is TEXT, so fee and date of birth are kept exactly as typed. Only the delete
 * method closes the connection; the list query hands an open cursor to its caller.
 */
package com.belnolix.awstrainning;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBaseHelper extends SQLiteOpenHelper {
    //  Database Version
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_STUDENT_NAME = "student_name_table";
    public static final String KEY_ID = "id";
    public static final String KEY_STUDENT_NAME = "student_name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_PHONE_NUMBER = "phone_number";
    public static final String KEY_QUALIFICATION = "qualification";
    public static final String KEY_COLLEGE_NAME = "college_name";
    public static final String KEY_REGISTRATION_FEE = "fees";
    public static final String KEY_DOB = "dob";


    private SQLiteDatabase db;

    public DataBaseHelper(Context context) {
        // The helper receives a path, not a bare name: MainActivity.path is joined directly to the
        // db_name resource plus ".db", so path must supply any trailing separator.
        super(context, MainActivity.path+context.getString(R.string.db_name)+".db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //Table student_name_table
        db.execSQL("CREATE TABLE " + TABLE_STUDENT_NAME + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " + KEY_STUDENT_NAME + " TEXT, " + KEY_EMAIL + " TEXT, " + KEY_DOB + " TEXT, " + KEY_PHONE_NUMBER + " TEXT, " + KEY_QUALIFICATION + " TEXT, " + KEY_COLLEGE_NAME + " TEXT, " + KEY_REGISTRATION_FEE + " TEXT )");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Copies every model field except the id into column values; SQLite assigns the id, so a model
     * built by the form works even though its Id is null.
     */
    public boolean INSERT_TABLE_STUDENT_DETAILS(Student_model name_model) {
        db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_STUDENT_NAME, name_model.getStudent_Name());
        cv.put(KEY_EMAIL, name_model.getEmail());
        cv.put(KEY_DOB, name_model.getDOB());
        cv.put(KEY_PHONE_NUMBER, name_model.getPhone());
        cv.put(KEY_QUALIFICATION, name_model.getQualification());
        cv.put(KEY_COLLEGE_NAME, name_model.getCollege_Name());
        cv.put(KEY_REGISTRATION_FEE, name_model.getFee());

        db.insert(TABLE_STUDENT_NAME, null, cv);
        return true;
    }

    public int UPDATE_TABLE_STUDENT_DETAILS(Student_model name_model) {
        db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_STUDENT_NAME, name_model.getStudent_Name());
        cv.put(KEY_EMAIL, name_model.getEmail());
        cv.put(KEY_DOB, name_model.getDOB());
        cv.put(KEY_PHONE_NUMBER, name_model.getPhone());
        cv.put(KEY_QUALIFICATION, name_model.getQualification());
        cv.put(KEY_COLLEGE_NAME, name_model.getCollege_Name());
        cv.put(KEY_REGISTRATION_FEE, name_model.getFee());

        // Returns the number of rows changed, 0 when no row has that id; String.valueOf turns a
        // null id into the text "null", which matches no row.
        return db.update(TABLE_STUDENT_NAME, cv, KEY_ID + " = ?"
                , new String[]{String.valueOf(name_model.getId())});
    }


    public Cursor getAll_STUDENT_DATA() {
        db = this.getReadableDatabase();
        // Descending id order lists the most recently inserted student first.
        String selectQuery = "SELECT * FROM " + TABLE_STUDENT_NAME + " ORDER BY " + KEY_ID + " DESC";
        Log.e("ddddd",selectQuery);
        // The cursor stays open, and the caller must close it once it has read the rows.
        return db.rawQuery(selectQuery, null);

    }

    public void delete_TABLE_Student_byID(String id1) {
        db = this.getWritableDatabase();
        db.delete(TABLE_STUDENT_NAME, KEY_ID + " = ? "
                , new String[]{id1});
        // Closes the connection this call opened; later calls reopen it through the helper.
        db.close();
    }
}
