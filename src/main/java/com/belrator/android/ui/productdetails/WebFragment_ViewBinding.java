/*
 * Connects WebFragment's view fields and click handler to the inflated layout, and disconnects
 * them again. The constructor finds the web view and the three buttons by id and assigns the
 * fragment's fields. It routes each button's clicks through a debouncing listener to
 * target.onClick, and keeps each button view so unbind can later remove its listener. unbind can
 * succeed only once: it drops the target, nulls the fragment's view fields and detaches the three
 * listeners.
 */
package com.belrator.android.ui.productdetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;

public class WebFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a second unbind is detected.
     */
    private WebFragment target;

    private View backButtonView;

    private View forwardButtonView;

    private View refreshView;

    public WebFragment_ViewBinding(final WebFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout, and the description
        // string names the field in that error.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.web_back, "field 'backButton' and method 'onClick'");
        target.backButton = Utils.castView(view, R.id.web_back, "field 'backButton'", ImageView.class);
        backButtonView = view;
        // The back and forward buttons share one handler, target.onClick, which tells them apart
        // by view id.
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.web_forward, "field 'forwardButton' and method 'onClick'");
        target.forwardButton = Utils.castView(view, R.id.web_forward, "field 'forwardButton'", ImageView.class);
        forwardButtonView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The refresh button has no field on the fragment, only the click handler, so this view is
        // kept solely so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.web_refresh, "method 'onClick'");
        refreshView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WebFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.backButton = null;
        target.forwardButton = null;

        c_2.a(backButtonView, (View.OnClickListener)null);
        backButtonView = null;
        c_2.a(forwardButtonView, (View.OnClickListener)null);
        forwardButtonView = null;
        c_2.a(refreshView, (View.OnClickListener)null);
        refreshView = null;
    }
}
