// Accessor (not CircularProgressBar code): the indeterminate mode's handler, step runnable and
// direction are private in the served CircularProgressBar, so they are read by name, as
// app.runner.BackgroundTask (kind 8, the bar's indeterminate step) reads them; and app.progress.
// ProgressAnimatorListener (kind 0, the bar's progress animation) sets the indeterminate progress and angle.
package com.mikhaellopez.circularprogressbar;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class CircularProgressBars {
    private CircularProgressBars() {
    }

    public static Handler handler(CircularProgressBar bar) {
        return (Handler) get(bar, "indeterminateModeHandler");
    }

    public static Runnable indeterminateRunnable(CircularProgressBar bar) {
        return (Runnable) get(bar, "indeterminateModeRunnable");
    }

    public static CircularProgressBar.ProgressDirection direction(CircularProgressBar bar) {
        return (CircularProgressBar.ProgressDirection) get(bar, "progressDirectionIndeterminateMode");
    }

    public static void setDirection(CircularProgressBar bar, CircularProgressBar.ProgressDirection direction) {
        call(bar, "setProgressDirectionIndeterminateMode", CircularProgressBar.ProgressDirection.class, direction);
    }

    public static void setProgressIndeterminateMode(CircularProgressBar bar, float progress) {
        call(bar, "setProgressIndeterminateMode", float.class, progress);
    }

    public static void setStartAngleIndeterminateMode(CircularProgressBar bar, float angle) {
        call(bar, "setStartAngleIndeterminateMode", float.class, angle);
    }

    public static boolean isToRight(CircularProgressBar bar, CircularProgressBar.ProgressDirection direction) {
        return (Boolean) call(bar, "isToRight", CircularProgressBar.ProgressDirection.class, direction);
    }

    private static Object get(CircularProgressBar bar, String name) {
        try {
            Field field = CircularProgressBar.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(CircularProgressBar bar, String name, Class<?> type, Object arg) {
        try {
            Method method = CircularProgressBar.class.getDeclaredMethod(name, type);
            method.setAccessible(true);
            return method.invoke(bar, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
