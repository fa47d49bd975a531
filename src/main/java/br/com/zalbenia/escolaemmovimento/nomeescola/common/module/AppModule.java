/*
 * Dagger module that declares how the app's data-layer objects are built, each as a singleton
 * shared within its component. One RealmDatabase backs a single DataSource. That DataSource feeds
 * the token store, the pre-login service, answer sync and the status and GPS services. The token
 * store, pre-login service and data mapper produce the OkHttpClient, which is combined with Gson
 * into the Retrofit instance used by the GPS tracker service. Dagger resolves this order from the
 * parameters, so a provider can be reordered in the file without any effect.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.module;

import android.content.Context;
import android.content.res.Resources;

import br.com.eem.ccr.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.storage.impl.RealmDatabase;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.storage.Database;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.DataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.NetworkBridge;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.ServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.NetworkClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.TokenStore;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.PreLoginService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.DataMapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.AnswerSyncImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.EntryStatusServiceImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.EventServiceImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.GpsTrackerServiceImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.AnswerSync;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.EntryStatusService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.EventService;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@Module
public class AppModule {

    /**
     * Being a singleton, this is the only Database that provideDataSource receives, so every
     * DataSource user reads and writes through the same RealmDatabase.
     */
    @Provides
    @Singleton
    Database provideDatabaseHelper() {
        return new RealmDatabase();
    }

    /**
     * Receives the same singleton DataSource as the other providers, so tokens it stores are
     * visible to anything else using that DataSource.
     */
    @Provides
    @Singleton
    TokenStore provideSessionStore(DataSource dataSource) {
        return new TokenStore(dataSource);
    }

    /**
     * The base URL is read from the base_api_pre_login resource once, when the singleton is first
     * created. Later resource changes at runtime are not seen by this instance.
     */
    @Provides
    @Singleton
    PreLoginService providePreLoginService(DataSource dataSource, Context context) {

        String baseUrl = context.getResources().getString(R.string.base_api_pre_login);
        return new PreLoginService(dataSource, baseUrl);
    }

    /**
     * Sits at the centre of the graph: TokenStore, PreLoginService, AnswerSync, EntryStatusService
     * and GpsTrackerService all depend on the one instance returned here.
     */
    @Provides
    @Singleton
    DataSource provideDataSource(Context context, Database databaseHelper) {
        return new DataSource(context, databaseHelper);
    }

    /**
     * Shared by provideGpsTrackerService and provideEntryStatusService, which both get this same
     * instance.
     */
    @Provides
    @Singleton
    NetworkClient provideNetworkClient(Context context) {
        return new NetworkClient(context);
    }

    /**
     * The endpoint path comes from the api_gps_tracker resource. apiService is the Retrofit built
     * by provideApiService.
     */
    @Provides
    @Singleton
    GpsTrackerService provideGpsTrackerService(NetworkClient networkClient,
                                               Retrofit apiService,
                                               DataSource dataSource,
                                               Resources resources) {
        return new GpsTrackerServiceImpl(
                networkClient,
                dataSource,
                apiService,
                resources.getString(R.string.api_gps_tracker));
    }

    @Provides
    @Singleton
    EventService provideEventService(Context context) {
        return new EventServiceImpl(context);
    }

    /**
     * Its single instance is both exposed as AnswerSync and passed into EntryStatusServiceImpl.
     */
    @Provides
    @Singleton
    AnswerSync provideAnswerSync(DataSource dataSource) {
        return new AnswerSyncImpl(dataSource);
    }

    /**
     * The answerSync argument is the singleton from provideAnswerSync, so status checks and direct
     * answer syncing go through one object.
     */
    @Provides
    @Singleton
    EntryStatusService provideEntryStatusService(DataSource dataSource,
                                                 NetworkClient networkClient,
                                                 AnswerSync answerSync) {
        return new EntryStatusServiceImpl(dataSource, networkClient, answerSync);
    }

    /**
     * The OkHttpClient built here from the token store, pre-login service and mapper is the client
     * that provideApiService receives.
     */
    @Provides
    @Singleton
    OkHttpClient provideNetworkBridge(TokenStore store,
                                  PreLoginService preLogin,
                                  DataMapper mapper) {
        return NetworkBridge.create(store, preLogin, mapper);
    }

    /**
     * Dagger builds the Gson and the OkHttpClient first. Changing either provider changes every
     * Retrofit consumer, including GpsTrackerServiceImpl.
     */
    @Provides
    @Singleton
    Retrofit provideApiService(Gson gson, OkHttpClient client) {
        return ServiceFactory.create(gson, client);
    }

    @Provides
    @Singleton
    DataMapper provideDataMapper(Context context) {
        return new DataMapper();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return GsonFactory.create();
    }
}
