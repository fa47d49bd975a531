/*
 * Reads the "eventos" array, in the shape EventListJsonBuilder writes, into an EventList in the
 * array's order; EventParser checks every item too, so one item with "sucesso": false fails the
 * whole list.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists.EventList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventListParser {

    public static EventList parse(JSONObject json) throws JSONException, DataException {
        ErrorParser.check(json);
        // A missing "eventos" raises JSONException; an empty array gives an empty list.
        JSONArray items = json.getJSONArray("eventos");
        List<Event> events = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            events.add(EventParser.parse(items.getJSONObject(i)));
        }
        EventList eventList = new EventList();
        eventList.setEvents(events);
        return eventList;
    }
}
