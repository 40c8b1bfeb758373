package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.belrator.android.R;

/**
 * Binding for a bare fragment container. Nothing is bound; the flags only record whether j() has
 * run since the last d().
 */
public final class FragmentContainerBinding extends BaseFragmentContainerBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts at 0, since neither the field nor the constructor sets it. So i() reports nothing
     * pending until j() runs.
     */
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.obremex_sdk_fragment_container, 1);
    }

    @Override
    public final void d() {
        // Nothing is bound; only the pending flags are cleared.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public FragmentContainerBinding(int localFieldCount, View view, Object component) {
        super(localFieldCount, view, component);
    }
}
