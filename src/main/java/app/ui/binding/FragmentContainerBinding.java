package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.belrator.android.R;

/**
 * Binding for a bare fragment container. Nothing is bound; the flags only record whether invalidateAll() has
 * run since the last executeBindings().
 */
public final class FragmentContainerBinding extends BaseFragmentContainerBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, since neither the field nor the constructor sets it. So hasPendingBindings() reports nothing
     * pending until invalidateAll() runs.
     */
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.obremex_sdk_fragment_container, 1);
    }

    @Override
    protected final void executeBindings() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentContainerBinding(int localFieldCount, View view, Object component) {
        super(localFieldCount, view, component);
    }
}
