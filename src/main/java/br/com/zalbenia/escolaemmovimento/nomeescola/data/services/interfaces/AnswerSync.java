/*
 * Passes an entry's answer for a user under a key; AnswerSyncImpl uses the key to choose the
 * preferences file it writes.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

public interface AnswerSync {

  void uploadAnswer(User user, NewsEntry entry, String key);

  void refreshAnswer(User user, NewsEntry entry, String key);
}
