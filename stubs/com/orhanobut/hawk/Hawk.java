// Stand-in for Hawk 1.x (com.orhanobut:hawk), which no registry here serves: only what
// MyApplication calls. Written from its callers, not from the library.
package com.orhanobut.hawk;

import android.content.Context;

public final class Hawk {

    /** The settings of the last build(); null until then. */
    static HawkBuilder settings;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder();
    }
}
