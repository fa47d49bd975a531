/*
 * Wraps one Volley RequestQueue shared through getInstance; every request is tagged before it is
 * queued, and the timeout overload sets a retry policy first and then takes the same path.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.managers;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Sends requests through one Volley queue. Each request carries a tag, so it can be cancelled by
 * that name.
 */
public class NetworkClient {

    private static NetworkClient instance;

    private final RequestQueue requestQueue;

    public NetworkClient(Context context) {
        this.requestQueue = Volley.newRequestQueue(context);
    }

    public static synchronized NetworkClient getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkClient(context.getApplicationContext());
        }
        return instance;
    }

    public void add(Request request, String tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }

    /**
     * With Volley's default of one retry and a backoff multiplier of 1, a timeoutMs of 5000 gives
     * a first attempt of 5 s and a retry of 10 s.
     */
    public void add(Request request, String tag, int timeoutMs) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        add(request, tag);
    }

    /**
     * Requests cancelled this way deliver no response to their listeners.
     */
    public void cancelAll(String tag) {
        requestQueue.cancelAll(tag);
    }
}
