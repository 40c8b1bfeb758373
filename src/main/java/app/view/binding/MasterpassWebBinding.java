/*
 * Pairs a ConstraintLayout root with the single web view it contains; both are set once by the
 * constructor, and getRoot returns the root unchanged.
 */
package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.turkiye.view.MPWebView;

public final class MasterpassWebBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final MPWebView masterpassWebView;

    public MasterpassWebBinding(ConstraintLayout rootView, MPWebView masterpassWebView) {
        this.rootLayout = rootView;
        this.masterpassWebView = masterpassWebView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
