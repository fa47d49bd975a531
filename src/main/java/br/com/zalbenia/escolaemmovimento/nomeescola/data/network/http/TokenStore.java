/*
 * Holds the DataSource it is built with; NetworkBridge.create takes an instance as a parameter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.DataSource;

public class TokenStore {

    private final DataSource dataSource;

    public TokenStore(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
