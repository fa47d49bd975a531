/*
 * Turns an EventList into {"eventos": [...]}, one object per event with its id and title; for
 * instance Event(3, "A") becomes {"idEvento":3,"titulo":"A"}.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.builders;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists.EventList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes an event list in the shape that EventListParser reads.
 */
public final class EventListJsonBuilder {

    public static JSONObject buildEventListJson(EventList eventList) throws JSONException {
        JSONArray events = new JSONArray();
        // The list must have been set, because the loop reads it directly; an empty list gives
        // "eventos": [].
        for (Event event : eventList.getEvents()) {
            events.put(new JSONObject()
                    .put("idEvento", event.getId())
                    .put("titulo", event.getTitle()));
        }
        return new JSONObject().put("eventos", events);
    }
}
