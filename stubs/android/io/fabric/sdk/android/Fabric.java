/*
 * Stand-in for the crash-reporting SDK's entry point: a crash-reporting service is not rebuilt
 * here, so starting it does nothing and reports nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
