// Stand-in for EaseUI's SkipUtil (com.hyphenate.easeui.my_ui), not served here: the chat service is not here, so it only says so.
package com.hyphenate.easeui.my_ui;

import android.content.Context;
import android.widget.Toast;

public class SkipUtil {
    public static void openChart(Context context, String targetId) {
        Toast.makeText(context, "客服会话暂不可用", Toast.LENGTH_SHORT).show();
    }
}
