package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.DataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.NetworkClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;

import f.n;

public class GpsTrackerServiceImpl implements GpsTrackerService {

    private final NetworkClient networkClient;
    private final DataSource dataSource;
    private final n apiService;
    private final String endpoint;

    public GpsTrackerServiceImpl(NetworkClient networkClient, DataSource dataSource, n apiService,
                                 String endpoint) {
        this.networkClient = networkClient;
        this.dataSource = dataSource;
        this.apiService = apiService;
        this.endpoint = endpoint;
    }
}
