// Stand-in for Firebase, a Google service whose library needs Play services' resources that this
// build can't merge. It connects to nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    /**
     * Returns void; Firebase's returns the FirebaseApp.
     */
    public static void initializeApp(Context context) {
    }
}
