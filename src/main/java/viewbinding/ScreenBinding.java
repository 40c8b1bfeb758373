/*
 * A view binding for a screen whose ConstraintLayout root holds a header component, a tab layout
 * and a WebView.
 */
package viewbinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lcw.feature.view.header.HeaderComponentView;

public final class ScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HeaderComponentView header;
    public final TabLayout tabs;
    public final WebView webView;

    /**
     * Takes the root and then its three child views in that order, and keeps each one in its
     * public field for callers to read.
     */
    public ScreenBinding(ConstraintLayout constraintLayout, HeaderComponentView headerComponentView, TabLayout tabLayout, WebView webView) {
        root = constraintLayout;
        header = headerComponentView;
        tabs = tabLayout;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
