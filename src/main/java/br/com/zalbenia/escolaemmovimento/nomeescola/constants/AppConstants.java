/*
 * Preferences-file names and keys; DataSource.getKey appends a user id to a name, so
 * ENTRIES_CACHE_NAME becomes "entries_" plus that id.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.constants;

public final class AppConstants {

    public static final String EVENTS_CACHE_NAME = "events_cache";
    public static final String EVENTS_CACHE_KEY = "events";
    public static final String ENTRIES_CACHE_NAME = "entries";
    public static final String ANSWERS_UPLOAD_KEY = "answers_upload";
    public static final String ANSWERS_REFRESH_KEY = "answers_refresh";
}
