/*
 * Receives the exception of a failed call made through EventService or EntryStatusService.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

public interface ErrorListener {

    void onExceptionResponse(Exception exception);
}
