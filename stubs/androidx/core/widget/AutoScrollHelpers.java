// Accessor (not androidx.core code): AutoScrollHelper's animation flags, target view and
// shouldAnimate are package-private, and its private ClampedScroller's times, velocity and value curve are
// private (read here by name), as app.runner.BackgroundTask (kind 2, the helper's scroll animation
// runnable) steps them.
package androidx.core.widget;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AutoScrollHelpers {
    private AutoScrollHelpers() {
    }

    public static boolean isAnimating(AutoScrollHelper helper) {
        return helper.mAnimating;
    }

    public static void setAnimating(AutoScrollHelper helper, boolean animating) {
        helper.mAnimating = animating;
    }

    public static boolean needsReset(AutoScrollHelper helper) {
        return helper.mNeedsReset;
    }

    public static void setNeedsReset(AutoScrollHelper helper, boolean needsReset) {
        helper.mNeedsReset = needsReset;
    }

    public static boolean needsCancel(AutoScrollHelper helper) {
        return helper.mNeedsCancel;
    }

    public static void setNeedsCancel(AutoScrollHelper helper, boolean needsCancel) {
        helper.mNeedsCancel = needsCancel;
    }

    public static boolean shouldAnimate(AutoScrollHelper helper) {
        return helper.shouldAnimate();
    }

    public static View target(AutoScrollHelper helper) {
        return helper.mTarget;
    }

    public static Scroller scroller(AutoScrollHelper helper) {
        try {
            Field field = AutoScrollHelper.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            return new Scroller(field.get(helper));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The helper's ClampedScroller. */
    public static final class Scroller {
        private final Object scroller;

        Scroller(Object scroller) {
            this.scroller = scroller;
        }

        public long startTime() {
            return (Long) get("mStartTime");
        }

        public void setStartTime(long time) {
            set("mStartTime", time);
        }

        public long stopTime() {
            return (Long) get("mStopTime");
        }

        public void setStopTime(long time) {
            set("mStopTime", time);
        }

        public long deltaTime() {
            return (Long) get("mDeltaTime");
        }

        public void setDeltaTime(long time) {
            set("mDeltaTime", time);
        }

        public void setStopValue(float value) {
            set("mStopValue", value);
        }

        public int effectiveRampDown() {
            return (Integer) get("mEffectiveRampDown");
        }

        public float targetVelocityY() {
            return (Float) get("mTargetVelocityY");
        }

        public float valueAt(long currentTime) {
            try {
                Method method = scroller.getClass().getDeclaredMethod("getValueAt", long.class);
                method.setAccessible(true);
                return (Float) method.invoke(scroller, currentTime);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private Object get(String name) {
            try {
                return field(name).get(scroller);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private void set(String name, Object value) {
            try {
                field(name).set(scroller, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private Field field(String name) {
            try {
                Field field = scroller.getClass().getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
