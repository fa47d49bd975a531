/*
 * Builds a Retrofit on a fixed base URL, sending calls through the given OkHttpClient and
 * converting bodies with the given Gson; Retrofit rejects a base URL that does not end in "/".
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceFactory {

    public static Retrofit create(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
