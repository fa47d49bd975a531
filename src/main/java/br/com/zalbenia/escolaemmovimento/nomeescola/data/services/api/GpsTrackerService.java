/*
 * Declares no methods; AppComponent hands out an instance, and GpsTrackerServiceImpl implements
 * it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

public interface GpsTrackerService {
}
