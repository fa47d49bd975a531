/*
 * Throws a reported failure through ErrorParser first, then returns "resposta"; a response lacking
 * that field raises JSONException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnswerParser {

    public static String parse(JSONObject json) throws JSONException, DataException {
        ErrorParser.check(json);
        return json.getString("resposta");
    }
}
