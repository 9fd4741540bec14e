// Stand-in for MobSDK (com.mob), not served here: nothing to set up.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
