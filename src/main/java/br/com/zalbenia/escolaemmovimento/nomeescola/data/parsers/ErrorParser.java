/*
 * A package-private check that every parser in this package runs first.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;

import org.json.JSONObject;

final class ErrorParser {

    /**
     * Throws the failure that a response reports with "sucesso": false. A response without that
     * field, such as the cached event list, is taken as a success.
     */
    static void check(JSONObject json) throws DataException {
        if (!json.optBoolean("sucesso", true)) {
            // {"sucesso": false, "codigo": "E1", "mensagem": "m"} throws DataException("E1", "m",
            // 0); an absent code or message becomes "".
            throw new DataException(json.optString("codigo"), json.optString("mensagem"), 0);
        }
    }
}
