/*
 * Defines the constants for the requisition comments table: its URIs, the sort order, the
 * projection and the creation SQL. The projection and the created columns match one to one.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.requisition;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.ProviderBase;

public class RequisitionCommentProvider extends ProviderBase {

    public static final Uri contentUri = Uri.parse("content://br.com.eem.ccr.requisitioncommentsprovider");

    public static final Uri commentsUri = Uri.withAppendedPath(contentUri, "comentarios");

    /**
     * Ascending order lists the oldest comment first. Dates that DATETIME cannot parse become
     * NULL, which SQLite sorts ahead of every dated row in ASC order.
     */
    public static String sortOrder = "DATETIME(dataCriacao) ASC";

    public static String[] projection = {
            "_id",
            "texto",
            "tipo",
            "usuarioCriouComentario",
            "idRequisition",
            "dataCriacao",
            "idUser",
            "urlAnexo",
            "nome",
            "openFotoUsuario"
    };

    /**
     * dataCriacao is stored as text, so sorting relies on SQLite parsing it with DATETIME.
     */
    public static String createTableSql =
            "CREATE TABLE comentarios ( "
            + "_id integer PRIMARY KEY, "
            + "texto text, "
            + "tipo integer, "
            + "usuarioCriouComentario integer, "
            + "idRequisition integer, "
            + "dataCriacao text, "
            + "idUser integer, "
            + "urlAnexo text, "
            + "nome text, "
            + "openFotoUsuario text "
            + " ); ";
}
