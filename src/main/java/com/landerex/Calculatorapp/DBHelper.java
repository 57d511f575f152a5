/*
 * Keeps calculator history in one SQLite table whose rows hold a calculator name, an expression, a
 * result and a date, all as text. Callers add rows with insert, read one column at a time for a
 * given calculator name through the three show methods, and remove a calculator's rows with
 * deleteRecords. Every method opens the database itself, keeps it in the shared db field, and
 * closes it before returning, so no connection stays open between calls.
 */
package com.landerex.Calculatorapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

    private static final String database_Name = "HISTORY.DB";
    private static final String table_Name = "history";
    /**
     * Passed to SQLiteOpenHelper; finding a stored database with a lower version makes the helper
     * call onUpgrade instead of onCreate.
     */
    private static final int database_Version = 3;
    private static final String column_CalculatorName = "calculator_name";
    private static final String column_Expression = "expression";
    private static final String column_Result = "result";
    private static final String column_Date = "date";
    /**
     * The column order here fixes the cursor indexes the show methods read: 1 is expression, 2 is
     * result, 3 is date.
     */
    private static final String create_Table = "CREATE TABLE history(" +
            "calculator_name TEXT," +
            "expression TEXT, " +
            "result TEXT, " +
            "date TEXT);";
    private static final String TAG = "DATABASE OPERATIONS";
    SQLiteDatabase db;

    public DBHelper(Context context) {
        super(context, database_Name, null, database_Version);
        Log.i(TAG, "Database Created / Opened");

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when no database file exists yet.
        db.execSQL(create_Table);
        Log.i(TAG, "Table Created");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void insert(String calculatorname, String expression, String result, String date) {
        db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(column_CalculatorName, calculatorname);
        contentValues.put(column_Expression, expression);
        contentValues.put(column_Result, result);
        contentValues.put(column_Date, date);
        db.insert(table_Name, null, contentValues);
        db.close();
    }

    public ArrayList<String> showHistory(String calculatorname) {
        db = this.getReadableDatabase();
        ArrayList<String> storelabels = new ArrayList<>();
        String[] selectionArgs = {calculatorname};
        // The name is bound as a ? argument, so it is matched literally as text; a name with no
        // rows gives an empty list.
        Cursor cursor = db.rawQuery("select * from history where calculator_name = ?", selectionArgs);

        // moveToFirst returns false for zero rows, which skips the loop and returns the empty
        // list.
        if (cursor.moveToFirst()) {
            do {
                // Index 1 is the expression column, per the CREATE TABLE order.
                storelabels.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return storelabels;
    }

    public ArrayList<String> showresult(String calculatorname) {
        db = this.getReadableDatabase();
        ArrayList<String> storeresult = new ArrayList<>();
        String[] selectionArgs = {calculatorname};
        Cursor cursor = db.rawQuery("select * from history where calculator_name = ?", selectionArgs);

        if (cursor.moveToFirst()) {
            do {
                // Index 2 is the result column.
                storeresult.add(cursor.getString(2));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return storeresult;
    }

    public ArrayList<String> showDate(String calculatorname) {
        db = this.getReadableDatabase();
        ArrayList<String> storedate = new ArrayList<>();
        String[] selectionArgs = {calculatorname};
        Cursor cursor = db.rawQuery("select * from history where calculator_name = ?", selectionArgs);
        if (cursor.moveToFirst()) {
            do {
                // Index 3 is the date column.
                storedate.add(cursor.getString(3));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return storedate;
    }

    public void deleteRecords(String calculatorname) {
        db = this.getWritableDatabase();
        String[] selectionArgs = {calculatorname};
        // Removes every row for that calculator name; rows of other calculators stay.
        db.delete(table_Name, "calculator_name=?", selectionArgs);
        db.close();
    }
}
