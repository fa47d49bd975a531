/*
 * Sets up process-wide services when the app starts and keeps one lazily built dependency
 * component. onCreate first injects this object through that component, then uses the injected
 * Calligraphy config. After that it loads preference defaults, registers activity lifecycle
 * callbacks and sets the default Realm configuration with its migration. Finally it initialises
 * Firebase and enables WebView debugging on debuggable builds.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import br.com.eem.ccr.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.component.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.component.AppComponentBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.module.ApplicationModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.storage.migration.DatabaseMigration;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class DefaultApplication extends MultiDexApplication {

    /**
     * Stays null until getComponent().inject(this) runs in onCreate, so initCalligraphy must not
     * be called before that injection.
     */
    @Inject
    CalligraphyConfig calligraphyConfig;
    private AppComponent component;
    private void initCalligraphy() {
        CalligraphyConfig.initDefault(calligraphyConfig);
    }
    /**
     * Builds the component on the first call and returns that same instance afterwards, so every
     * caller shares one object graph and one set of its singletons.
     */
    public AppComponent getComponent() {
        if (component == null) {
            ApplicationModule applicationModule = new ApplicationModule(this);
            component = AppComponentBuilder
                    .builder()
                    .applicationModule(applicationModule)
                    .build();
        }
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before initCalligraphy because injection is what fills calligraphyConfig.
        getComponent()
                .inject(this);

        // Fabric
        Fabric.with(this, new Crashlytics());

        initCalligraphy();

        // With readAgain set to false, defaults from R.xml.preferences are written only on the
        // first run and never overwrite values the user already saved.
        PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.preferences, false);

        registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks());

        // Realm.init has to run before the default configuration is set or any Realm is opened.
        Realm.init(getApplicationContext());
        // When schemaVersion is raised above the version stored in an existing Realm file, Realm
        // runs DatabaseMigration to bring that file up to the new schema.
        Realm.setDefaultConfiguration(
                new RealmConfiguration.Builder()
                        .name("br.com.eem.ccrdatabase.realm")
                        .schemaVersion(19)
                        .migration(new DatabaseMigration())
                        .build());

        FirebaseApp.initializeApp(getApplicationContext());

        // FLAG_DEBUGGABLE is a bit in the flags mask, so the AND is nonzero only for debuggable
        // builds. The KITKAT check exists because setWebContentsDebuggingEnabled is only available
        // from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (0 != (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private class EmptyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

    }
}
