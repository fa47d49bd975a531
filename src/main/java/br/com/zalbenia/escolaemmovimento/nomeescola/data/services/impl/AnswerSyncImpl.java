/*
 * Upload and refresh both store the entry's answer locally in the same way; key picks the
 * preferences file, so answers kept under different keys never mix.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.DataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.AnswerSync;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

/**
 * Keeps each answer it is handed in DataSource, under the key it is given, per user and entry.
 */
public class AnswerSyncImpl implements AnswerSync {

  private final DataSource dataSource;

  public AnswerSyncImpl(DataSource dataSource) {
    this.dataSource = dataSource;
  }

  @Override public void uploadAnswer(User user, NewsEntry entry, String key) {
    keepAnswer(user, entry, key);
  }

  @Override public void refreshAnswer(User user, NewsEntry entry, String key) {
    keepAnswer(user, entry, key);
  }

  /**
   * Key "answers_upload", user "42" and an Event with id 7 write the answer to the file
   * "answers_upload_42" under "Event_7".
   */
  private void keepAnswer(User user, NewsEntry entry, String key) {
    dataSource.saveValue(dataSource.getKey(key, user), DataSource.getEntryKey(entry),
        entry.getAnswer());
  }
}
