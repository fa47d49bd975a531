/*
 * Events are handled in two ways. The methods taking a Context and User return at once, getEvents
 * with its list. The remote methods and getEventDetails take a token and hand their Event to
 * listener or their failure to errorListener.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ErrorListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.events.payloads.EventPayload;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import com.android.volley.Response;

import java.util.List;

public interface EventService {

    List<Event> getEvents(Context context, User user);

    void saveEvent(Context context, User user, Event event);

    void deleteEvent(Context context, User user, Event event);

    /**
     * Unlike saveEvent, appendEvent declares a checked Exception, so callers must handle its
     * failure.
     */
    void appendEvent(Context context, User user, Event event) throws Exception;

    void addEventRemote(String token, EventPayload eventPayload,
                        Response.Listener<Event> listener, ErrorListener errorListener);

    void editEventRemote(String token, EventPayload eventPayload,
                         Response.Listener<Event> listener, ErrorListener errorListener);

    void deleteEventRemote(String token, EventPayload eventPayload,
                           Response.Listener<Event> listener, ErrorListener errorListener);

    /**
     * The id is a String here, matching EventJsonBuilder.buildEventIdJson, while EventPayload
     * holds an int id.
     */
    void getEventDetails(String token, String idEvent,
                         Response.Listener<Event> listener, ErrorListener errorListener);

    void cancelEventRequest();
}
