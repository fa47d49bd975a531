/*
 * Declares no methods; DataSource holds one, and getInstance supplies a RealmDatabase.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.storage;

public interface Database {
}
