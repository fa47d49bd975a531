/*
 * Dagger builds this graph from ApplicationModule and AppModule; because the component is
 * @Singleton, each @Singleton binding in those modules is made once and then shared by every call
 * on one component.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.component;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.module.AppModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.module.ApplicationModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.EntryStatusService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.interfaces.EventService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The app's dependency graph. It injects DefaultApplication and hands on the data layer's services.
 */
@Singleton
@Component(modules = {ApplicationModule.class, AppModule.class})
public interface AppComponent {

    // Fills the @Inject fields of the given application; DefaultApplicationTest expects its
    // calligraphyConfig to be set after startup.
    void inject(DefaultApplication application);

    GpsTrackerService gpsTrackerService();

    EventService eventService();

    EntryStatusService entryStatusService();
}
