/*
 * Builds an Event from "idEvento" and "titulo"; org.json's getInt also accepts a numeric string,
 * so "12" reads as 12, and a missing field raises JSONException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventParser {

    public static Event parse(JSONObject json) throws JSONException, DataException {
        ErrorParser.check(json);
        return new Event(json.getInt("idEvento"), json.getString("titulo"));
    }
}
