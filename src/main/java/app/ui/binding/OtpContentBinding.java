/*
 * Binds one TextView to a message built from a string resource, with the OTP text formatted into
 * it. setOtpText() sets bit 1 and invalidateAll() sets bit 2. executeBindings() takes and clears
 * the flags under the instance lock, then, when either bit is set, formats the resource and writes
 * the result. The OTP view is found through the id map and handed to the base class unchanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrator.android.R;

import in.aabhasjindal.otptextview.OtpTextView;
import app.util10.CompatUtil;

public final class OtpContentBinding extends BaseOtpBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll() call replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public final TextView contentText;

    static {
        VIEW_ID_MAP.put(R.id.otpView, 2);
    }

    public OtpContentBinding(View view) {
        // mapBindings fills 3 slots: the root LinearLayout at 0, the message TextView at 1, and
        // the OTP view at 2, which the id map places there.
        this(view, mapBindings(null, view, 3, null, VIEW_ID_MAP));
    }

    private OtpContentBinding(View view, Object[] bindings) {
        super(null, view, (OtpTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.contentText = textView;
        textView.setTag(null);
        setRootTag(view);
        // Runs last, so the first pass formats the message even if setOtpText() is never called.
        invalidateAll();
    }

    /** The value formatted into the message (bit 1). */
    @Override
    public void setOtpText(String otpText) {
        this.otpText = otpText;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String content = null;
        String otpText = this.otpText;
        // Mask 3 is bit 1 or the full-rebind bit 2 set by invalidateAll().
        long changed = dirty & 3L;
        if (changed != 0L) {
            // otpText may still be null here. String.format renders a null argument as the text
            // null for a %s conversion.
            content = String.format(this.contentText.getResources().getString(R.string.obremex_sdk_otp_content_text), otpText);
        }
        if (changed != 0L) {
            CompatUtil.setTextIfChanged(this.contentText, content);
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
