package app.view.binding;

import android.view.View;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Two constraint layouts, rootView and panelRoot, plus title and subtitle texts. Whatever the
 * variant holds, getRoot always returns rootView and never panelRoot.
 */
public final class DualPanelBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;

    public final LcwConstraintLayout rootView;

    public final LcwConstraintLayout panelRoot;

    public final LcwTextView subtitleText;

    public final LcwTextView titleText;

    public DualPanelBinding(LcwConstraintLayout rootView, LcwConstraintLayout panelRoot,
                             LcwTextView subtitleText, LcwTextView titleText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.panelRoot = panelRoot;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
