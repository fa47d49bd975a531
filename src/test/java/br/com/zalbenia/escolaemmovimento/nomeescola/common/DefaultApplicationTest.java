/*
 * Starts the app under Robolectric and checks that the Dagger graph is wired: injection has filled
 * calligraphyConfig, the GPS service got the right endpoint, and the other two services are the
 * concrete implementations.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.eem.ccr.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.component.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.EntryStatusServiceImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.EventServiceImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.GpsTrackerServiceImpl;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultApplicationTest {

    @Test
    public void startsAndHandsOnTheDataLayerServices() throws Exception {
        // Robolectric has already created the application and run its onCreate before the test
        // body starts.
        DefaultApplication application = (DefaultApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.calligraphyConfig);

        AppComponent component = application.getComponent();
        // endpoint is private, so the test opens it by reflection; renaming the field makes
        // getDeclaredField throw NoSuchFieldException.
        Field endpoint = GpsTrackerServiceImpl.class.getDeclaredField("endpoint");
        endpoint.setAccessible(true);
        assertEquals(application.getString(R.string.api_gps_tracker),
                endpoint.get(component.gpsTrackerService()));
        assertTrue(component.eventService() instanceof EventServiceImpl);
        assertTrue(component.entryStatusService() instanceof EntryStatusServiceImpl);
    }
}
