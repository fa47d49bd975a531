/*
 * Backs every provider with one SQLite file. The first open creates all providers' tables at once.
 * Reads go through getTables, so a subclass can join tables, while writes go straight to the table
 * named by the URI's last segment. onCreate only builds the helper; the file is opened on the
 * first query or write.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.feed.FeedProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.feed.FeedStudentProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.requisition.RequisitionCommentProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.requisition.RequisitionProvider;

/**
 * The providers' common part: each works on the one SQLite database that they all share, on the
 * table that the URI's last path segment names.
 */
public abstract class ProviderBase extends ContentProvider {

    /**
     * Every subclass opens this same name, so all providers see one database and one set of
     * tables.
     */
    private static final String DATABASE_NAME = "br.com.eem.ccr.db";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper runs the inner onCreate only for a file with no schema yet; raising the
        // version passed here makes it call onUpgrade instead on existing files.
        helper = new SQLiteOpenHelper(getContext(), DATABASE_NAME, null, 1) {

            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created here in one pass, whichever provider opens the file first; a
                // table missing from this list never exists.
                for (String sql : new String[]{
                        ConversationProvider.createTableSql,
                        MessageProvider.createTableSql,
                        FeedProvider.createTableSql,
                        FeedStudentProvider.createTableSql,
                        RequisitionCommentProvider.createTableSql,
                        RequisitionProvider.createTableSql,
                        RequisitionProvider.createChannelTableSql,
                        RequisitionProvider.createRequesterTableSql,
                        RequisitionProvider.createAttendantTableSql,
                        RequisitionProvider.createClientTableSql,
                        RequisitionProvider.createTeamTableSql}) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Version 1 is the only schema so far.
            }
        };
        return true;
    }

    /**
     * The FROM clause of a query on the given URI: its table, unless a provider joins others.
     */
    protected String getTables(Uri uri) {
        // For a URI ending in /canais, as ProviderTest builds with withAppendedPath, the table is
        // canais.
        return uri.getLastPathSegment();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return helper.getReadableDatabase().query(getTables(uri), projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The returned URI appends the new row id; if SQLiteDatabase.insert fails it returns -1,
        // which then becomes the last segment.
        long id = helper.getWritableDatabase().insert(uri.getLastPathSegment(), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Unlike query, writes ignore getTables, so they always address the single table in the
        // last segment, even for a provider that joins.
        return helper.getWritableDatabase().update(uri.getLastPathSegment(), values, selection,
                selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(uri.getLastPathSegment(), selection,
                selectionArgs);
    }
}
