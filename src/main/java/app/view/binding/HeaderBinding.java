/*
 * Holds a linear root with a title, a HeaderComponentView and a list, all passed in by the caller
 * and fixed after construction. getRoot returns the root, with no variant to consult.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LcwTextView titleText;
    public final HeaderComponentView headerView;
    public final LcwRecyclerView listView;

    /**
     * Arguments are stored as given, including null.
     */
    public HeaderBinding(LinearLayout rootLayout, LcwTextView titleText, HeaderComponentView headerView, LcwRecyclerView listView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.headerView = headerView;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
