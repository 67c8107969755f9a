// Stand-in for androidx.multidex (not served by the registries here). Android 5.0 and later load
// every dex file natively, so install has nothing to do.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    public static void install(Context context) {
    }
}
