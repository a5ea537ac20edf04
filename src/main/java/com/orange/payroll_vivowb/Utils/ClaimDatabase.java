package com.orange.payroll_vivowb.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local table of the claim lines entered before the claim is submitted. The columns are in the
 * order of ClaimDetailModel.DataBean's constructor: the row id, then the eight stored values.
 */
public class ClaimDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Claim.db";
    private static final String TABLE_NAME = "claim_detail";

    public ClaimDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, FOR_DATE TEXT, CLAIM_NAME TEXT,"
                + " PETROL_KM TEXT, CLAIM_AMOUNT TEXT, DESCRIPTION TEXT, ATTACHMENT TEXT, IMAGE_BASE TEXT, CLAIM_ID TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean insertData(String forDate, String claimName, String petrolKm, String amount, String description,
                              String attachmentName, String imageBase64, String claimTypeId) {
        ContentValues values = new ContentValues();
        values.put("FOR_DATE", forDate);
        values.put("CLAIM_NAME", claimName);
        values.put("PETROL_KM", petrolKm);
        values.put("CLAIM_AMOUNT", amount);
        values.put("DESCRIPTION", description);
        values.put("ATTACHMENT", attachmentName);
        values.put("IMAGE_BASE", imageBase64);
        values.put("CLAIM_ID", claimTypeId);
        return getWritableDatabase().insert(TABLE_NAME, null, values) != -1;
    }

    public Cursor getAllData() {
        return getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, "ID");
    }

    public void deleteData(String id) {
        getWritableDatabase().delete(TABLE_NAME, "ID = ?", new String[]{id});
    }

    public void deleteAllData() {
        getWritableDatabase().delete(TABLE_NAME, null, null);
    }
}
