/*
 * Keeps a per-user event cache as one JSON string in DataSource and calls the remote agenda API to
 * add, edit, delete and load event details. Cache methods read the stored list through loadEvents,
 * build a new list, turn it back into EventList JSON and overwrite the value stored under
 * EVENTS_CACHE_KEY in the store named from EVENTS_CACHE_NAME and the user. Remote methods build a
 * JSON payload, queue a POST on the NetworkClient singleton under an operation tag, and parse the
 * reply into an Event for the listener; build, parse and network failures go to the ErrorListener.
 * getEventDetails cancels any pending details request before queuing its own. The getEvents,
 * saveEvent and deleteEvent wrappers catch exceptions instead of passing them on.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EventJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EventListJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.EventListParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.EventParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ErrorListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.DataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.NetworkClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.events.payloads.EventPayload;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists.EventList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.JsonRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventServiceImpl extends BaseService implements EventService {

    private DataSource preferences;
    /**
     * Context kept from construction and used to reach the NetworkClient singleton in the remote
     * methods; cache methods use the context they are given instead.
     */
    private Context context;

    public EventServiceImpl(Context context) {
        this.context = context;
        this.preferences = DataSource.getInstance(context);
    }

    /**
     * Returns null when the cached JSON can't be parsed, but an empty list when nothing is cached,
     * so callers must handle both.
     */
    @Override
    public List<Event> getEvents(Context context, User user) {
        try {
            return loadEvents(context, user);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (DataException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Failures are printed and dropped; the caller gets no signal that the event was not cached.
     */
    @Override
    public void saveEvent(Context context, User user, Event event) {
        try {
            appendEvent(context, user, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like saveEvent, any failure is printed and otherwise ignored.
     */
    @Override
    public void deleteEvent(Context context, User user, Event event) {
        try {
            removeEvent(context, user, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new event goes first and cached events follow, so the newest is at the front: cache [B,
     * A] plus C gives [C, B, A]. Ids are not checked, so appending an event whose id is already
     * cached keeps both. Exceptions propagate to the caller.
     */
    @Override
    public void appendEvent(Context context, User user, Event event) throws Exception {
        DataSource dataSource = DataSource.getInstance(context);

        List<Event> list = new ArrayList<>();
        list.add(event);

        if (loadEvents(context, user) != null && !loadEvents(context, user).isEmpty()) {
            list.addAll(loadEvents(context, user));
        }

        EventList eventList = new EventList();
        eventList.setEvents(list);

        // The whole list is rewritten, replacing the earlier stored value.
        JSONObject mainObject = EventListJsonBuilder.buildEventListJson(eventList);

        dataSource.saveValue(dataSource.getKey(AppConstants.EVENTS_CACHE_NAME, user),
                AppConstants.EVENTS_CACHE_KEY, mainObject.toString());

    }

    /**
     * Keeps every cached event whose id differs from the given one, so all copies with that id go:
     * ids [3, 5, 3] minus 3 leave [5]. With no match the list is written back unchanged, and an
     * empty cache writes an empty list.
     */
    public void removeEvent(Context context, User user, Event event) throws Exception {
        DataSource dataSource = DataSource.getInstance(context);

        List<Event> list = new ArrayList<>();

        List<Event> eventList = loadEvents(context, user);

        for (Event eventItem : eventList) {
            if (eventItem.getId() != event.getId())
                list.add(eventItem);
        }

        EventList cacheEventList = new EventList();
        cacheEventList.setEvents(list);

        JSONObject mainObject = EventListJsonBuilder.buildEventListJson(cacheEventList);

        dataSource.saveValue(dataSource.getKey(AppConstants.EVENTS_CACHE_NAME, user),
                AppConstants.EVENTS_CACHE_KEY, mainObject.toString());
    }

    /**
     * Never returns null: a missing or empty stored value, which TextUtils.isEmpty treats alike,
     * gives an empty list, while malformed JSON throws JSONException.
     */
    public List<Event> loadEvents(Context context, User user)
            throws JSONException, DataException {
        DataSource dataSource = DataSource.getInstance(context);

        String value = dataSource.getValue(dataSource.getKey(AppConstants.EVENTS_CACHE_NAME, user),
                AppConstants.EVENTS_CACHE_KEY);
        List<Event> eventList = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            EventList parsedEvents = EventListParser.parse(new JSONObject(value));
            eventList = parsedEvents.getEvents();
        }
        return eventList;
    }

    /**
     * Any exception while building the payload is reported and nothing is queued.
     */
    @Override
    public void addEventRemote(String token, EventPayload eventPayload,
                                        final Response.Listener<Event>
                                                listener, final ErrorListener errorListener) {
        JSONObject payload = null;
        String url = null;

        try {
            payload = EventJsonBuilder.buildEventJson(token,
                    eventPayload);
            url = "https://app.example/api/Agenda/AdicionarEvento";
        } catch (Exception e) {
            errorListener.onExceptionResponse(e);
            return;
        }

        JsonRequest request = new JsonRequest(Request.Method.POST,
                url, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // The reply is parsed as an event list and the listener receives only its
                    // first event.
                    EventList eventList = EventListParser.parse(jsonObject);
                    listener.onResponse(eventList.getEvents().get(0));
                } catch (JSONException | DataException ex) {
                    errorListener.onExceptionResponse(ex);
                }
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onExceptionResponse(error);
            }
        });

        // Queued without a timeout argument under its own tag, so cancelEventRequest does not
        // cancel it.
        NetworkClient.getInstance(context).add(request,
                "REQUEST_ADD_EVENT");
    }

    /**
     * Same flow as addEventRemote, with the same payload builder but a different endpoint and tag.
     */
    @Override
    public void editEventRemote(String token, EventPayload eventPayload,
                                         final Response.Listener<Event>
                                                listener, final ErrorListener errorListener) {
        JSONObject payload = null;
        String url = null;
        try {
            payload = EventJsonBuilder.buildEventJson(token,
                    eventPayload);
            url = "https://app.example/api/Agenda/EditarEvento";
        } catch (Exception e) {
            errorListener.onExceptionResponse(e);
            return;
        }

        JsonRequest request = new JsonRequest(Request.Method.POST,
                url, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    EventList eventList = EventListParser.parse(jsonObject);
                    // The listener again receives only the first event of the parsed list.
                    listener.onResponse(eventList.getEvents().get(0));
                } catch (JSONException | DataException ex) {
                    errorListener.onExceptionResponse(ex);
                }
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onExceptionResponse(error);
            }
        });

        NetworkClient.getInstance(context).add(request,
                "REQUEST_EDIT_EVENT");
    }

    /**
     * The whole event payload is sent, not just its id, and the first event of the parsed reply
     * goes to the listener.
     */
    @Override
    public void deleteEventRemote(String token, EventPayload eventPayload,
                                  final Response.Listener<Event>
                                                listener, final ErrorListener errorListener) {
        JSONObject payload = null;
        String url = null;
        try {
            payload = EventJsonBuilder.buildEventJson(token,
                    eventPayload);
            url = "https://app.example/api/Agenda/ExcluirEvento";
        } catch (Exception e) {
            errorListener.onExceptionResponse(e);
            return;
        }

        JsonRequest request = new JsonRequest(Request.Method.POST,
                url, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    EventList eventList = EventListParser.parse(jsonObject);
                    listener.onResponse(eventList.getEvents().get(0));
                } catch (JSONException | DataException ex) {
                    errorListener.onExceptionResponse(ex);
                }
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onExceptionResponse(error);
            }
        });

        // Queued under a delete-only tag that no method in this class cancels.
        NetworkClient.getInstance(context).add(request,
                "REQUEST_DELETE_EVENT");
    }

    /**
     * The id is sent as given in the payload and written to the debug log.
     */
    @Override
    public void getEventDetails(String token, String idEvent, final Response.Listener<Event>
            listener, final ErrorListener errorListener) {
        JSONObject payload = null;
        try {
            payload = EventJsonBuilder.buildEventIdJson(token, idEvent);
            Log.d("Event Request", idEvent);
        } catch (JSONException ex) {
            errorListener.onExceptionResponse(ex);
            return;
        }

        JsonRequest request = new JsonRequest(Request.Method.POST,
                "https://app.example/api/agenda/BuscarDetalhesEvento", payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // The reply is parsed as a single event rather than as a list, unlike the add,
                    // edit and delete replies.
                    Event event = EventParser.parse(jsonObject);

                    listener.onResponse(event);

                    // The raw reply is logged only after the listener returns, and only if parsing
                    // succeeded.
                    Log.d("Event Response", jsonObject.toString());

                } catch (JSONException | DataException ex) {
                    errorListener.onExceptionResponse(ex);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onExceptionResponse(error);
            }
        });

        // A pending details request with the same tag is cancelled first, so when details are
        // asked for repeatedly only the latest request's callbacks should run.
        cancelEventRequest();

        NetworkClient.getInstance(context).add(request,
                "REQUEST_EVENT");
    }

    /**
     * Cancels only details requests; add, edit and delete requests use other tags and keep
     * running.
     */
    @Override
    public void cancelEventRequest() {
        NetworkClient.getInstance(context).cancelAll("REQUEST_EVENT");
    }

}
