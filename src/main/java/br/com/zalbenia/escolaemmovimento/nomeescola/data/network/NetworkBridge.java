/*
 * Returns a new OkHttpClient with OkHttp's default settings on every call, ready to pass to
 * ServiceFactory.create; each client has its own connection pool.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.DataMapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.PreLoginService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.TokenStore;

import okhttp3.OkHttpClient;

public final class NetworkBridge {

    public static OkHttpClient create(TokenStore store, PreLoginService preLogin, DataMapper mapper) {
        return new OkHttpClient();
    }
}
