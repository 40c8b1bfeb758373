/*
 * Binds a layout with two icons, shows each icon only while its Boolean flag is true, and sends
 * their clicks back to a fragment. Each setter stores a value, ORs in its dirty bit under the lock
 * and requests a rebind. executeBindings() takes and clears the bits under the same lock, sets
 * visibility from the flags and attaches the click listeners on the first pass. onClick() branches
 * on the id each ClickListener was created with: 1 calls navigateUp() through the fragment and 2
 * calls closeSdk().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.base.PaymentMethodFragment;
import ui.header.BaseSdkFragment;

public final class ImageToggleBindingImpl extends androidx.databinding.ViewDataBinding implements callback.ClickCallback {

    /**
     * Bits: 1 view model, 2 first flag, 4 second flag, 8 first pass. The value is -1 until invalidateAll()
     * resets it to 8.
     */
    public long dirtyFlags = -1;
    public BaseSdkFragment<?, ?> viewModel;
    public Boolean firstEnabled;
    public Boolean secondEnabled;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final listeners.ClickListener secondClickListener;
    public final listeners.ClickListener firstClickListener;

    public ImageToggleBindingImpl(View root) {
        // mapBindings fills a three-slot array: 0 is the root ConstraintLayout and 1 and 2 are the
        // two icons.
        this(root, mapBindings(null, root, 3, null, null));
    }

    // Views are mapped once and handed in, since super() has to come first.
    private ImageToggleBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        firstIcon = (ImageView) bindings[1];
        firstIcon.setTag(null);
        secondIcon = (ImageView) bindings[2];
        secondIcon.setTag(null);
        setRootTag(root);
        // Created with ids 2 and 1, the two values onClick() branches on.
        secondClickListener = new listeners.ClickListener(this, 2, 1);
        firstClickListener = new listeners.ClickListener(this, 1, 1);
        // Runs after both listeners exist, because the first pass, on bit 8, attaches them.
        invalidateAll();
    }

    @Override
    public void onClick(int sourceId) {
        // Ids other than 1 and 2 are ignored, and a null viewModel also makes a click do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                BaseSdkFragment<?, ?> fragment = viewModel;
                if (fragment != null) {
                    fragment.closeSdk();
                }
            }
        } else {
            PaymentMethodFragment<?, ?> paymentFragment = viewModel;
            if (paymentFragment != null) {
                paymentFragment.M1().navigateUp();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        Boolean fEnabled = null;
        Boolean sEnabled = null;
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        fEnabled = firstEnabled;
        sEnabled = secondEnabled;

        // Mask 10 is bits 2 and 8, so the first icon is updated when its flag was set or on the
        // first pass.
        long firstFlags = flags & 10;
        boolean fOn = false;
        int fVisibility = 0;
        if (firstFlags != 0) {
            fOn = fEnabled != null && fEnabled;
            if ((flags & 10) != 0) {
                if (fOn) {
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. A null flag counts as false, so the icon stays
            // hidden until it is set to true.
            fVisibility = fOn ? 0 : 8;
        }

        // Mask 12 is bits 4 and 8, so the second icon follows the same rule using its own flag.
        long secondFlags = flags & 12;
        boolean sOn = true;
        int sVisibility = 0;
        if (secondFlags != 0) {
            sOn = sEnabled != null && sEnabled;
            if ((flags & 12) != 0) {
                if (sOn) flags |= 128L;
                else flags |= 64L;
            }
            sVisibility = sOn ? 0 : 8;
        }

        // Listeners are attached only on a pass that includes bit 8. Only invalidateAll() sets
        // that bit; no setter does.
        if ((flags & 8) != 0) {
            firstIcon.setOnClickListener(firstClickListener);
            secondIcon.setOnClickListener(secondClickListener);
        }

        // Example: setSecondEnabled(true) after the first pass leaves flags at 4. Since 4 & 10 is
        // 0, the first icon is untouched. Since 4 & 12 is 4, the second icon becomes visible.
        if ((flags & 10) != 0) firstIcon.setVisibility(fVisibility);
        if ((flags & 12) != 0) secondIcon.setVisibility(sVisibility);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits instead of OR-ing into them. Bit 8 alone still refreshes
            // both icons, because 8 is in both mask 10 and mask 12.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notification returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so the variables can be set only through the typed setters
        // below.
        return false;
    }

    public final void setFirstEnabled(Boolean value) {
        firstEnabled = value;
        synchronized (this) {
            // Set under the same lock executeBindings() uses to take and clear the bits, so the
            // change lands either in a pass already running or in the next one.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    public final void setSecondEnabled(Boolean value) {
        secondEnabled = value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    public final void setViewModel(BaseSdkFragment<?, ?> value) {
        viewModel = value;
        synchronized (this) {
            // Bit 1 is in no mask used by executeBindings(), so this triggers no view update. The click handlers
            // read viewModel at click time.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
}
