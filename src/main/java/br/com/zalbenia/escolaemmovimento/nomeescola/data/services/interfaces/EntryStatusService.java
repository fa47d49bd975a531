/*
 * Each status call takes a user and an entry and returns nothing: its String result goes to
 * listener, and a failure goes to errorListener.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ErrorListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

import com.android.volley.Response;

public interface EntryStatusService {

  void fetchEntryStatus(User user, NewsEntry entry, Response.Listener<String> listener,
      ErrorListener errorListener);

  void updateEntryStatus(User user, NewsEntry entry, Response.Listener<String> listener,
      ErrorListener errorListener);

  void cancelStatusRequests();
}
