/*
 * View binding for a linear-layout root that holds a header component and a WebView; getRoot
 * returns the layout.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwLinearLayout;

public final class WebViewBinding implements ViewBinding {
    public final LcwLinearLayout root;
    public final HeaderComponentView headerView;
    public final WebView webView;

    public WebViewBinding(LcwLinearLayout root, HeaderComponentView headerView, WebView webView) {
        this.root = root;
        this.headerView = headerView;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
