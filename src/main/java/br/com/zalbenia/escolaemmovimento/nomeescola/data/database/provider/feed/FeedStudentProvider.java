/*
 * Creates the link table that ties feed items to students and is joined by FeedProvider.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.feed;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.ProviderBase;

public class FeedStudentProvider extends ProviderBase {

    public static final Uri contentUri = Uri.parse("content://br.com.eem.ccr.feedStudentProvider");
    public static final Uri feedStudentUri = Uri.withAppendedPath(contentUri, "feedStudent");
    public static final Uri feedStudentIdUri = Uri.withAppendedPath(contentUri, "feedStudent_id");

    /**
     * The composite key stops the same feed and student pair from being stored twice. IF NOT
     * EXISTS makes it harmless to run this again.
     */
    public static final String createTableSql =
            " CREATE TABLE IF NOT EXISTS feedStudent ( "
                    + "FEED_ID integer, "
                    + "FEED_ID_STUDENT integer, "
                    + String.format(" PRIMARY KEY (%s, %s));", "FEED_ID", "FEED_ID_STUDENT");

}
