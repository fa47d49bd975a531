// Stand-in for the Realm database engine, whose native code can't run here. It opens no database.
package io.realm;

import android.content.Context;

public class Realm {

    public static void init(Context context) {
    }

    /**
     * Accepts null; Realm throws for a null configuration.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }
}
