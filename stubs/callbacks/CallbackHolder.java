// Stand-in for CameraX's shrunk cancel of a handler-posted task: the handler and the task posted
// on it, as app.runner.BackgroundTask (kind 21) removes the task; and of media3's deferred call on
// a player ([target]), as app.editor.DispatchRunnable (kind 3) sets its device volume.
package callbacks;

public class CallbackHolder {
    public final Object handler;
    public final Object runnable;
    public final Object target;

    public CallbackHolder(Object handler, Object runnable) {
        this.handler = handler;
        this.runnable = runnable;
        this.target = null;
    }

    public CallbackHolder(Object target) {
        this.handler = null;
        this.runnable = null;
        this.target = target;
    }
}
