package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a bar item (layout reels_list_view_item) as the bar's group view reads them: the
 * icon container's holder (headerView), the type indicator's holder (firstView), the badge's
 * holder, the cover's holder (footerView) and the title (secondView).
 */
public final class StoryReelBinding implements ViewBinding {
    public final LinearLayout rootGroup;
    public final View headerView;
    public final View firstView;
    public final View badgeView;
    public final View footerView;
    public final TextView secondView;

    public StoryReelBinding(LinearLayout rootGroup, View headerView, View firstView, View badgeView,
            View footerView, TextView secondView) {
        this.rootGroup = rootGroup;
        this.headerView = headerView;
        this.firstView = firstView;
        this.badgeView = badgeView;
        this.footerView = footerView;
        this.secondView = secondView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootGroup;
    }
}
