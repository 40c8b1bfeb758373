/*
 * Wires KeyPadFragment's layout: it binds the barcode text field, and for each of the twelve
 * keypad buttons it finds the view and passes c_2.a the view and a ButterKnife
 * DebouncingOnClickListener that calls onClick. The back button also gets a long-click listener
 * calling onLongClick. Each button view is kept in a field so that unbind can pass null to c_2.a
 * for it, clear back's long-click listener and drop every reference. Missing ids make the
 * constructor fail, with the description string naming the bound method.
 */
package com.belrator.android.ui.barcode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class KeyPadFragment_ViewBinding implements Unbinder {
    private KeyPadFragment target;

    /**
     * These fields exist only so unbind can reach the same views the constructor wired.
     */
    private View keypad0View;

    private View keypad1View;

    private View keypad2View;

    private View keypad3View;

    private View keypad4View;

    private View keypad5View;

    private View keypad6View;

    private View keypad7View;

    private View keypad8View;

    private View keypad9View;

    /**
     * backView is the one view with both a click and a long-click listener, so unbind clears both.
     */
    private View backView;

    private View searchView;

    public KeyPadFragment_ViewBinding(final KeyPadFragment target, View source) {
        this.target = target;

        View view;
        target.barcodeText = Utils.findRequiredViewAsType(source, R.id.barcode_text, "field 'barcodeText'", LcwTextView.class);
        // findRequiredView fails when the id is absent; the text "method 'onClick'" appears in
        // that error.
        view = Utils.findRequiredView(source, R.id.keypad_0, "method 'onClick'");
        keypad0View = view;
        // DebouncingOnClickListener drops a click arriving before the previous click's re-enable
        // has run, so a very fast double tap may append a digit only once.
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // keypad_1 through keypad_9 follow the same pattern as keypad_0: find the view, keep it,
        // and forward debounced clicks to onClick.
        view = Utils.findRequiredView(source, R.id.keypad_1, "method 'onClick'");
        keypad1View = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.keypad_2, "method 'onClick'");
        keypad2View = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.keypad_3, "method 'onClick'");
        keypad3View = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.keypad_4, "method 'onClick'");
        keypad4View = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.keypad_5, "method 'onClick'");
        keypad5View = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.keypad_6, "method 'onClick'");
        keypad6View = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.keypad_7, "method 'onClick'");
        keypad7View = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.keypad_8, "method 'onClick'");
        keypad8View = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.keypad_9, "method 'onClick'");
        keypad9View = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description names both methods, since this view is bound to both.
        view = Utils.findRequiredView(source, R.id.keypad_back, "method 'onClick' and method 'onLongClick'");
        backView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The long-click listener is set directly on the view rather than through c_2.a.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The fragment's result is returned as is; it is always false.
                return target.onLongClick(p0);
            }
        });
        // Search shares onClick with the digits; the fragment's switch tells it apart by view id.
        view = Utils.findRequiredView(source, R.id.keypad_search, "method 'onClick'");
        searchView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KeyPadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the first unbind succeeds; target is cleared here, so a repeat throws.
        this.target = null;

        target.barcodeText = null;

        // Each click view gets null passed to c_2.a before its reference is dropped.
        c_2.a(keypad0View, (View.OnClickListener) null);
        keypad0View = null;
        c_2.a(keypad1View, (View.OnClickListener) null);
        keypad1View = null;
        c_2.a(keypad2View, (View.OnClickListener) null);
        keypad2View = null;
        c_2.a(keypad3View, (View.OnClickListener) null);
        keypad3View = null;
        c_2.a(keypad4View, (View.OnClickListener) null);
        keypad4View = null;
        c_2.a(keypad5View, (View.OnClickListener) null);
        keypad5View = null;
        c_2.a(keypad6View, (View.OnClickListener) null);
        keypad6View = null;
        c_2.a(keypad7View, (View.OnClickListener) null);
        keypad7View = null;
        c_2.a(keypad8View, (View.OnClickListener) null);
        keypad8View = null;
        c_2.a(keypad9View, (View.OnClickListener) null);
        keypad9View = null;
        c_2.a(backView, (View.OnClickListener) null);
        // The long-click listener is cleared separately, matching how it was set.
        backView.setOnLongClickListener(null);
        backView = null;
        c_2.a(searchView, (View.OnClickListener) null);
        searchView = null;
    }
}
