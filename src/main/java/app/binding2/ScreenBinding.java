/*
 * View binding for a coordinator-layout screen that holds a recycler view with title, subtitle and
 * footer texts. getRoot returns the coordinator layout, and each child is fixed at construction.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwCoordinatorLayout;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

public final class ScreenBinding implements ViewBinding {
    public final LcwCoordinatorLayout root;
    public final LcwRecyclerView recyclerView;
    public final LcwTextView titleText;
    public final LcwTextView subtitleText;
    public final LcwTextView footerText;

    public ScreenBinding(LcwCoordinatorLayout root, LcwRecyclerView recyclerView, LcwTextView titleText,
                         LcwTextView subtitleText, LcwTextView footerText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
