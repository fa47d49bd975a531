/*
 * Each call returns a new builder; ApplicationModule needs its Application, so it must be set on
 * the builder before build().
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.component;

/**
 * Gives DefaultApplication the builder that Dagger generates for AppComponent.
 */
public final class AppComponentBuilder {

    public static DaggerAppComponent.Builder builder() {
        return DaggerAppComponent.builder();
    }
}
