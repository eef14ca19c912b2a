/*
 * Exposes the diary's entries table through an Android ContentProvider and wraps it in typed
 * helpers that load, insert, update and delete Entry objects. Each helper builds a content URI
 * through UriBuilder and goes through query, insert, update or delete. Those match the URI against
 * two registered patterns, all entries or one entry by numeric id, and run SQL on the entries
 * table through a DatabaseHelper that is created lazily. Readers build a column projection while
 * keeping each column's position, then BuildEntryFromCursor turns each row into an Entry. Writers
 * close the database, notify content observers of the URI (insert only when it succeeds) and, when
 * auto backup is enabled and a row changed, reschedule the backup timer.
 */
package com.garritro.offlinediary.storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.garritro.core.ContextHolder;
import com.garritro.core.dateTime.DateUtilities;
import com.garritro.core.IContextHolder;
import com.garritro.core.LogRepository;
import com.garritro.core.PipeListEncoder;
import com.garritro.core.Utilities;
import com.garritro.core.database.CursorUtilities;
import com.garritro.core.database.DatabaseUtilities;
import com.garritro.offlinediary.backup.autobackups.ScheduledBackupAlarmRepository;
import com.garritro.offlinediary.firebase.FirebaseHelper;
import com.garritro.offlinediary.preferences.Preferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class EntriesProvider
        extends ContentProvider
        implements ILoadingEntriesProvider, IDeletingEntriesProvider {
    /**
     * Sort used by the no-argument loadDiary; initialize(Context, String) sets it, and the other
     * initialize overloads reset it to SORT_ORDER_DEFAULT.
     */
    private String _sortOrder = EntriesTable.SORT_ORDER_DEFAULT;
    private static final String CLASS_NAME = EntriesProvider.class.getSimpleName();

    private static final String AUTHORITY = "com.garritro.offlinediary.entries.contentprovider";
    private static final String BASE_PATH = "entries";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH);
    // constant to identify the requested operation
    private static final int ENTRIES = 10;
    /**
     * Matched for entries/<number>, because UriMatcher's '#' accepts only a numeric segment (for
     * example entries/42); query, update and delete then read that last segment back as the row
     * id.
     */
    private static final int ENTRY_ID = 20;
    /**
     * Shared by every instance and filled once by the static block below.
     */
    private static final UriMatcher _uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Set only by a successful initialize; query, insert, update and delete use it to reach the
     * ContentResolver for change notifications.
     */
    private Context _context;
    private DatabaseHelper _databaseHelper;
    /**
     * Becomes true once initialize gets a non-null context; getDatabaseHelper checks it to decide
     * whether to initialize lazily.
     */
    boolean _isInitialized = false;

    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/entry";
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/entries";

    static {
        _uriMatcher.addURI(AUTHORITY, BASE_PATH, ENTRIES);
        _uriMatcher.addURI(AUTHORITY, BASE_PATH + "/#", ENTRY_ID);
    }

    /**
     * Needed so the platform can create the provider itself; fields stay unset until
     * getDatabaseHelper initializes from getContext().
     */
    public EntriesProvider() {
    }

    /**
     * For direct use inside the app: initializes at once with the holder's context and the default
     * sort.
     */
    public EntriesProvider(IContextHolder contextHolder) {
        initialize(contextHolder);
    }

    /**
     * Turns an id list into an IN clause over _id; a null list gives a null selection, so
     * loadDiary then returns every row.
     */
    private static String buildWhereClause(List<Long> entryIds) {
        if (entryIds == null) {
            return null;
        }

        return "_id IN (" + Utilities.commaSeparateLongsInList(entryIds) + ")";
    }

    private static String buildWhereClause(String searchText) {
        if (searchText == null) {
            return null;
        }

        return "title LIKE " + DatabaseUtilities.buildSelectionArg(searchText)
                + " OR body LIKE " + DatabaseUtilities.buildSelectionArg(searchText);
    }

    /**
     * On a null context it logs to the app log and Firebase and leaves the provider uninitialized,
     * so the next getDatabaseHelper call tries again. On success it creates a new DatabaseHelper
     * from a ContextHolder wrapping the context, replacing any earlier helper, and stores the sort
     * order.
     */
    public void initialize(Context context, String sortOrder) {
        String methodName = "initialize";
        LogRepository.logMethodBegin(CLASS_NAME, methodName);

        if (context == null) {
            LogRepository.logError(CLASS_NAME, "EntriesProvider called with a null context!");
            FirebaseHelper.getInstance().log("EntriesProvider called with a null context!");
        } else {
            _context = context;
            this._databaseHelper = new DatabaseHelper(ContextHolder.hold(context));
            _sortOrder = sortOrder;

            _isInitialized = true;
        }

        LogRepository.logMethodEnd(CLASS_NAME, methodName);
    }

    public void initialize(IContextHolder contextHolder) {
        initialize(contextHolder.getContext(), EntriesTable.SORT_ORDER_DEFAULT);
    }

    public void initialize(Context context) {
        initialize(context, EntriesTable.SORT_ORDER_DEFAULT);
    }

    /**
     * Lazy path: if no initialize call succeeded yet, it falls back to
     * ContentProvider.getContext(); if that is null too, _databaseHelper keeps whatever value it
     * had.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (!_isInitialized) {
            initialize(this.getContext());
        }

        return _databaseHelper;
    }

    public int getCount() {
        return getCountInternal(null);
    }

    public int getCountListTypeEntries() {
        // Compares is_list with the same integer form BuildContentValues writes, so only list-type
        // entries are counted.
        String where = "is_list = " + Utilities.convertBooleanToInt(true);

        return getCountInternal(where);
    }

    /**
     * Selects only _id, with an optional filter where null means every row, and returns the
     * cursor's row count; try-with-resources closes the cursor even if counting throws.
     */
    private int getCountInternal(String where) {
        String methodName = "getCount";
        LogRepository.logInformation(CLASS_NAME, methodName + " - BEGIN");
        int count;

        LogRepository.logInformation(CLASS_NAME, "URI: " + UriBuilder.BuildEntriesUri());

        String[] columns = {"_id"};

        try (Cursor cursor = query(UriBuilder.BuildEntriesUri(), columns, where, null, EntriesTable.SORT_ORDER_DEFAULT)) {
            count = cursor.getCount();
            LogRepository.logInformation(CLASS_NAME, "Cursor count: " + count);
        }

        LogRepository.logInformation(CLASS_NAME, methodName + " - END");
        return count;
    }

    //todo: actually query for the id and count number of rows instead of this.
    public boolean doesNotEntryExist(long entryId) {
        Entry entry = load(entryId);
        return (entry == null);
    }

    /**
     * Passes a null sort order, so "first" is whichever row the database returns first; returns
     * null for an empty table.
     */
    public Entry loadFirstEntry() {
        String methodName = "loadFirstEntry";
        LogRepository.logInformation(CLASS_NAME, methodName);
        LogRepository.logInformation(CLASS_NAME, "URI: " + UriBuilder.BuildEntriesUri());

        Entry entry = null;
        List<String> columnsList = new ArrayList<>();
        // The value each call returns is passed to BuildEntryFromCursor as that column's cursor
        // index, so this call order and the projection built from the list must stay in step.
        int idIndex = Utilities.addObjectToArray(columnsList, "_id");
        int titleIndex = Utilities.addObjectToArray(columnsList, "title");
        int bodyIndex = Utilities.addObjectToArray(columnsList, "body");
        int createdIndex = Utilities.addObjectToArray(columnsList, "created");
        int updatedIndex = Utilities.addObjectToArray(columnsList, "updated");
        int isListEntryIndex = Utilities.addObjectToArray(columnsList, "is_list");
        int isListCheckableIndex = Utilities.addObjectToArray(columnsList, "is_list_checkable");
        int areContentsHiddenIndex = Utilities.addObjectToArray(columnsList, "are_contents_hidden");
        int uuidIndex = Utilities.addObjectToArray(columnsList, "uuid");
        int imagesIndex = Utilities.addObjectToArray(columnsList, "images");
        int labelsIndex = Utilities.addObjectToArray(columnsList, "labels");
        int iconIndex = Utilities.addObjectToArray(columnsList, "icon");

        // The array handed to query must use names from checkColumns' list, or query throws
        // IllegalArgumentException.
        String[] columns = new String[columnsList.size()];
        columnsList.toArray(columns);
        Cursor cursor = query(UriBuilder.BuildEntriesUri(), columns, null, null, null);
        LogRepository.logInformation(CLASS_NAME, "Cursor count: " + cursor.getCount());

        if (!cursor.moveToFirst()) {
            LogRepository.logInformation(CLASS_NAME, "Empty cursor");
        } else {
            entry = BuildEntryFromCursor(idIndex, titleIndex, bodyIndex, createdIndex, updatedIndex, isListEntryIndex, isListCheckableIndex, areContentsHiddenIndex, uuidIndex, imagesIndex, labelsIndex, iconIndex, cursor);
        }
        cursor.close();

        LogRepository.logInformation(CLASS_NAME, "Returning");
        return entry;
    }


    @Override
    public ArrayList<Entry> loadDiary(String sortOrder) {
        return loadDiary(sortOrder, null);
    }

    /**
     * Uses the sort order stored by initialize rather than one from the caller.
     */
    public ArrayList<Entry> loadDiary() {
        return loadDiary(_sortOrder, null);
    }

    /**
     * Loads entries, limited to entryIds when that list is non-null; the list comes back in
     * sortOrder, not in the order of entryIds.
     */
    public ArrayList<Entry> loadDiary(String sortOrder, List<Long> entryIds) {
        LogRepository.logInformation(CLASS_NAME, "URI: " + UriBuilder.BuildEntriesUri());

        ArrayList<Entry> entries = new ArrayList<>();
        List<String> columnsList = new ArrayList<>();
        int idIndex = Utilities.addObjectToArray(columnsList, "_id");
        int titleIndex = Utilities.addObjectToArray(columnsList, "title");
        int bodyIndex = Utilities.addObjectToArray(columnsList, "body");
        int createdIndex = Utilities.addObjectToArray(columnsList, "created");
        int updatedIndex = Utilities.addObjectToArray(columnsList, "updated");
        int isListEntryIndex = Utilities.addObjectToArray(columnsList, "is_list");
        int isListCheckableIndex = Utilities.addObjectToArray(columnsList, "is_list_checkable");
        int areContentsHiddenIndex = Utilities.addObjectToArray(columnsList, "are_contents_hidden");
        int uuidIndex = Utilities.addObjectToArray(columnsList, "uuid");
        int imagesIndex = Utilities.addObjectToArray(columnsList, "images");
        int labelsIndex = Utilities.addObjectToArray(columnsList, "labels");
        int iconIndex = Utilities.addObjectToArray(columnsList, "icon");

        String whereClause = buildWhereClause(entryIds);
        String[] columns = new String[columnsList.size()];
        columnsList.toArray(columns);
        Cursor cursor = query(UriBuilder.BuildEntriesUri(), columns, whereClause, null, sortOrder);
        LogRepository.logInformation(CLASS_NAME, "Cursor count: " + cursor.getCount());

        // moveToFirst is false for an empty result, leaving an empty list; otherwise the do-while
        // reads the first row before each advance, so no row is skipped.
        if (!cursor.moveToFirst()) {
            LogRepository.logInformation(CLASS_NAME, "Empty cursor");
        } else {
            do {
                Entry entry = BuildEntryFromCursor(idIndex, titleIndex, bodyIndex, createdIndex, updatedIndex, isListEntryIndex, isListCheckableIndex, areContentsHiddenIndex, uuidIndex, imagesIndex, labelsIndex, iconIndex, cursor);
                entries.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();

        LogRepository.logInformation(CLASS_NAME, "Returning");
        return entries;
    }

    public ArrayList<Long> loadAllEntryIds() {
        return this.loadAllEntryIds(EntriesTable.SORT_ORDER_DEFAULT);
    }

    /**
     * Same projection-and-index pattern as loadDiary, but only _id is read, in sortOrder, with no
     * filter.
     */
    public ArrayList<Long> loadAllEntryIds(String sortOrder) {
        LogRepository.logInformation(CLASS_NAME, "URI: " + UriBuilder.BuildEntriesUri());

        ArrayList<Long> entryIds = new ArrayList<>();
        List<String> columnsList = new ArrayList<>();
        int idIndex = Utilities.addObjectToArray(columnsList, "_id");

        String[] columns = new String[columnsList.size()];
        columnsList.toArray(columns);
        Cursor cursor = query(UriBuilder.BuildEntriesUri(), columns, null, null, sortOrder);
        LogRepository.logInformation(CLASS_NAME, "Cursor count: " + cursor.getCount());

        if (!cursor.moveToFirst()) {
            LogRepository.logInformation(CLASS_NAME, "Empty cursor");
        } else {
            do {
                long entryId = cursor.getLong(idIndex);
                entryIds.add(entryId);
            } while (cursor.moveToNext());
        }
        cursor.close();

        LogRepository.logInformation(CLASS_NAME, "Returning");
        return entryIds;
    }

    public ArrayList<Long> loadEntryIdsByTextSearch(String filterText) {
        return this.loadEntryIdsByTextSearch(EntriesTable.SORT_ORDER_DEFAULT, filterText);
    }

    /**
     * DatabaseUtilities builds one condition per column, over title and body, and filterText is
     * passed twice so each condition gets its own argument.
     */
    public ArrayList<Long> loadEntryIdsByTextSearch(String sortOrder, String filterText) {
        return loadEntryIds(
                sortOrder,
                DatabaseUtilities.buildSelection(
                        "title",
                        "body"),
                DatabaseUtilities.buildSelectionArgs(
                        filterText,
                        filterText));
    }

    public ArrayList<Long> loadEntryIdsByLabelSearch(String filterText) {
        return this.loadEntryIdsByLabelSearch(EntriesTable.SORT_ORDER_DEFAULT, filterText);
    }

    /**
     * Searches the labels column, which holds the label list in PipeListEncoder form.
     */
    public ArrayList<Long> loadEntryIdsByLabelSearch(String sortOrder, String filterText) {
        return loadEntryIds(
                sortOrder,
                DatabaseUtilities.buildSelection(
                        "labels"),
                DatabaseUtilities.buildSelectionArgs(filterText));
    }

    // TODO: Dedupe some of this code?
    public ArrayList<Long> loadEntryIds(String sortOrder, String selection, String[] selectionArgs) {
        // Runs the caller's selection and arguments against the entries collection and collects
        // each matching row's _id in sortOrder.
        LogRepository.logInformation(CLASS_NAME, "URI: " + UriBuilder.BuildEntriesUri());

        List<String> columnsList = new ArrayList<>();
        String[] columns = new String[columnsList.size()];
        columnsList.toArray(columns);
        Cursor cursor = query(UriBuilder.BuildEntriesUri(), columns, selection, selectionArgs, sortOrder);
        LogRepository.logInformation(CLASS_NAME, "Cursor count: " + cursor.getCount());
        ArrayList<Long> entryIds = new ArrayList<>();

        if (!cursor.moveToFirst()) {
            LogRepository.logInformation(CLASS_NAME, "Empty cursor");
        } else {
            int idIndex = Utilities.addObjectToArray(columnsList, "_id");
            do {
                long entryId = cursor.getLong(idIndex);
                entryIds.add(entryId);
            } while (cursor.moveToNext());
        }
        cursor.close();

        LogRepository.logInformation(CLASS_NAME, "Returning");
        return entryIds;
    }

    /**
     * Reads one entry through the entries/<id> URI, so the id filter is applied by query; returns
     * null when no row has that id.
     */
    public Entry load(long entryId) {
        LogRepository.logInformation(CLASS_NAME, "load: " + entryId);
        LogRepository.logInformation(CLASS_NAME, "URI: " + UriBuilder.BuildEntryUri(entryId));

        Entry entry = null;
        List<String> columnsList = new ArrayList<>();
        int idIndex = Utilities.addObjectToArray(columnsList, "_id");
        int titleIndex = Utilities.addObjectToArray(columnsList, "title");
        int bodyIndex = Utilities.addObjectToArray(columnsList, "body");
        int createdIndex = Utilities.addObjectToArray(columnsList, "created");
        int updatedIndex = Utilities.addObjectToArray(columnsList, "updated");
        int isListEntryIndex = Utilities.addObjectToArray(columnsList, "is_list");
        int isListCheckableIndex = Utilities.addObjectToArray(columnsList, "is_list_checkable");
        int areContentsHiddenIndex = Utilities.addObjectToArray(columnsList, "are_contents_hidden");
        int uuidIndex = Utilities.addObjectToArray(columnsList, "uuid");
        int imagesIndex = Utilities.addObjectToArray(columnsList, "images");
        int labelsIndex = Utilities.addObjectToArray(columnsList, "labels");
        int iconIndex = Utilities.addObjectToArray(columnsList, "icon");
        // Read back by name in BuildEntryFromCursor, so that an undone delete keeps them.
        columnsList.addAll(Arrays.asList("body_preview", "is_favorite", "is_pinned", "is_markdown"));

        String[] columns = new String[columnsList.size()];
        columnsList.toArray(columns);
        Cursor cursor = query(UriBuilder.BuildEntryUri(entryId), columns, null, null, null);
        LogRepository.logInformation(CLASS_NAME, "Cursor count: " + cursor.getCount());

        if (!cursor.moveToFirst()) {
            LogRepository.logInformation(CLASS_NAME, "Empty cursor");
        } else {
            entry = BuildEntryFromCursor(idIndex, titleIndex, bodyIndex, createdIndex, updatedIndex, isListEntryIndex, isListCheckableIndex, areContentsHiddenIndex, uuidIndex, imagesIndex, labelsIndex, iconIndex, cursor);
        }
        cursor.close();

        LogRepository.logInformation(CLASS_NAME, "Returning");
        return entry;
    }

    /**
     * Looks the entry up by its uuid column through the collection URI; if several rows match, the
     * first in default sort order wins, and null means none matched.
     */
    public Entry load(String uuid) {
        LogRepository.logInformation(CLASS_NAME, "load: " + uuid);

        Entry entry = null;
        List<String> columnsList = new ArrayList<>();
        int idIndex = Utilities.addObjectToArray(columnsList, "_id");
        int titleIndex = Utilities.addObjectToArray(columnsList, "title");
        int bodyIndex = Utilities.addObjectToArray(columnsList, "body");
        int createdIndex = Utilities.addObjectToArray(columnsList, "created");
        int updatedIndex = Utilities.addObjectToArray(columnsList, "updated");
        int isListEntryIndex = Utilities.addObjectToArray(columnsList, "is_list");
        int isListCheckableIndex = Utilities.addObjectToArray(columnsList, "is_list_checkable");
        int areContentsHiddenIndex = Utilities.addObjectToArray(columnsList, "are_contents_hidden");
        int uuidIndex = Utilities.addObjectToArray(columnsList, "uuid");
        int imagesIndex = Utilities.addObjectToArray(columnsList, "images");
        int labelsIndex = Utilities.addObjectToArray(columnsList, "labels");
        int iconIndex = Utilities.addObjectToArray(columnsList, "icon");

        // The UUID is bound as an argument so it is never interpreted as SQL
        String whereClause = "uuid=?";
        // String.valueOf turns a null uuid into the text "null", which is then bound as an
        // ordinary argument.
        String[] whereArgs = {String.valueOf(uuid)};
        String[] columns = new String[columnsList.size()];
        columnsList.toArray(columns);
        Cursor cursor = query(UriBuilder.BuildEntriesUri(), columns, whereClause, whereArgs, EntriesTable.SORT_ORDER_DEFAULT);
        LogRepository.logInformation(CLASS_NAME, "Cursor count: " + cursor.getCount());

        if (!cursor.moveToFirst()) {
            LogRepository.logInformation(CLASS_NAME, "Empty cursor");
        } else {
            entry = BuildEntryFromCursor(idIndex, titleIndex, bodyIndex, createdIndex, updatedIndex, isListEntryIndex, isListCheckableIndex, areContentsHiddenIndex, uuidIndex, imagesIndex, labelsIndex, iconIndex, cursor);
        }
        cursor.close();

        LogRepository.logInformation(CLASS_NAME, "Returning");
        return entry;
    }

    //TODO: OK, this is gross. Maybe this method needs to commit the act itself, set the UUID, and/or return the newly created ID for the entry.
    public int __getPositionByTitle(String title) {
        ArrayList<Entry> entries = loadDiary(EntriesTable.SORT_ORDER_TITLE_DESC);
        int index = 0;
        int position = -1;

        while (index < entries.size()) {
            if (Utilities.compare(title, entries.get(index).getTitle())) {
                position = index;
                break;
            }

            index++;
        }

        return position;
    }

    /**
     * Builds an Entry from the cursor's current row: ids and plain strings are read directly,
     * while CursorUtilities decodes dates, integer booleans and the pipe-encoded image and label
     * lists.
     */
    private Entry BuildEntryFromCursor(int idIndex, int titleIndex, int bodyIndex, int createdIndex, int updatedIndex, int isListEntryIndex, int isListCheckableIndex, int areContentsHiddenIndex, int uuidIndex, int imagesIndex, int labelsIndex, int iconIndex, Cursor cursor) {
        Entry entry = new Entry(
                cursor.getLong(idIndex),
                cursor.getString(titleIndex),
                cursor.getString(bodyIndex),
                CursorUtilities.getDate(cursor, createdIndex),
                CursorUtilities.getDate(cursor, updatedIndex),
                CursorUtilities.getBoolean(cursor, isListEntryIndex),
                CursorUtilities.getBoolean(cursor, isListCheckableIndex),
                CursorUtilities.getBoolean(cursor, areContentsHiddenIndex),
                cursor.getString(uuidIndex),
                CursorUtilities.getStringList(cursor, imagesIndex),
                CursorUtilities.getStringList(cursor, labelsIndex),
                cursor.getString(iconIndex));

        // These columns are in the projection of load(long) only.
        int bodyPreviewIndex = cursor.getColumnIndex("body_preview");
        // getColumnIndex returns -1 when a column is not in the projection, so rows from the other
        // loaders skip these fields; the flags are stored as integers and any nonzero value reads
        // as true.
        if (bodyPreviewIndex >= 0) {
            entry.setBodyPreview(cursor.getString(bodyPreviewIndex));
            entry.setFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")) != 0);
            entry.setPinned(cursor.getInt(cursor.getColumnIndex("is_pinned")) != 0);
            entry.setMarkdown(cursor.getInt(cursor.getColumnIndex("is_markdown")) != 0);
        }
        return entry;
    }

    /**
     * Inserts at the collection URI; the result is null when the insert fails.
     */
    public Uri insert(Entry entry) {
        return insert(CONTENT_URI, BuildContentValues(entry));
    }

    /**
     * Updates the row with the entry's id; returns 0 when no such row exists or the update throws.
     */
    public int update(Entry entry) {
        return this.update(UriBuilder.BuildEntryUri(entry.getId()), BuildContentValues(entry), null, null);
    }

    /**
     * Deletes one id at a time and sums the counts, so each id gets its own database close,
     * notification and backup check; an empty list returns 0.
     */
    public int delete(List<Long> entryIds) {
        return entryIds.stream()
                .map(id -> EntriesProvider.this.delete(UriBuilder.BuildEntryUri(id), null, null))
                .reduce(0, (a, b) -> a + b);
    }

    @Override
    public int delete(long entryId) {
        return delete(UriBuilder.BuildEntryUri(entryId), null, null);
    }

    /**
     * The collection URI with a null selection removes every row in the table.
     */
    public int deleteAll() {
        return delete(UriBuilder.BuildEntriesUri(), null, null);
    }

    /**
     * Maps an Entry to column values in the forms BuildEntryFromCursor reads back: dates as longs,
     * booleans as integers and image and label lists encoded with PipeListEncoder.
     */
    public ContentValues BuildContentValues(Entry entry) {
        ContentValues values = new ContentValues();
        values.put("title", entry.getTitle());
        values.put("body", entry.getBody());
        values.put("created", DateUtilities.convertDateToLong(entry.getCreated()));
        values.put("updated", DateUtilities.convertDateToLong(entry.getUpdated()));
        values.put("is_list", Utilities.convertBooleanToInt(entry.isList()));

        // Always use the default diary here without exposing a diary ID in the Entry object for now.
        LogRepository.logInformation(CLASS_NAME, "Using diary id: default_diary");
        // Every row written through this method gets the same diary_id; none of the loaders here
        // select that column.
        values.put("diary_id", "default_diary");

        LogRepository.logInformation(CLASS_NAME, "Generated UUID: " + entry.getUuid());
        values.put("uuid", entry.getUuid());
        values.put("images", PipeListEncoder.encode(entry.getImages()));
        values.put("labels", PipeListEncoder.encode(entry.getLabels()));
        values.put("is_list_checkable", Utilities.convertBooleanToInt(entry.isListCheckable()));
        values.put("are_contents_hidden", entry.getAreContentsHidden());
        values.put("icon", entry.getIcon());
        values.put("body_preview", entry.getBodyPreview());
        values.put("is_favorite", entry.isFavorite());
        values.put("is_pinned", entry.isPinned());
        values.put("is_markdown", entry.isMarkdown());
        return values;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Projection is validated before any SQL runs; an unknown column name throws instead of
        // reaching the database.
        this.checkColumns(projection);
        queryBuilder.setTables("entries");

        // ENTRIES adds no filter; for ENTRY_ID, SQLiteQueryBuilder ANDs the appended _id condition
        // with any caller selection.
        int uriType = _uriMatcher.match(uri);
        switch (uriType) {
            case ENTRIES:
                break;
            case ENTRY_ID:
                // adding the ID to the original query
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        LogRepository.logInformation(CLASS_NAME, "Before opening DB");
        // Opens the writable database even for reads and leaves it open, because the returned
        // cursor still reads from it.
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        LogRepository.logInformation(CLASS_NAME, "After opening DB");
        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        LogRepository.logInformation(CLASS_NAME, "After getting cursor");

        // Make sure that potential listeners are getting notified
        cursor.setNotificationUri(_context.getContentResolver(), uri);

        return cursor;
    }

    @Override
    public boolean onCreate() {
        // No setup happens here; the database helper is created on first access through
        // getDatabaseHelper.
        return true;
    }

    @Override
    public String getType(Uri uri) {
       return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Starts at -1, the same value SQLiteDatabase.insert returns on failure, so a thrown
        // exception and a failed insert are handled alike.
        long id = -1;
        int uriType = _uriMatcher.match(uri);
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        try {
            switch (uriType) {
                case ENTRIES:
                    // Only the collection URI accepts inserts; an entries/<id> URI reaches the
                    // default branch, whose exception the catch below logs, so the caller gets
                    // null instead of an exception.
                    id = db.insert("entries", null, contentValues);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI: " + uri);
            }
        } catch (Exception ex) {
            LogRepository.logException(CLASS_NAME, ex, "Caught exception while inserting the entry");
        }

        // The database is closed after every write; the next access reopens it through
        // getWritableDatabase.
        db.close();

        // SQLiteDatabase.insert returns -1 on failure, and id stays -1 when it throws; in both
        // cases the caller gets null and no backup or notification follows.
        if (id == -1) {
            return null;
        }

        // The backup timer is rescheduled only after a successful insert and only when auto backup
        // is enabled.
        if (Preferences.getInstance().getAutoBackupEnabled()) {
            ScheduledBackupAlarmRepository.setTimer();
        }

        _context.getContentResolver().notifyChange(uri, null);
        // The returned Uri is a relative path without scheme or authority; for example, new row id
        // 5 gives entries/5.
        return Uri.parse(BASE_PATH + "/" + id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rowsDeleted = 0;
        int uriType = _uriMatcher.match(uri);
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();

        try {
            switch (uriType) {
                case ENTRIES:
                    rowsDeleted = db.delete("entries", selection, selectionArgs);
                    break;
                case ENTRY_ID:
                    String id = uri.getLastPathSegment();
                    if (TextUtils.isEmpty(selection)) {
                        rowsDeleted = db.delete("entries", "_id=" + id, null);
                    } else {
                        rowsDeleted = db.delete("entries", "_id=" + id + " and " + selection, selectionArgs);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI: " + uri);
            }
        } catch (Exception ex) {
            LogRepository.logException(CLASS_NAME, ex, "Caught exception while deleting the entry");
        }

        db.close();
        // Observers are notified even when nothing was deleted; the backup timer is reset only
        // when at least one row was removed.
        _context.getContentResolver().notifyChange(uri, null);

        if (Preferences.getInstance().getAutoBackupEnabled() && rowsDeleted > 0) {
            ScheduledBackupAlarmRepository.setTimer();
        }

        return rowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        int rowsAffected = 0;
        int uriType = _uriMatcher.match(uri);
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        try {
            switch (uriType) {
                case ENTRIES:
                    rowsAffected = db.update("entries", contentValues, selection, selectionArgs);
                    break;
                case ENTRY_ID:
                    String id = uri.getLastPathSegment();
                    if (TextUtils.isEmpty(selection))
                        rowsAffected = db.update("entries", contentValues, "_id=" + id, null);
                    else
                        rowsAffected = db.update("entries", contentValues, "_id=" + id + " and " + selection, selectionArgs);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI: " + uri);
            }
        } catch (Exception ex) {
            LogRepository.logException(CLASS_NAME, ex, "Caught exception while updating the entry");
        }

        db.close();
        // Notifies observers whatever the row count; the backup timer is reset only when at least
        // one row changed.
        _context.getContentResolver().notifyChange(uri, null);

        if (Preferences.getInstance().getAutoBackupEnabled() && rowsAffected > 0) {
            ScheduledBackupAlarmRepository.setTimer();
        }

        return rowsAffected;
    }

    /**
     * A null projection, meaning every column, passes unchecked; otherwise the set comparison
     * ignores order and duplicates and throws when any requested name is missing from the list
     * below.
     */
    private void checkColumns(String[] projection) {
        String methodName = "checkColumns";
        LogRepository.logInformation(CLASS_NAME, "BEGIN " + methodName);
        String[] available = {
                "_id",
                "title",
                "body",
                "created",
                "updated",
                "diary_id",
                "is_list",
                "uuid",
                "images",
                "labels",
                "is_list_checkable",
                "are_contents_hidden",
                "icon",
                "body_preview",
                "is_favorite",
                "is_pinned",
                "is_markdown"};

        if (projection != null) {
            HashSet<String> requestedColumns = new HashSet<>(Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<>(Arrays.asList(available));
            // Check if all columns which are requested are available
            if (!availableColumns.containsAll(requestedColumns)) {
                throw new IllegalArgumentException("Unknown columns in projection. Update checkColumns method.");
            }
        }
        LogRepository.logInformation(CLASS_NAME, "END " + methodName);
    }
}
