/*
 * Passes all arguments to Volley's JsonObjectRequest, which sends body as JSON, parses the reply
 * into a JSONObject for listener and reports failures to errorListener.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A request that posts a JSON object and gets one back.
 */
public class JsonRequest extends JsonObjectRequest {

    public JsonRequest(int method, String url, JSONObject body,
                       Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
