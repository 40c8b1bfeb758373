/*
 * View binding that holds a linear-layout root and its primary button; getRoot returns the root
 * layout.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwLinearLayout;

public final class ButtonBinding implements ViewBinding {
    public final LcwLinearLayout root;
    public final LcwButtonPrimary button;

    public ButtonBinding(LcwLinearLayout root, LcwButtonPrimary button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
