/*
 * Implements GpsTrackerService by holding what it is built with: the shared NetworkClient, a
 * DataSource, a Retrofit instance and an endpoint string.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.DataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.NetworkClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;

import retrofit2.Retrofit;

public class GpsTrackerServiceImpl implements GpsTrackerService {

    private final NetworkClient networkClient;
    private final DataSource dataSource;
    private final Retrofit apiService;
    /**
     * DefaultApplicationTest reads this field by reflection and expects the api_gps_tracker string
     * resource, so renaming it breaks that test.
     */
    private final String endpoint;

    public GpsTrackerServiceImpl(NetworkClient networkClient, DataSource dataSource, Retrofit apiService,
                                 String endpoint) {
        this.networkClient = networkClient;
        this.dataSource = dataSource;
        this.apiService = apiService;
        this.endpoint = endpoint;
    }
}
