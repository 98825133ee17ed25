// Stand-in for SMSSDK (not served): receives the outcome of an SMS verification step.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
