/*
 * The base of Event and FeedEntry; DataSource keys stored answers by concrete class and id, so
 * Event 3 and FeedEntry 3 stay apart.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news;

/**
 * An item of the news: its id and the answer the user gave to it.
 */
public class NewsEntry {

    private final int id;
    private String answer;

    public NewsEntry(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
