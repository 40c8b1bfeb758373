// Accessor (not Compose code): AndroidComposeView's last motion event, its relayout time and its
// simulated-event sender are private, so they are reached by name (on the view as a View: javac
// cannot read that Kotlin class's signature), as
// app.selectproduct.MainThreadTask (kind 10, the view's resend-motion-event runnable) uses them.
package androidx.compose.ui.platform;

import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AndroidComposeViews {
    private AndroidComposeViews() {
    }

    public static MotionEvent previousMotionEvent(View view) {
        return (MotionEvent) get(view, "previousMotionEvent");
    }

    public static long relayoutTime(View view) {
        return (Long) get(view, "relayoutTime");
    }

    public static void sendSimulatedEvent(View view, MotionEvent event, int action, long eventTime,
            boolean forceHover) {
        try {
            Method method = composeView().getDeclaredMethod("sendSimulatedEvent", MotionEvent.class,
                    int.class, long.class, boolean.class);
            method.setAccessible(true);
            method.invoke(view, event, action, eventTime, forceHover);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> composeView() throws ClassNotFoundException {
        return Class.forName("androidx.compose.ui.platform.AndroidComposeView");
    }

    private static Object get(View view, String name) {
        try {
            Field field = composeView().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
