// Accessor (not data binding code): ViewDataBinding's pending-rebind flag, its queue of collected
// listeners and its root re-attach listener are private, and its WeakListener is package-private,
// so they are reached here (the private ones by name), as app.runner.BackgroundTask (kind 4, the
// binding's rebind runnable) uses them. Its protected view mapping and include table are reached here too
// for the bindings that no data-binding compiler generated (app.ui.binding), whose Kotlin companions
// can't name the protected nested IncludedLayouts.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Field;

public final class ViewDataBindings {
    private ViewDataBindings() {
    }

    public static void setPendingRebind(ViewDataBinding binding, boolean pending) {
        try {
            field("mPendingRebind").setBoolean(binding, pending);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ReferenceQueue<?> referenceQueue() {
        return (ReferenceQueue<?>) staticValue("sReferenceQueue");
    }

    public static View.OnAttachStateChangeListener rootReattachedListener() {
        return (View.OnAttachStateChangeListener) staticValue("ROOT_REATTACHED_LISTENER");
    }

    public static boolean isListener(Reference<?> reference) {
        return reference instanceof WeakListener;
    }

    public static void unregister(Reference<?> reference) {
        ((WeakListener<?>) reference).unregister();
    }

    /** ViewDataBinding.mapBindings, with the include table that includedLayouts made (or null). */
    public static Object[] mapBindings(DataBindingComponent component, View root, int count, Object includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, count, (ViewDataBinding.IncludedLayouts) includes, viewsWithIds);
    }

    /** A binding's table of included layouts: those of the view at binding slot [index]. */
    public static Object includedLayouts(int count, int index, String[] names, int[] indexes, int[] layoutIds) {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(count);
        includes.setIncludes(index, names, indexes, layoutIds);
        return includes;
    }

    /** Adds the views that the view at binding slot [index] includes to a table that includedLayouts made. */
    public static void addIncludes(Object includes, int index, String[] names, int[] indexes, int[] layoutIds) {
        ((ViewDataBinding.IncludedLayouts) includes).setIncludes(index, names, indexes, layoutIds);
    }

    /** ViewDataBinding.setRootTag, for the bindings that a module's binder mapper builds in place. */
    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    private static Object staticValue(String name) {
        try {
            return field(name).get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) {
        try {
            Field field = ViewDataBinding.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
