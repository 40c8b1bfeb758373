package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.home.LandingPageBindingFunction;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lcw.feature.precheckout.presentation.view.VideoRecyclerView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

/**
 * View binding of layout/fragment_landing_page.xml, which LandingPageBindingFunction builds: the
 * back button, the page's component list (read as recyclerView and as rvLandingPage), the
 * loading shimmer (also read as loadingView) and the toolbar title (also read as titleText).
 */
public final class FragmentLandingPageBinding implements ViewBinding {
    @NonNull
    private final LcwConstraintLayout rootView;
    @NonNull
    public final LcwImageView backButton;
    @NonNull
    public final VideoRecyclerView rvLandingPage;
    @NonNull
    public final VideoRecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerFrame;
    @NonNull
    public final ShimmerFrameLayout loadingView;
    @NonNull
    public final LcwTextView toolbarTitle;
    @NonNull
    public final LcwTextView titleText;

    public FragmentLandingPageBinding(@NonNull LcwConstraintLayout rootView, @NonNull LcwImageView ivBack,
            @NonNull VideoRecyclerView rvLandingPage, @NonNull ShimmerFrameLayout shimmerFrame,
            @NonNull LcwTextView toolbarTitle) {
        this.rootView = rootView;
        this.backButton = ivBack;
        this.rvLandingPage = rvLandingPage;
        this.recyclerView = rvLandingPage;
        this.shimmerFrame = shimmerFrame;
        this.loadingView = shimmerFrame;
        this.toolbarTitle = toolbarTitle;
        this.titleText = toolbarTitle;
    }

    @Override
    @NonNull
    public LcwConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds the landing page's root view; a missing view fails with its resource name. */
    @NonNull
    public static FragmentLandingPageBinding bind(@NonNull View view) {
        return LandingPageBindingFunction.INSTANCE.invoke(view);
    }
}
