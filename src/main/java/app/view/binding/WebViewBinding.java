/*
 * Holds a header component above a platform WebView inside one LcwLinearLayout root. The
 * constructor stores the three views as given and getRoot returns the root.
 */
package app.view.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwLinearLayout;

public final class WebViewBinding implements ViewBinding {
    public final HeaderComponentView headerView;

    public final LcwLinearLayout root;

    public final WebView webView;

    public WebViewBinding(LcwLinearLayout lcwLinearLayout, HeaderComponentView headerComponentView, WebView webView2) {
        this.root = lcwLinearLayout;
        this.headerView = headerComponentView;
        this.webView = webView2;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
