/*
 * Defines the requisitions table and the five lookup tables it is joined with: channels,
 * requesters, attendants, clients and teams. A query on requisitionsUri reads joinTables. There,
 * projection pulls names and avatars from those tables under aliases, and the selection strings
 * filter by search text, id, archive flag or status. Every joined table has its own _id, and
 * canais also has descricao, so columns that appear in more than one table are qualified with
 * solicitacoes.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.requisition;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.ProviderBase;

public class RequisitionProvider extends ProviderBase {

    public static final Uri contentUri = Uri.parse("content://br.com.eem.ccr.requisitionprovider");

    public static final Uri requisitionsUri = Uri.withAppendedPath(contentUri, "solicitacoes");

    /**
     * Adds up naoVisualizado over the matched rows to give one unread total. SUM over zero rows
     * yields NULL rather than 0.
     */
    public static String[] unreadSumProjection = new String[]{ " SUM (naoVisualizado)  " };

    public static String sortOrder = "DATETIME(dataUltimaAlteracao) DESC";

    /**
     * Needs three selection arguments, usually the same pattern three times, for example "%ana%".
     * Since canais also has a descricao column, descricao is qualified. requesterName and
     * channelName exist only as aliases in projection.
     */
    public static String searchSelection = "( requesterName LIKE ? "
            + " OR solicitacoes.descricao LIKE ? "
            + "OR channelName LIKE ? )";

    /**
     * Must be qualified because every joined table has an _id column, so a bare _id would be
     * ambiguous.
     */
    public static String idSelection = "solicitacoes._id =  ?";

    /**
     * arquivado is an integer column, so the argument is the flag value, for example "1" for
     * archived rows.
     */
    public static String archivedSelection = "arquivado = ? ";

    /**
     * With no % in the argument, LIKE behaves as an equality test that ignores ASCII case, for
     * example "open" also matches "OPEN".
     */
    public static String statusSelection = "status LIKE ?";

    /**
     * Each AS alias names a joined column, so readers get it by alias rather than by table name.
     * canais.descricao is renamed channelDescription to keep it apart from solicitacoes.descricao.
     */
    public static String[] projection = {
            "solicitacoes._id",
            "solicitacoes.idChannel",
            "solicitacoes.descricao",
            "solicitacoes.dataCriacao",
            "solicitacoes.dataUltimaAlteracao",
            "solicitacoes.status",
            "solicitacoes.usuarioSolicitante",
            "solicitacoes.usuarioPodeAtender",
            "solicitacoes.podeSerCanceladaPeloSolicitante",
            "solicitacoes.permiteComentariosPeloSolicitante",
            "solicitacoes.existemRespostasPadroes",
            "solicitacoes.usarSomenteRespostasPadroes",
            "solicitacoes.requesterId",
            "solicitacoes.attendantId",
            "solicitacoes.clientId",
            "solicitacoes.arquivado",
            "solicitacoes.naoVisualizado",
            "solicitacoes.souAtendente",
            "solicitacoes.urlAnexo",

            "solicitante.nome AS requesterName",
            "solicitante.openFotoUsuario AS requesterAvatar",

            "atendente.nome AS attendantName",
            "atendente.openFotoUsuario AS attendantAvatar",

            "clientes.nome AS clientName",
            "clientes.openUrlFoto AS clientAvatar",

            "canais.nome AS channelName",
            "canais.descricao AS channelDescription",
            "canais.openImagemRepresentativa AS channelUrl",
            "canais.tipo AS channelType",

            "turma.nome AS teamName",
            "turma.unidade AS teamUnit",
            "turma.turno AS teamShift"
    };

    /**
     * Every join is a LEFT JOIN, so a requisition whose channel, requester, attendant, client or
     * team row is missing is still returned, with that side's alias columns set to NULL.
     */
    public static String joinTables = "solicitacoes"

            + " LEFT JOIN canais ON "
            + "solicitacoes.idChannel =  canais._id "

            + " LEFT JOIN solicitante ON "
            + "solicitacoes.requesterId = solicitante._id "

            + " LEFT JOIN atendente ON "
            + "solicitacoes.attendantId = atendente._id "

            + " LEFT JOIN clientes ON "
            + "solicitacoes.clientId = clientes._id "

            + " LEFT JOIN turma ON "
            + "solicitacoes.teamId = turma._id ";

    /**
     * teamId is used only by the join to turma and does not appear in projection.
     */
    public static String createTableSql =
            "CREATE TABLE solicitacoes ( "
            + "_id integer PRIMARY KEY, "
            + "idChannel integer, "
            + "descricao text, "
            + "dataCriacao text, "
            + "dataUltimaAlteracao text, "
            + "status text, "
            + "usuarioSolicitante integer, "
            + "usuarioPodeAtender integer, "
            + "podeSerCanceladaPeloSolicitante integer, "
            + "permiteComentariosPeloSolicitante integer, "
            + "existemRespostasPadroes integer, "
            + "usarSomenteRespostasPadroes integer, "
            + "requesterId integer, "
            + "attendantId integer, "
            + "clientId integer, "
            + "arquivado integer, "
            + "naoVisualizado integer, "
            + "souAtendente integer, "
            + "urlAnexo text, "
            + "teamId integer "
            + " ); ";

    /**
     * Each lookup table is keyed by _id, which the matching id column in solicitacoes references
     * in joinTables.
     */
    public static String createChannelTableSql =
            "CREATE TABLE canais ( "
            + "_id integer PRIMARY KEY, "
            + "nome text, "
            + "descricao text, "
            + "openImagemRepresentativa text, "
            + "tipo text "
            + " ); ";

    public static String createRequesterTableSql =
            "CREATE TABLE solicitante ( "
            + "_id integer PRIMARY KEY, "
            + "nome text, "
            + "openFotoUsuario text "
            + " ); ";

    public static String createAttendantTableSql =
            "CREATE TABLE atendente ( "
            + "_id integer PRIMARY KEY, "
            + "nome text, "
            + "openFotoUsuario text "
            + " ); ";

    public static String createClientTableSql =
            "CREATE TABLE clientes ( "
            + "_id integer PRIMARY KEY, "
            + "nome text, "
            + "openUrlFoto text "
            + " ); ";

    public static String createTeamTableSql =
            "CREATE TABLE turma ( "
            + "_id integer PRIMARY KEY, "
            + "nome text, "
            + "unidade text, "
            + "turno text "
            + " ); ";

    /**
     * A query on requisitionsUri reads through joinTables, where the projection's aliases exist.
     */
    @Override
    protected String getTables(Uri uri) {
        return requisitionsUri.equals(uri) ? joinTables : super.getTables(uri);
    }
}
