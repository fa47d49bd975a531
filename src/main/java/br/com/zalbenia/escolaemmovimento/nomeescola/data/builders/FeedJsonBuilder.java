/*
 * Builds feed-message bodies: token "t", id 5 and answer "A" give
 * {"token":"t","idMensagem":5,"resposta":"A"}, and the update body is the status body plus
 * "resposta".
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.builders;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedJsonBuilder {

    public static JSONObject buildFeedStatusJson(String token, int id) throws JSONException {
        return new JSONObject()
                .put("token", token)
                .put("idMensagem", id);
    }

    public static JSONObject buildFeedUpdateJson(String token, int id, String answer)
            throws JSONException {
        return buildFeedStatusJson(token, id).put("resposta", answer);
    }
}
