/*
 * Returns a new default Gson on each call, of the kind ServiceFactory.create takes.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import com.google.gson.Gson;

public final class GsonFactory {

    public static Gson create() {
        return new Gson();
    }
}
