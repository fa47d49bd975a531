/*
 * Immutable id and title; EventJsonBuilder.buildEventJson sends them as "idEvento" and "titulo".
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.events.payloads;

/**
 * What is sent to add, edit or delete an event. A new event has no id yet: the server gives it one.
 */
public class EventPayload {

    /**
     * An int cannot be null, so the caller picks a value for an event without one.
     */
    private final int id;
    private final String title;

    public EventPayload(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
