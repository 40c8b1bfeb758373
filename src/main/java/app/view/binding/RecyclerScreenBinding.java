/*
 * Holds a screen with a title, a subtitle, an image and a list under one LcwConstraintLayout root.
 * The constructor stores each view as given and getRoot returns the root.
 */
package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

public final class RecyclerScreenBinding implements ViewBinding {
    public final LcwImageView imageView;

    public final LcwRecyclerView recyclerView;

    public final LcwConstraintLayout root;

    public final LcwTextView subtitleView;

    public final LcwTextView titleView;

    /**
     * Title comes second and subtitle last; both are LcwTextView, so swapping them still compiles
     * and shows the texts in the wrong places.
     */
    public RecyclerScreenBinding(LcwConstraintLayout lcwConstraintLayout, LcwTextView lcwTextView, LcwImageView lcwImageView, LcwRecyclerView lcwRecyclerView, LcwTextView lcwTextView2) {
        this.root = lcwConstraintLayout;
        this.titleView = lcwTextView;
        this.imageView = lcwImageView;
        this.recyclerView = lcwRecyclerView;
        this.subtitleView = lcwTextView2;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
