/*
 * A news entry with a title; EventParser builds one from "idEvento" and "titulo", the names
 * EventListJsonBuilder writes back.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

public class Event extends NewsEntry {

    private final String title;

    public Event(int id, String title) {
        super(id);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
