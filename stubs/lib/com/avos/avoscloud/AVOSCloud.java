// Stand-in for LeanCloud's AVOSCloud (com.avos.avoscloud), not served here: nothing to set up.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
    public static void initialize(Context context, String applicationId, String clientKey) {
    }
}
