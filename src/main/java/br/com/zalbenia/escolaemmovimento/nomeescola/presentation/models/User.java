/*
 * Immutable id and token; DataSource.getKey appends the id to a file name, so each user gets
 * separate preferences files.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

public class User {

    private final String id;
    private final String token;

    public User(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
