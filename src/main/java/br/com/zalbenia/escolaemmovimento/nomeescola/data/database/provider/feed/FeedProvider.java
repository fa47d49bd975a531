package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.feed;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.ProviderBase;

public class FeedProvider extends ProviderBase {

    public static final Uri contentUri = Uri.parse("content://br.com.eem.ccr.feedprovider");
    public static final Uri feedUri = Uri.withAppendedPath(contentUri, "feed");
    public static final Uri feedIdUri = Uri.withAppendedPath(contentUri, "feed_id");
    /**
     * Newest items come first. Dates that DATETIME cannot parse become NULL and sort last.
     */
    public static String sortOrder = "DATETIME(data) DESC";

    /**
     * Every column is qualified with feed. so the names stay unambiguous when the query runs
     * through joinClause.
     */
    public static String [] projection = {
            "feed._id",
            "feed.isUnread",
            "feed.unread",
            "feed.idAluno",
            "feed.sumario",
            "feed.corpoMensagem",
            "feed.data",
            "feed.tipo",
            "feed.remetente",
            "feed.possiveisRespostas",
            "feed.temAnexo",
            "feed.idEvento",
            "feed.openImagemUrl",
            "feed.dataAlteracao",
            "feed.todosUsuarios"
    };

    /**
     * Evaluates to " ( isUnread > 0 ) ".
     */
    public static String unreadCondition = String.format(" ( %s > 0 ) ", "isUnread");

    public static String studentCondition = String.format(" (%s = ? OR %s = 1) ",
            "FEED_ID_STUDENT",
            "todosUsuarios");


    public static String joinClause= String.format(" %s LEFT JOIN %s ON (%s.%s = %s.%s) ",
            "feed",
            "feedStudent",
            "feed", "_id",
            "feedStudent", "FEED_ID"
    );

    public static String createTableSql =
            "CREATE TABLE feed ( "
            + "_id integer PRIMARY KEY, "
            + "isUnread integer, "
            + "unread integer, "
            + "idAluno integer, "
            + "sumario text, "
            + "corpoMensagem text, "
            + "data text, "
            + "tipo integer, "
            + "remetente text, "
            + "possiveisRespostas text, "
            + "temAnexo integer, "
            + "idEvento integer, "
            + "openImagemUrl text, "
            + "dataAlteracao text, "
            + "todosUsuarios integer "
            + " ); ";

    /**
     * A query on feedUri reads through joinClause, so studentCondition can reach FEED_ID_STUDENT.
     */
    @Override
    protected String getTables(Uri uri) {
        return feedUri.equals(uri) ? joinClause : super.getTables(uri);
    }
}
