/*
 * Holds the DataSource and base URL it is built with; NetworkBridge.create takes an instance as a
 * parameter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.DataSource;

public class PreLoginService {

    private final DataSource dataSource;
    private final String baseUrl;

    public PreLoginService(DataSource dataSource, String baseUrl) {
        this.dataSource = dataSource;
        this.baseUrl = baseUrl;
    }
}
