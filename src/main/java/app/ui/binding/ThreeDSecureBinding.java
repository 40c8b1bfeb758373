/*
 * Abstract binding for a 3-D Secure web page. It holds a loading icon, the WebView and a progress
 * bar, keeps the fragment as a plain field, and declares no local observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obremex.obremex_sdk.ui.payment_methods.common.card.three_d_secure.ThreeDSecureWebViewFragment;

public abstract class ThreeDSecureBinding extends ViewDataBinding {
    public final ImageView loadingIcon;
    public final WebView webView;
    public final ProgressBar progressBar;

    /**
     * ThreeDSecureWebBinding.onClick() reads this field and does nothing while it is null.
     */
    public ThreeDSecureWebViewFragment fragment;

    public ThreeDSecureBinding(DataBindingComponent component, View view, ImageView loadingIcon, WebView webView, ProgressBar progressBar) {
        super(component, view, 0);
        this.loadingIcon = loadingIcon;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    /** The web view under the name the 3-D Secure screen reads it by. */
    public final WebView getThreeDSecureWebView() {
        return webView;
    }
}
