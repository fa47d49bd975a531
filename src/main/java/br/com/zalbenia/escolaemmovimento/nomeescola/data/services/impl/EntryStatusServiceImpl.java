/*
 * Fetches and updates the answer status of a news entry through a remote API, picking the endpoint
 * and payload by whether the entry is a FeedEntry or any other NewsEntry, which is sent as an
 * event. Each call builds a JSON payload, queues a POST on the NetworkClient under a shared tag
 * with its own timeout, and on success parses the reply and persists the entry. It then hands a
 * result string to the caller's listener. Persisting saves the entry locally and, when it holds an
 * answer, pushes it through AnswerSync. Payload, parse and network failures all reach the
 * ErrorListener, and the tags let cancelStatusRequests drop pending calls of both kinds.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EventJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.FeedJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.AnswerParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.StatusParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ErrorListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.DataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.NetworkClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.AnswerSync;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.EntryStatusService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.StringUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.JsonRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryStatusServiceImpl extends BaseService implements
    EntryStatusService {

  /**
   * Local store that persistEntry writes to after every successful response.
   */
  private DataSource preferences;
  private NetworkClient requestManager;
  private AnswerSync answerSync;

  public EntryStatusServiceImpl(DataSource local,
      NetworkClient requestManager, AnswerSync answerSync) {
    this.preferences = local;
    this.requestManager = requestManager;
    this.answerSync = answerSync;
  }

  /**
   * If building the payload fails, the error is reported at once and no request is queued;
   * otherwise the listener or errorListener is called later from the network callback.
   */
  @Override public void fetchEntryStatus(final User user,
                                         final NewsEntry entry,
                                         final Response.Listener<String> listener,
                                         final ErrorListener errorListener) {
    JSONObject payload = null;
    String url = null;
    try {
      // A FeedEntry is sent with its numeric id; any other NewsEntry is treated as an event and
      // its id is sent as a string, e.g. 42 becomes "42".
      if (entry instanceof FeedEntry) {
        payload = FeedJsonBuilder.buildFeedStatusJson(user.getToken(), entry.getId());
        url = "https://app.example/api/comunicacao/BuscarStatusMensagem";
      } else {
        payload =
            EventJsonBuilder.buildEventIdJson(user.getToken(), Integer.toString(entry.getId()));
        url = "https://app.example/api/agenda/BuscarStatusEvento";
      }
    } catch (JSONException ex) {
      errorListener.onExceptionResponse(ex);
      return;
    }

    JsonRequest request = new JsonRequest(Request.Method.POST, url, payload, new Response.Listener<JSONObject>() {
      @Override public void onResponse(JSONObject responsePayload) {
        try {
          // The server's answer is put on the entry before persisting, so the saved copy and any
          // upload carry it; the listener is called only after persistence.
          String answer = AnswerParser.parse(responsePayload);
          entry.setAnswer(answer);
          persistEntry(user, entry);
          listener.onResponse(answer);
        } catch (JSONException | DataException ex) {
          errorListener.onExceptionResponse(ex);
        }
      }
    }, new Response.ErrorListener() {

      @Override public void onErrorResponse(VolleyError error) {
        errorListener.onExceptionResponse(error);
      }
    });
    // The tag groups fetches for cancelStatusRequests; the timeout is 20 seconds, passed as 20000
    // milliseconds.
    this.requestManager.add(request, "REQUEST_ITEM_STATUS",
        (int) TimeUnit.SECONDS.toMillis(20));
  }

  /**
   * Sends the entry's current answer; unlike fetchEntryStatus, the entry's answer is not replaced
   * from the reply, and the listener gets the StatusParser result instead.
   */
  @Override public void updateEntryStatus(final User user,
                                          final NewsEntry entry,
                                          final Response.Listener<String> listener,
                                          final ErrorListener errorListener) {
    JSONObject payload = null;
    String url = null;
    try {
      if (entry instanceof FeedEntry) {
        payload = FeedJsonBuilder.buildFeedUpdateJson(user.getToken(), entry.getId(),
            entry.getAnswer());
        url = "https://app.example/api/comunicacao/AtualizarStatusMensagem";
      } else {
        payload = EventJsonBuilder.buildStatusJson(user.getToken(), Integer.toString(entry.getId()),
            entry.getAnswer());
        url = "https://app.example/api/agenda/AtualizarStatusEvento";
      }
    } catch (JSONException ex) {
      errorListener.onExceptionResponse(ex);
      return;
    }

    JsonRequest request = new JsonRequest(Request.Method.POST, url, payload, new Response.Listener<JSONObject>() {

      @Override public void onResponse(JSONObject responsePayload) {
        try {
          String answer = StatusParser.parse(responsePayload);
          // The entry is saved with the answer that was just sent.
          persistEntry(user, entry);
          listener.onResponse(answer);
        } catch (JSONException | DataException ex) {
          errorListener.onExceptionResponse(ex);
        }
      }
    }, new Response.ErrorListener() {

      @Override public void onErrorResponse(VolleyError error) {
        errorListener.onExceptionResponse(error);
      }
    });
    // Updates get a longer timeout, 30000 milliseconds, and their own tag.
    this.requestManager.add(request, "UPDATE_ITEM_STATUS",
        (int) TimeUnit.SECONDS.toMillis(30));
  }

  /**
   * Cancels pending fetches and updates from this service; requests queued under other tags keep
   * running.
   */
  @Override public void cancelStatusRequests() {
    this.requestManager.cancelAll("REQUEST_ITEM_STATUS");
    this.requestManager.cancelAll("UPDATE_ITEM_STATUS");
  }

  /**
   * The entry is always saved locally first, so it stays saved even when syncing fails.
   */
  private void persistEntry(final User user, final NewsEntry entry) {
    preferences.saveEntry(user, entry);
    // An entry without an answer is saved but not uploaded or refreshed.
    if (StringUtils.isEmpty(entry.getAnswer())) {
      return;
    }

    try {
      // Upload runs before refresh; if upload throws, refresh is skipped. Sync errors are only
      // printed, so the caller's listener is still called.
      this.answerSync.uploadAnswer(user, entry, AppConstants.ANSWERS_UPLOAD_KEY);
      this.answerSync.refreshAnswer(user, entry, AppConstants.ANSWERS_REFRESH_KEY);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
