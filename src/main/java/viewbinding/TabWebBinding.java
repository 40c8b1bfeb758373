/*
 * A view binding for a constraint layout root that holds a header component, a tab layout and a
 * WebView.
 */
package viewbinding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwConstraintLayout;

public final class TabWebBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    public final HeaderComponentView header;
    public final TabLayout tabs;
    public final WebView webView;

    /**
     * Takes the root and then its header, tabs and web view, in that order. Each is stored
     * unchanged in the public field of the same role.
     */
    public TabWebBinding(LcwConstraintLayout lcwConstraintLayout, HeaderComponentView headerComponentView, TabLayout tabLayout, WebView webView) {
        root = lcwConstraintLayout;
        header = headerComponentView;
        tabs = tabLayout;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
