/*
 * Holds a panel layout's root with its icon, its title text and a WebView, all set once by the
 * constructor; getRoot returns the root as given.
 */
package app.view.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

public final class WebPanelBinding implements ViewBinding {

    public final LcwConstraintLayout rootLayout;
    public final LcwImageView iconImage;
    public final LcwTextView titleText;
    /**
     * Declared as the platform's android.webkit WebView, not as one of the Lcw widget classes used
     * for the other views.
     */
    public final WebView contentWebView;

    public WebPanelBinding(LcwConstraintLayout rootView, LcwImageView iconImage, LcwTextView titleText,
        WebView contentWebView) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentWebView = contentWebView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
