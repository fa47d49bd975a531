// Stand-in for Realm's migration type (see Realm).
package io.realm;

/**
 * No migrate method, unlike Realm's.
 */
public interface RealmMigration {
}
