// Stand-in for EaseUI's EsaeUiLogin (com.hyphenate.easeui.my_ui), not served here: signs out of nothing.
package com.hyphenate.easeui.my_ui;

public class EsaeUiLogin {
    public static void signOut() {
    }
}
