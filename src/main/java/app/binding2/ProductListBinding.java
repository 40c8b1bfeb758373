/*
 * Holds the views of a product list layout, as passed in: a primary button, six inner constraint
 * layouts, a nested outfits section binding, a header, six images, an outfit header view, two
 * recycler views, a shimmer placeholder and eleven text views. All of them sit under the
 * constraint layout that getRoot returns.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lcw.feature.precheckout.presentation.productlist.component.LcwHeaderOutfitView;
import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

import app.view.binding.ConstraintTextBinding;

public final class ProductListBinding implements binding.RootBinding {
    public final LcwConstraintLayout rootLayout;
    public final LcwButtonPrimary buttonPrimary;
    public final LcwConstraintLayout firstContainer;
    public final LcwConstraintLayout secondContainer;
    public final LcwConstraintLayout thirdContainer;
    public final LcwConstraintLayout fourthContainer;
    public final LcwConstraintLayout fifthContainer;
    /**
     * A nested binding rather than a view. Its own views are reached through it, not through
     * fields here.
     */
    public final ConstraintTextBinding outfitsSection;
    /**
     * A ConstraintLayout group whose visibility setting spreads to every view it references.
     */
    public final Group contentGroup;
    public final HeaderComponentView header;
    public final LcwImageView imageFirst;
    public final LcwImageView imageSecond;
    public final LcwImageView imageThird;
    public final LcwImageView imageFourth;
    public final LcwImageView imageFifth;
    public final LcwImageView imageSixth;
    public final LcwHeaderOutfitView headerOutfitView;
    public final LcwRecyclerView recyclerView;
    public final LcwRecyclerView secondRecyclerView;
    /**
     * A ShimmerFrameLayout from the shimmer library, which animates a shine over its children and
     * serves as a loading placeholder.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final LcwConstraintLayout sixthContainer;
    public final LcwTextView countText;
    public final LcwTextView discountText;
    public final LcwTextView footerText;
    public final LcwTextView hintText;
    public final LcwTextView labelText;
    public final LcwTextView badgeText;
    public final LcwTextView priceText;
    public final LcwTextView ratingText;
    public final LcwTextView titleText;
    public final LcwTextView subtitleText;
    public final LcwTextView descriptionText;

    /**
     * Arguments are stored strictly by position, with no null checks. The five LcwConstraintLayout
     * arguments after the root fill firstContainer to fifthContainer, and the one after the
     * shimmer layout becomes sixthContainer. The eleven text views fill countText through
     * descriptionText in field order. Swapping two arguments of the same type compiles but binds
     * the wrong views.
     */
    public ProductListBinding(LcwConstraintLayout lcwConstraintLayout, LcwButtonPrimary lcwButtonPrimary, LcwConstraintLayout lcwConstraintLayout2, LcwConstraintLayout lcwConstraintLayout3, LcwConstraintLayout lcwConstraintLayout4, LcwConstraintLayout lcwConstraintLayout5, LcwConstraintLayout lcwConstraintLayout6, ConstraintTextBinding constraintTextBinding, Group group, HeaderComponentView headerComponentView, LcwImageView lcwImageView, LcwImageView lcwImageView2, LcwImageView lcwImageView3, LcwImageView lcwImageView4, LcwImageView lcwImageView5, LcwImageView lcwImageView6, LcwHeaderOutfitView lcwHeaderOutfitView, LcwRecyclerView lcwRecyclerView, LcwRecyclerView lcwRecyclerView2, ShimmerFrameLayout shimmerFrameLayout, LcwConstraintLayout lcwConstraintLayout7, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3, LcwTextView lcwTextView4, LcwTextView lcwTextView5, LcwTextView lcwTextView6, LcwTextView lcwTextView7, LcwTextView lcwTextView8, LcwTextView lcwTextView9, LcwTextView lcwTextView10, LcwTextView lcwTextView11) {
        this.rootLayout = lcwConstraintLayout;
        this.buttonPrimary = lcwButtonPrimary;
        this.firstContainer = lcwConstraintLayout2;
        this.secondContainer = lcwConstraintLayout3;
        this.thirdContainer = lcwConstraintLayout4;
        this.fourthContainer = lcwConstraintLayout5;
        this.fifthContainer = lcwConstraintLayout6;
        this.outfitsSection = constraintTextBinding;
        this.contentGroup = group;
        this.header = headerComponentView;
        this.imageFirst = lcwImageView;
        this.imageSecond = lcwImageView2;
        this.imageThird = lcwImageView3;
        this.imageFourth = lcwImageView4;
        this.imageFifth = lcwImageView5;
        this.imageSixth = lcwImageView6;
        this.headerOutfitView = lcwHeaderOutfitView;
        this.recyclerView = lcwRecyclerView;
        this.secondRecyclerView = lcwRecyclerView2;
        this.shimmerLayout = shimmerFrameLayout;
        this.sixthContainer = lcwConstraintLayout7;
        this.countText = lcwTextView;
        this.discountText = lcwTextView2;
        this.footerText = lcwTextView3;
        this.hintText = lcwTextView4;
        this.labelText = lcwTextView5;
        this.badgeText = lcwTextView6;
        this.priceText = lcwTextView7;
        this.ratingText = lcwTextView8;
        this.titleText = lcwTextView9;
        this.subtitleText = lcwTextView10;
        this.descriptionText = lcwTextView11;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
