/*
 * View binding for a constraint-layout root that holds a second constraint layout and a text view,
 * each fixed at construction.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwTextView;

public final class DualLayoutBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    public final LcwConstraintLayout contentLayout;
    public final LcwTextView text;
    public final int type;

    public DualLayoutBinding(LcwConstraintLayout root, LcwConstraintLayout contentLayout, LcwTextView text,
                             int type) {
        this.type = type;
        this.root = root;
        this.contentLayout = contentLayout;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        // Both branches return root, so the stored type has no effect here.
        switch (this.type) {
            case 0: return root;
            default: return root;
        }
    }

}
