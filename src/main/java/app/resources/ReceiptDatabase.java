/*
 * Keeps the company profile, receipts and payment vouchers in one SQLite file through
 * SQLiteOpenHelper, which calls onCreate to build the three tables the first time the file is
 * opened. Every read goes through row(), which finds rows by id, and text(), which reads a column
 * by name. Each getter makes an empty model object, fills it only when a row with that id exists,
 * closes the cursor and returns the object. A missing id therefore gives a default object, never
 * null. Of the three kinds of record, only the profile is written by a method here.
 */
package app.resources;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.CompanyProfile;
import model.Receipt;

public class ReceiptDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "receipts.db";
    private static final int DATABASE_VERSION = 1;

    public ReceiptDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All columns except id and logo are TEXT, so dates, times and amounts are stored as they
        // were written and never converted.
        db.execSQL("CREATE TABLE company_profile (id INTEGER PRIMARY KEY, name TEXT, secondary_info TEXT,"
                + " address TEXT, vat_number TEXT, email TEXT, contact TEXT, logo BLOB)");
        db.execSQL("CREATE TABLE receipts (id INTEGER PRIMARY KEY, number TEXT, date TEXT, time TEXT,"
                + " received_from TEXT, currency TEXT, amount TEXT, purpose TEXT, payment_method TEXT,"
                + " received_by TEXT)");
        db.execSQL("CREATE TABLE payment_vouchers (id INTEGER PRIMARY KEY, number TEXT, date TEXT, time TEXT,"
                + " paid_to TEXT, currency TEXT, amount TEXT, purpose TEXT, payment_method TEXT,"
                + " paid_by TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Looks the column up by name, so a misspelled column throws IllegalArgumentException instead
     * of reading the wrong field.
     */
    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    private Cursor row(String table, String id) {
        // The id is a bound string argument, but the INTEGER id column gives the comparison
        // numeric affinity, so "5" matches the row with id 5. The caller must close the returned
        // cursor.
        return getReadableDatabase().query(table, null, "id = ?", new String[]{id}, null, null, null);
    }

    public CompanyProfile getCompanyProfile() {
        CompanyProfile profile = new CompanyProfile();
        // Reads id 1, the fixed id that saveCompanyProfile writes.
        Cursor cursor = row("company_profile", "1");
        // With no saved row, the profile keeps its defaults: empty strings and a null logo.
        if (cursor.moveToFirst()) {
            profile.setName(text(cursor, "name"));
            profile.setSecondaryInfo(text(cursor, "secondary_info"));
            profile.setAddress(text(cursor, "address"));
            profile.setVatNumber(text(cursor, "vat_number"));
            profile.setEmail(text(cursor, "email"));
            profile.setContact(text(cursor, "contact"));
            profile.setLogo(cursor.getBlob(cursor.getColumnIndexOrThrow("logo")));
        }
        cursor.close();
        return profile;
    }

    // The one saved profile is the row with id 1.
    public void saveCompanyProfile(CompanyProfile profile) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("name", profile.getName());
        values.put("secondary_info", profile.getSecondaryInfo());
        values.put("address", profile.getAddress());
        values.put("vat_number", profile.getVatNumber());
        values.put("email", profile.getEmail());
        values.put("contact", profile.getContact());
        values.put("logo", profile.getLogo());
        // replace deletes any existing row with id 1 and then inserts this one, so repeated saves
        // leave a single profile. Every column is rewritten, including a null logo.
        getWritableDatabase().replace("company_profile", null, values);
    }

    public Receipt getReceipt(String id) {
        Receipt receipt = new Receipt();
        Cursor cursor = row("receipts", id);
        // If no receipt has this id, every field stays null.
        if (cursor.moveToFirst()) {
            receipt.setNumber(text(cursor, "number"));
            receipt.setDate(text(cursor, "date"));
            receipt.setTime(text(cursor, "time"));
            receipt.setReceivedFrom(text(cursor, "received_from"));
            receipt.setCurrency(text(cursor, "currency"));
            receipt.setAmount(text(cursor, "amount"));
            receipt.setPurpose(text(cursor, "purpose"));
            receipt.setPaymentMethod(text(cursor, "payment_method"));
            receipt.setReceivedBy(text(cursor, "received_by"));
        }
        cursor.close();
        return receipt;
    }

    public PaymentVoucher getPaymentVoucher(String id) {
        PaymentVoucher voucher = new PaymentVoucher();
        Cursor cursor = row("payment_vouchers", id);
        // Same pattern as getReceipt: if no voucher has this id, every field stays null.
        if (cursor.moveToFirst()) {
            voucher.setNumber(text(cursor, "number"));
            voucher.setDate(text(cursor, "date"));
            voucher.setTime(text(cursor, "time"));
            voucher.setPaidTo(text(cursor, "paid_to"));
            voucher.setCurrency(text(cursor, "currency"));
            voucher.setAmount(text(cursor, "amount"));
            voucher.setPurpose(text(cursor, "purpose"));
            voucher.setPaymentMethod(text(cursor, "payment_method"));
            voucher.setPaidBy(text(cursor, "paid_by"));
        }
        cursor.close();
        return voucher;
    }
}
