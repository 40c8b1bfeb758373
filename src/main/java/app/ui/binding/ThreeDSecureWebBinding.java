/*
 * Concrete binding for the 3-D Secure layout. Its only bound behaviour is a click listener on the
 * loading icon. The constructor maps 4 slots, creates the listener and calls invalidateAll().
 * executeBindings() attaches the listener when the full-rebind bit 2 is set. A click goes through
 * the ClickListener to onClick(), which calls closeSdk() on the fragment when one is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickCallback;
import com.belrator.android.R;
import com.obremex.obremex_sdk.ui.payment_methods.common.card.three_d_secure.ThreeDSecureWebViewFragment;
import listeners.ClickListener;

public final class ThreeDSecureWebBinding extends ThreeDSecureBinding implements ClickCallback {
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public final ClickListener retryClickListener;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_ID_MAP = viewIds;
        viewIds.put(R.id.three_d_secure_web_view, 2);
        viewIds.put(R.id.three_d_secure_web_view_loading, 3);
    }

    public ThreeDSecureWebBinding(View view) {
        this(view, mapBindings(null, view, 4, null, VIEW_ID_MAP));
    }

    private ThreeDSecureWebBinding(View view, Object[] bindings) {
        // The WebView and progress bar come from the id map at slots 2 and 3. The root at 0 and
        // the icon at 1 are filled by mapBindings without the map.
        super(null, view, (ImageView) bindings[1], (WebView) bindings[2], (ProgressBar) bindings[3]);
        // Set to -1 here, then narrowed to 2 by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1L;
        this.loadingIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Listener id 1. onClick() ignores the id, so any click routed here takes the same path.
        this.retryClickListener = new ClickListener(this, 1, 1);
        // Runs last, so the listener exists before the first pass attaches it.
        invalidateAll();
    }

    @Override
    public final void onClick(int id) {
        ThreeDSecureWebViewFragment baseSdkFragment = this.fragment;
        // Before the fragment is assigned, a click does nothing.
        if (baseSdkFragment != null) {
            baseSdkFragment.closeSdk();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll(), so the listener is attached on full rebinds.
        if ((dirty & 2L) != 0L) {
            this.loadingIcon.setOnClickListener(this.retryClickListener);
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
            // Replaces all flags with bit 2, the only bit executeBindings() checks.
            this.dirtyFlags = 2L;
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
}
