/*
 * A view binding for a linear layout root that holds a header component and a WebView.
 */
package viewbinding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwLinearLayout;

public final class WebHeaderBinding implements ViewBinding {
    public final LcwLinearLayout root;
    public final HeaderComponentView header;
    public final WebView webView;

    /**
     * The arguments are the root, the header and the web view, in that order. Each is stored as
     * given, without null checks.
     */
    public WebHeaderBinding(LcwLinearLayout lcwLinearLayout, HeaderComponentView headerComponentView, WebView webView) {
        root = lcwLinearLayout;
        header = headerComponentView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
