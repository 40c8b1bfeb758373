package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lcw.widget.LcwAppBarLayout;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

/**
 * The home screen (layout/fragment_home.xml): the super app's bar with its name, the search box,
 * the welcome-back line, the home pages' tabs and their pager. HomeBindingFunction builds it; the
 * search box's and the app name's frames are looked up here.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final LcwConstraintLayout root;
    public final LcwAppBarLayout abSuperApp;
    public final LcwConstraintLayout clHomeSearch;
    public final ConstraintLayout clWelcomeBack;
    public final LcwImageView ivBack;
    public final TabLayout tabLayout;
    public final LcwTextView tvAppName;
    public final LcwTextView tvSearch;
    public final LcwTextView tvWelcomeBack;
    public final ViewPager viewPager;
    /** The search box's frame and the app name's frame, which HomeFragment2 listens to. */
    public final View searchButton;
    public final View chatLayout;

    public FragmentHomeBinding(LcwConstraintLayout root, LcwAppBarLayout abSuperApp, LcwConstraintLayout clHomeSearch,
            ConstraintLayout clWelcomeBack, LcwImageView ivBack, TabLayout tabLayout, LcwTextView tvAppName,
            LcwTextView tvSearch, LcwTextView tvWelcomeBack, ViewPager viewPager) {
        this.root = root;
        this.abSuperApp = abSuperApp;
        this.clHomeSearch = clHomeSearch;
        this.clWelcomeBack = clWelcomeBack;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.tvAppName = tvAppName;
        this.tvSearch = tvSearch;
        this.tvWelcomeBack = tvWelcomeBack;
        this.viewPager = viewPager;
        this.searchButton = root.findViewById(R.id.searchButton);
        this.chatLayout = root.findViewById(R.id.chatLayout);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
