// Stand-in for Fabric, the crash reporting host, which no registry here serves. It does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Takes any objects, returns void; Fabric's takes kits, returns Fabric.
     */
    public static void with(Context context, Object... kits) {
    }
}
