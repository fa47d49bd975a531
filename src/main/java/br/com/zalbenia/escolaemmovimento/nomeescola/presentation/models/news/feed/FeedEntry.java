/*
 * An entry with only an id; its class name keeps its stored answers apart from an Event's.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

public class FeedEntry extends NewsEntry {

    public FeedEntry(int id) {
        super(id);
    }
}
