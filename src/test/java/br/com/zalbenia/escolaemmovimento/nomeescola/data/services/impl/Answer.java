/*
 * Test helper that collects a service's asynchronous reply, so a test can call a service and then
 * block on await for its value or its error.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ErrorListener;

import com.android.volley.Response;

/**
 * Takes what a service hands its listener or its error listener, running the main looper, where
 * Volley delivers, until one of them is called.
 */
class Answer<T> implements Response.Listener<T>, ErrorListener {

    private boolean done;
    private T value;
    private Exception error;

    @Override
    public void onResponse(T value) {
        this.value = value;
        done = true;
    }

    @Override
    public void onExceptionResponse(Exception error) {
        this.error = error;
        done = true;
    }

    T await() throws Exception {
        // Up to 500 rounds of idling the main looper and sleeping 20 ms, about 10 s in all,
        // because the reply is handed over only when the looper runs.
        for (int i = 0; i < 500 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails the test if neither callback ran; an error wins over a value and is rethrown as
        // is, so callers can use assertThrows on await.
        assertTrue("no answer in 10 s", done);
        if (error != null) {
            throw error;
        }
        return value;
    }
}
