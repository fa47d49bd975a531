/*
 * Holds the constants for the conversations table: its content URIs, sort orders, projections and
 * creation SQL. Queries, inserts and table creation are expected to pull these strings from here,
 * so projection and createTableSql need to list the same columns.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider;

import android.net.Uri;

public class ConversationProvider extends ProviderBase {

    /**
     * A content URI resolves only when its authority matches one declared for a provider, so
     * changing this string breaks lookups unless that declaration changes too.
     */
    public static final Uri contentUri = Uri.parse("content://br.com.eem.ccr.conversationprovider");

    public static final Uri conversationsUri = Uri.withAppendedPath(contentUri, "conversas");

    public static String sortOrder = "DATETIME(dataUltimaAtividade) DESC";
    /**
     * Rows with a nonzero isSelected come first. Within each group, the most recent
     * dataUltimaActivity comes first.
     */
    public static String selectedSortOrder = "isSelected DESC, DATETIME(dataUltimaAtividade) DESC";

    /**
     * Returns a single column with the total of unread counts across the matched rows. In SQLite,
     * SUM over zero rows yields NULL rather than 0.
     */
    public static String[] unreadSumProjection = new String[]{ " SUM (totalMensagensNaoLidas)" };

    public static String[] projection = {
            "_id",
            "nome",
            "nome_complementar",
            "criador",
            "idCriador",
            "ativo",
            "usuarioPodeInativar",
            "usuarioPodeAprovarMensagens",
            "openFotoRepresentativa",
            "identificador",
            "tipoConversa",
            "totalMensagensNaoLidas",
            "totalMensagensAguardandoAprovacao",
            "dataUltimaAtividade",
            "lastMessage",
            "isSelected",
            "dadosComplementares",
            "nameMembers"

    };

    /**
     * Dates go into a text column. The sort orders parse them with DATETIME, so a value that
     * SQLite cannot parse becomes NULL and sorts after every dated row under DESC.
     */
    public static String createTableSql =
            "CREATE TABLE conversas ( "
            + "_id integer PRIMARY KEY, "
            + "nome text, "
            + "nome_complementar text, "
            + "criador text, "
            + "idCriador integer, "
            + "ativo integer, "
            + "usuarioPodeInativar integer, "
            + "usuarioPodeAprovarMensagens integer, "
            + "openFotoRepresentativa text, "
            + "identificador text, "
            + "tipoConversa integer, "
            + "totalMensagensNaoLidas integer, "
            + "totalMensagensAguardandoAprovacao integer, "
            + "dataUltimaAtividade text, "
            + "lastMessage text, "
            + "isSelected integer, "
            + "dadosComplementares text, "
            + "nameMembers text "
            + " ); ";
}
