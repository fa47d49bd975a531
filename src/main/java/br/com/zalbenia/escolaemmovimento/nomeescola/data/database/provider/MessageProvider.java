/*
 * Holds the constants for the messages table: its URIs, an oldest-first sort order, the
 * projection, and the SQL that creates and drops the table.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider;

import android.net.Uri;

public class MessageProvider extends ProviderBase {

    public static final Uri contentUri = Uri.parse("content://br.com.eem.ccr.talkprovider");

    public static final Uri messagesUri = Uri.withAppendedPath(contentUri, "mensagens");

    /**
     * Ascending order places the oldest message first, so a conversation reads top to bottom in
     * time order.
     */
    public static String sortOrder = "datetime(data) ASC";

    /**
     * Reads a subset of the table, because email_user and mensagens are created but not projected.
     */
    public static String[] projection = {
            "_id",
            "corpo",
            "data",
            "dataEnvio",
            "enviadaPeloUsuarioAutenticado",
            "idConversa",
            "idUsuarioRemetente",
            "nomeRemetente",
            "openUrlFoto",
            "status",
            "statusMensagemString",
            "mensagemSistema",
            "naoLidas"
    };

    /**
     * SQLite checks the foreign key to conversas only when foreign key support is turned on for
     * the connection.
     */
    public static String createTableSql =
            "CREATE TABLE mensagens ( "
            + "_id integer PRIMARY KEY, "
            + "email_user text, "
            + "mensagens text, "
            + "corpo text, "
            + "data text, "
            + "dataEnvio text, "
            + "enviadaPeloUsuarioAutenticado integer, "
            + "idConversa integer, "
            + "idUsuarioRemetente integer, "
            + "nomeRemetente text, "
            + "openUrlFoto text, "
            + "status integer, "
            + "statusMensagemString text, "
            + "mensagemSistema integer, "
            + "naoLidas integer, "
            + " FOREIGN KEY( idConversa ) REFERENCES conversas( _id ) "
            + " ); ";

    /**
     * Because of IF EXISTS, running this when the table is already gone does not fail.
     */
    public static String dropTableSql = "DROP TABLE IF EXISTS mensagens";

}
