// Stand-in for EaseUI's EaseUiApplication (com.hyphenate.easeui), not served here: a plain Application, no chat set up.
package com.hyphenate.easeui;

import android.app.Application;

public class EaseUiApplication extends Application {
}
