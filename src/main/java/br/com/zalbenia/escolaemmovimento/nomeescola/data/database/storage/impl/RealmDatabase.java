/*
 * The Database that DataSource.getInstance creates; it adds no members of its own.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.storage.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.storage.Database;

public class RealmDatabase implements Database {
}
