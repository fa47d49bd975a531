/*
 * getKey makes a per-user file name, getEntryKey names an entry by class and id, and saveEntry
 * joins the two to keep an entry's answer in the user's entries file; getInstance gives one shared
 * instance.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.managers;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.storage.Database;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.storage.impl.RealmDatabase;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

/**
 * Keeps string values in the app's SharedPreferences: a name is a preferences file, and a key a
 * value in it.
 */
public class DataSource {

    private static DataSource instance;

    private final Context context;
    private final Database database;

    public DataSource(Context context, Database database) {
        this.context = context;
        this.database = database;
    }

    /**
     * Keeps the application context rather than the caller's; later calls return the first
     * instance and ignore the context they pass.
     */
    public static synchronized DataSource getInstance(Context context) {
        if (instance == null) {
            instance = new DataSource(context.getApplicationContext(), new RealmDatabase());
        }
        return instance;
    }

    /**
     * The name of the given user's own copy of a preferences file.
     */
    public String getKey(String name, User user) {
        // User "42" and name "entries" give the file "entries_42".
        return name + "_" + user.getId();
    }

    /**
     * The key that an entry's answer is kept under: feed entries and events may share an id.
     */
    public static String getEntryKey(NewsEntry entry) {
        // An Event with id 7 gives "Event_7", and a FeedEntry with id 7 gives "FeedEntry_7".
        return entry.getClass().getSimpleName() + "_" + entry.getId();
    }

    public void saveValue(String name, String key, String value) {
        // apply updates memory at once and writes the file in the background; a null value removes
        // the key.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getValue(String name, String key) {
        // Returns null when the key was never saved or has been removed.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    public void saveEntry(User user, NewsEntry entry) {
        saveValue(getKey(AppConstants.ENTRIES_CACHE_NAME, user), getEntryKey(entry), entry.getAnswer());
    }
}
