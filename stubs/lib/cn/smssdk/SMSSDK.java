// Stand-in for SMSSDK (cn.smssdk), not served here: no SMS service, so no handler is ever called.
package cn.smssdk;

public class SMSSDK {
    public static void unregisterEventHandler(EventHandler handler) {
    }
}
