/*
 * Supplies the graph with the Application itself as its Context, that Application's Resources and
 * a CalligraphyConfig; @Singleton makes each of them a single instance per component.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.module;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    Resources provideResources() {
        return application.getResources();
    }

    @Provides
    @Singleton
    CalligraphyConfig provideCalligraphyConfig() {
        // A builder with nothing set yields Calligraphy's default configuration.
        return new CalligraphyConfig.Builder().build();
    }
}
