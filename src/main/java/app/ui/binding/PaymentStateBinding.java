/*
 * Fills a state-message layout with two formatted string resources and wires click listeners on
 * the title and pay button. The constructor maps 7 slots, runs the secured-by check on the
 * included view, creates two ClickListeners that route back to onClick() with ids 1 and 2, and
 * calls invalidateAll(). No variables are accepted, so every formatted value comes from a fixed
 * literal. Each pass driven by the full-rebind bit 4 sets both listeners, the content text and the
 * title text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import com.belrator.android.R;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;
import listeners.ClickListener;
import app.util10.CompatUtil;

public final class PaymentStateBinding extends ViewDataBinding implements ClickCallback {
    public final TextView titleText;
    public final SDKCustomButton payButton;
    public final LinearLayout container;
    public long dirtyFlags;
    public final TextView amountText;
    public final TextView contentText;
    public final ClickListener bindChangeLambda;
    public final ClickListener obtainListenerPayClick;

    public PaymentStateBinding(View view) {
        // With no id map, all 7 slots come from the layout itself. Slot 6, the secured-by include,
        // may be null, hence the check below.
        this(view, mapBindings(null, view, 7, null, null));
    }

    private PaymentStateBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.titleText = (TextView) bindings[5];
        this.payButton = (SDKCustomButton) bindings[4];
        this.container = (LinearLayout) bindings[0];
        // Set to -1 here, then narrowed to 4 by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.payButton.setTag(null);
        this.container.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.amountText = textView;
        textView.setTag(null);
        TextView contentView = (TextView) bindings[2];
        this.contentText = contentView;
        contentView.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        Object securedBy = bindings[6];
        if (securedBy != null) {
            SecuredByBinding.bindSecuredBy((View) securedBy);
        }
        setRootTag(view);
        // bindChangeLambda carries id 1 and goes on the pay button. obtainListenerPayClick carries
        // id 2 and goes on the title.
        this.bindChangeLambda = new ClickListener(this, 1, 1);
        this.obtainListenerPayClick = new ClickListener(this, 2, 1);
        // Runs last so the listeners and views it relies on are already assigned.
        invalidateAll();
    }

    @Override
    public final void onClick(int id) {
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 6 covers bit 2 and the full-rebind bit 4. After invalidateAll(), dirty is 4, so 4 &
        // 6 = 4 and the title is formatted.
        long titleDirty = dirty & 6L;
        String title = titleDirty != 0L
                ? String.format(this.amountText.getResources().getString(R.string.obremex_sdk_state_message_title), "null 0") : null;
        // Listeners and the content message are set only on a full rebind.
        if ((dirty & 4L) != 0L) {
            this.titleText.setOnClickListener(this.obtainListenerPayClick);
            this.payButton.setOnClickListener(this.bindChangeLambda);
            TextView content = this.contentText;
            CompatUtil.setTextIfChanged(content,
                    String.format(content.getResources().getString(R.string.obremex_sdk_state_message_content), "Easy Paisa"));
        }
        if (titleDirty != 0L) {
            // The formatted title string is written into amountText, the same TextView whose
            // resources supplied the format.
            CompatUtil.setTextIfChanged(this.amountText, title);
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
            // Bit 4 meets both mask 6 and the listener check, so one pass rewrites everything.
            this.dirtyFlags = 4L;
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
