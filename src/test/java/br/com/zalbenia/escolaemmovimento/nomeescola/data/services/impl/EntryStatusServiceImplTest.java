/*
 * Exercises the entry status service against the in-memory API server: answers sent with
 * updateEntryStatus are read back with fetchEntryStatus. The test then checks what the service
 * wrote to the app's stores under the entries cache, answers upload and answers refresh names. It
 * reads them through a DataSource built on the same application, with keys made from the store
 * name and the user, plus the entry's key. A feed entry and an event share id 5, and each is
 * expected to read back its own answer, so the server and the stores must keep entry kinds apart.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import api.ApiServer;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.DataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.EntryStatusService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryStatusServiceImplTest {

  /**
   * The token must be non-empty, or the server answers TOKEN_INVALIDO before looking at the entry.
   */
  private static final User USER = new User("8", "token-8");

  private DataSource dataSource;
  private EntryStatusService service;

  @BeforeClass public static void startServer() throws Exception {
    ApiServer.start();
  }

  @Before public void setUp() {
    DefaultApplication application = (DefaultApplication) RuntimeEnvironment.getApplication();
    // Used only to read back what the service stored, through getKey and getEntryKey.
    dataSource = new DataSource(application, null);
    service = application.getComponent().entryStatusService();
  }

  @Test public void updatedAnswersComeBackPerEntryKindAndAreSavedAndSynced() throws Exception {
    // RESPONDIDO because the answer is non-empty; the server gives PENDENTE for an empty one.
    assertEquals("RESPONDIDO", update(new FeedEntry(5), "Sim"));
    assertEquals("RESPONDIDO", update(new Event(5, "Reunião"), "Não"));

    // Fresh objects with no answer set, so the loop below expects getAnswer to hold what fetch
    // brought back.
    NewsEntry feedEntry = new FeedEntry(5);
    NewsEntry event = new Event(5, "Reunião");
    assertEquals("Sim", fetch(feedEntry));
    assertEquals("Não", fetch(event));
    // Each fetched answer must appear in all three stores under this user and the entry's key.
    for (NewsEntry entry : new NewsEntry[] {feedEntry, event}) {
      assertEquals(entry.getAnswer(), saved(AppConstants.ENTRIES_CACHE_NAME, entry));
      assertEquals(entry.getAnswer(), saved(AppConstants.ANSWERS_UPLOAD_KEY, entry));
      assertEquals(entry.getAnswer(), saved(AppConstants.ANSWERS_REFRESH_KEY, entry));
    }
  }

  /**
   * Entry 6 is never updated, so the server returns an empty answer; it is expected in the entries
   * cache but absent from the upload and refresh stores.
   */
  @Test public void anEmptyAnswerIsSavedButNotSynced() throws Exception {
    NewsEntry entry = new FeedEntry(6);
    assertEquals("", fetch(entry));
    assertEquals("", saved(AppConstants.ENTRIES_CACHE_NAME, entry));
    assertNull(saved(AppConstants.ANSWERS_UPLOAD_KEY, entry));
    assertNull(saved(AppConstants.ANSWERS_REFRESH_KEY, entry));
  }

  /**
   * Sets the answer on the entry first, since updateEntryStatus takes no answer of its own;
   * returns the status the server sent back.
   */
  private String update(NewsEntry entry, String answer) throws Exception {
    entry.setAnswer(answer);
    Answer<String> status = new Answer<>();
    service.updateEntryStatus(USER, entry, status, status);
    return status.await();
  }

  private String fetch(NewsEntry entry) throws Exception {
    Answer<String> answer = new Answer<>();
    service.fetchEntryStatus(USER, entry, answer, answer);
    return answer.await();
  }

  /**
   * Expected to give null when the named store has no value for the entry, which the empty-answer
   * test relies on.
   */
  private String saved(String name, NewsEntry entry) {
    return dataSource.getValue(dataSource.getKey(name, USER), DataSource.getEntryKey(entry));
  }
}
