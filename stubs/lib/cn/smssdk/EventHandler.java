// Stand-in for SMSSDK's EventHandler (cn.smssdk), not served here: the SMS result callback.
package cn.smssdk;

public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
