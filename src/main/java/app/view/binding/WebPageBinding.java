/*
 * Binds a screen that pairs a WebView with a primary button, an image and a text under one
 * constraint-layout root. All fields are set once in the constructor. getRoot and getContainer
 * both return that same root, so either name reaches one view.
 */
package app.view.binding;

import android.view.View;
import android.webkit.WebView;

import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
    public final LcwConstraintLayout root;

    public final LcwButtonPrimary actionButton;

    public final LcwImageView imageView;

    public final LcwTextView textView;

    public final WebView webView;

    public WebPageBinding(LcwConstraintLayout root, LcwButtonPrimary actionButton,
                              LcwImageView imageView, LcwTextView textView,
                              WebView webView) {
        this.root = root;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.textView = textView;
        this.webView = webView;
    }

    /** The root under the name the dialog's touch handler (ViewTouchListener kind 4) reads it by. */
    public final LcwConstraintLayout getContainer() {
        return root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
