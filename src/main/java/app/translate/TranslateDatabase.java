/*
 * Stores saved translations in one SQLite table, each row holding source and target text, their
 * language positions, a type number and an item id. The constructor seeds TranslateItem.AddItem
 * from the stored ids, inserts and deletes go straight to the table, and getAllTranslationResult
 * reads every row back in reverse cursor order with placeholder items mixed in. Raising VERSION
 * drops the table on the next open, so all saved rows are lost.
 */
package app.translate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class TranslateDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_ALL_TEXT_TRANSLATE = "all_text_translator_db";
    private static final String FROM_LANG_POS = "fromLangPos";
    private static final String FROM_LANG_TEXT = "fromLangText";
    private static final String ROW_ITEM_ID = "item_id_pos";
    private static final String SAVE_DATABASE_TRANSLATE_TABLE = "translate_save_result";
    private static final String TEXT_DATABASE_FROM_TRANSLATE = "fromTextTranslate";
    private static final String TO_LANG_POS = "toLangPos";
    private static final String TO_LANG_TEXT = "toLangText";
    private static final String TRANSLATE_DATABASE_CREATE = "create table translate_save_result (text_id integer primary key autoincrement,fromLangText TEXT, toLangText TEXT,fromLangPos integer,toLangPos integer,fromTextTranslate integer,item_id_pos integer);";
    private static final int VERSION = 123;

    public TranslateDatabase(Context context) {
        super(context, DATABASE_ALL_TEXT_TRANSLATE, null, VERSION);
        // Item ids go on after the highest one stored, so a new session hands out no saved id again.
        // Once set, AddItem is at least 1 and only grows, so the lookup runs once a session.
        if (TranslateItem.AddItem == 0) {
            // getReadableDatabase opens the file and runs onCreate or onUpgrade first, so the
            // table exists before this query.
            try (Cursor cursor = getReadableDatabase().rawQuery("select max(item_id_pos) from translate_save_result", null)) {
                if (cursor.moveToFirst()) {
                    TranslateItem.AddItem = cursor.getInt(0) + 1;
                }
            }
        }
    }

    public void clear() {
        // Empties the table but leaves TranslateItem.AddItem unchanged, so ids handed out later in
        // the session keep rising.
        getWritableDatabase().execSQL("delete from translate_save_result;");
    }

    public void deleteItemResult(int itemId) {
        // Removes every row carrying this item id, not just one, since the schema does not make
        // item_id_pos unique.
        getWritableDatabase().execSQL("delete from translate_save_result where item_id_pos=" + itemId);
    }

    /**
     * Returns null when the table is empty or the query fails before any row is read; a failure
     * partway through the rows returns the list built so far, because arrayList is already
     * assigned when the outer catch runs.
     */
    public ArrayList<TranslateItem> getAllTranslationResult() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ArrayList<TranslateItem> arrayList = null;
        try {
            // distinct is true and text_id is not selected, so rows with identical values in every
            // listed column come back as a single item.
            Cursor query = writableDatabase.query(true, SAVE_DATABASE_TRANSLATE_TABLE, new String[]{FROM_LANG_TEXT, TO_LANG_TEXT, FROM_LANG_POS, TO_LANG_POS, TEXT_DATABASE_FROM_TRANSLATE, ROW_ITEM_ID}, null, null, null, null, null, null);
            if (query != null) {
                try {
                    if (query.getCount() > 0) {
                        query.moveToLast();
                        arrayList = new ArrayList<>();
                        // Trace: starting at 3, the counter reaches 5 on the third row, so a
                        // placeholder goes before it and the counter resets to 2; it reaches 5
                        // again on the seventh row, giving r1 r2 P r3 r4 r5 r6 P r7 and so on.
                        int i = 3;
                        // Newest first; a placeholder item (all 99) is inserted between entries at regular intervals
                        while (!query.isBeforeFirst()) {
                            if (i % 5 == 0) {
                                arrayList.add(new TranslateItem("99", "99", 99, 99, 99, 99, false));
                                i = 2;
                            } else {
                                i++;
                            }
                            arrayList.add(new TranslateItem(query.getString(query.getColumnIndex(FROM_LANG_TEXT)), query.getString(query.getColumnIndex(TO_LANG_TEXT)), query.getInt(query.getColumnIndex(FROM_LANG_POS)), query.getInt(query.getColumnIndex(TO_LANG_POS)), query.getInt(query.getColumnIndex(TEXT_DATABASE_FROM_TRANSLATE)), query.getInt(query.getColumnIndex(ROW_ITEM_ID)), false));
                            query.moveToPrevious();
                        }
                    }
                } catch (Throwable th) {
                    // Closes the cursor on any failure, keeping a close error as suppressed, then
                    // rethrows to the outer catch, which only prints it.
                    try {
                        query.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            }
            if (query != null) {
                query.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public void insertTextTranslationResult(String fromText, String toText, int fromPos, int toPos, int translateType, int itemId) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FROM_LANG_TEXT, fromText);
        contentValues.put(TO_LANG_TEXT, toText);
        contentValues.put(FROM_LANG_POS, fromPos);
        contentValues.put(TO_LANG_POS, toPos);
        contentValues.put(TEXT_DATABASE_FROM_TRANSLATE, translateType);
        contentValues.put(ROW_ITEM_ID, itemId);
        writableDatabase.insert(SAVE_DATABASE_TRANSLATE_TABLE, null, contentValues);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TRANSLATE_DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Discards all saved rows on any upgrade rather than migrating them.
        db.execSQL("DROP TABLE IF EXISTS translate_save_result");
        onCreate(db);
    }
}
