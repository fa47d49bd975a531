/*
 * Tests the event service in two ways: local caching, where events are saved, listed and deleted
 * per user, and remote calls to the in-memory API server that add, edit, read and delete one
 * event. Remote calls report through Answer, which runs the main looper until the reply arrives,
 * so each step awaits before the next one uses its result. The local test expects the most
 * recently saved event first, deletion matched by event, and an unchanged list when the event was
 * never saved.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import api.ApiServer;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.events.payloads.EventPayload;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventServiceImplTest {

    /**
     * Remote calls take only the token, and the server rejects an empty one with TOKEN_INVALIDO.
     */
    private static final String TOKEN = "token-7";
    private static final User USER = new User("7", TOKEN);

    private Context context;
    private EventService service;

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    @Before
    public void setUp() {
        DefaultApplication application = (DefaultApplication) RuntimeEnvironment.getApplication();
        context = application;
        service = application.getComponent().eventService();
    }

    @Test
    public void cachesEventsNewestFirstAndDeletesOnlyTheMatchingOne() {
        Event meeting = new Event(1, "Reunião");
        service.saveEvent(context, USER, meeting);
        service.saveEvent(context, USER, new Event(2, "Passeio"));
        // Event 2 was saved last, so it is listed first: [2, 1].
        assertEquals(List.of(2, 1), ids(service.getEvents(context, USER)));

        service.deleteEvent(context, USER, meeting);
        assertEquals(List.of(2), ids(service.getEvents(context, USER)));
        // Deleting an event that was never saved must leave the cache as it is rather than fail.
        service.deleteEvent(context, USER, new Event(3, "Não guardado"));
        assertEquals(List.of(2), ids(service.getEvents(context, USER)));
    }

    @Test
    public void addsEditsReadsAndDeletesEventsOnTheServer() throws Exception {
        Answer<Event> added = new Answer<>();
        // Id 0 in the payload; the server assigns the next id from its counter and returns the new
        // event in the reply.
        service.addEventRemote(TOKEN, new EventPayload(0, "Reunião"), added, added);
        Event event = added.await();
        assertEquals("Reunião", event.getTitle());
        // Details are looked up by the id as a string, while edit and delete carry it in the
        // payload.
        String id = Integer.toString(event.getId());

        Answer<Event> edited = new Answer<>();
        service.editEventRemote(TOKEN, new EventPayload(event.getId(), "Reunião de pais"), edited,
                edited);
        assertEquals("Reunião de pais", edited.await().getTitle());

        Answer<Event> details = new Answer<>();
        service.getEventDetails(TOKEN, id, details, details);
        assertEquals("Reunião de pais", details.await().getTitle());

        Answer<Event> deleted = new Answer<>();
        // Title null, since the server finds the event only by id; the reply echoes the deleted
        // event.
        service.deleteEventRemote(TOKEN, new EventPayload(event.getId(), null), deleted, deleted);
        assertEquals(event.getId(), deleted.await().getId());

        // Once the event is deleted, the server answers EVENTO_NAO_ENCONTRADO with sucesso false,
        // which the service must turn into a DataException that await rethrows.
        Answer<Event> gone = new Answer<>();
        service.getEventDetails(TOKEN, id, gone, gone);
        assertEquals("EVENTO_NAO_ENCONTRADO", assertThrows(DataException.class, gone::await).getCode());
    }

    private static List<Integer> ids(List<Event> events) {
        List<Integer> ids = new ArrayList<>();
        for (Event event : events) {
            ids.add(event.getId());
        }
        return ids;
    }
}
