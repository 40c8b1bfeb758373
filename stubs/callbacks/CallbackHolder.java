// Stand-in for CameraX's shrunk cancel of a handler-posted task: the handler and the task posted
// on it, as app.runner.BackgroundTask (kind 21) removes the task.
package callbacks;

public class CallbackHolder {
    public final Object handler;
    public final Object runnable;

    public CallbackHolder(Object handler, Object runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }
}
