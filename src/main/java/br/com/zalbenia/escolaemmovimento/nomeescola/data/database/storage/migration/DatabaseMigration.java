package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.storage.migration;

import io.realm.RealmMigration;

/**
 * Schema version 19 is the first that DefaultApplication configures, so no step is needed yet.
 */
public class DatabaseMigration implements RealmMigration {
}
