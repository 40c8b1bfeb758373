/*
 * View binding for a section made of an image, a title text and a recycler view inside a
 * constraint-layout root. All views are fixed at construction, and getRoot returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

public final class SectionBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    public final LcwImageView imageView;
    public final LcwRecyclerView recyclerView;
    public final LcwTextView titleText;

    public SectionBinding(LcwConstraintLayout root, LcwImageView imageView, LcwRecyclerView recyclerView,
                          LcwTextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
