/*
 * A mutable holder whose list is null until setEvents is called, as EventListParser does; the list
 * is kept as given, not copied.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import java.util.List;

public class EventList {

    private List<Event> events;

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }
}
