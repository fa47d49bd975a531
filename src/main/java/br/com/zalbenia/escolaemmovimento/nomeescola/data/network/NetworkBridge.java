package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.DataMapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.PreLoginService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.TokenStore;

import c.x;

public final class NetworkBridge {

    public static x create(TokenStore store, PreLoginService preLogin, DataMapper mapper) {
        return new x();
    }
}
