/*
 * Builds the JSON request bodies for event calls, each carrying the token plus "idEvento";
 * buildStatusJson extends the id body with "resposta", so the three shapes share their leading
 * fields.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.builders;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.events.payloads.EventPayload;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventJsonBuilder {

    public static JSONObject buildEventJson(String token, EventPayload eventPayload)
            throws JSONException {
        // A null title leaves "titulo" out, since JSONObject.put with a null value removes the
        // name.
        return new JSONObject()
                .put("token", token)
                .put("idEvento", eventPayload.getId())
                .put("titulo", eventPayload.getTitle());
    }

    public static JSONObject buildEventIdJson(String token, String id) throws JSONException {
        return new JSONObject()
                .put("token", token)
                .put("idEvento", id);
    }

    public static JSONObject buildStatusJson(String token, String id, String answer)
            throws JSONException {
        return buildEventIdJson(token, id).put("resposta", answer);
    }
}
