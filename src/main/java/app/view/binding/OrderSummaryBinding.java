/*
 * Holds the views of an order-summary layout: an LcwConstraintLayout root, six constraint-layout
 * Groups, five images, a detail linear layout, eighteen texts and a separator. Every field is
 * public and final, set once from the matching constructor argument. getRoot returns the root
 * exactly as it was passed in, so callers read the child views straight from the fields without
 * any lookup or cast.
 */
package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;

public final class OrderSummaryBinding implements ViewBinding {

    public final LcwConstraintLayout rootLayout;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references together, so
     * toggling one group shows or hides a whole set of views at once.
     */
    public final Group groupOne;
    public final Group groupTwo;
    public final Group groupThree;
    public final Group groupFour;
    public final Group groupFive;
    public final Group groupSix;
    /**
     * The images and texts are declared with their concrete widget types, so callers use them
     * without casting, unlike the generic slots of the multi-layout bindings.
     */
    public final LcwImageView imageOne;
    public final LcwImageView imageTwo;
    public final LcwImageView imageThree;
    public final LcwImageView imageFour;
    public final LcwImageView imageFive;
    public final LcwLinearLayout detailList;
    public final LcwTextView textOne;
    public final LcwTextView textTwo;
    public final LcwTextView textThree;
    public final LcwTextView textFour;
    public final LcwTextView textFive;
    public final LcwTextView textSix;
    public final LcwTextView textSeven;
    public final LcwTextView textEight;
    public final LcwTextView textNine;
    public final LcwTextView textTen;
    public final LcwTextView textEleven;
    public final LcwTextView textTwelve;
    public final LcwTextView textThirteen;
    public final LcwTextView textFourteen;
    public final LcwTextView textFifteen;
    public final LcwTextView textSixteen;
    public final LcwTextView textSeventeen;
    public final LcwTextView textEighteen;
    public final LcwView separatorView;

    /**
     * Arguments are positional, and eighteen of them share the type LcwTextView. Swapping two
     * texts at a call site still compiles and silently mislabels the fields, so calls must follow
     * the declaration order above.
     */
    public OrderSummaryBinding(LcwConstraintLayout rootView, Group groupOne, Group groupTwo, Group groupThree,
        Group groupFour, Group groupFive, Group groupSix, LcwImageView imageOne, LcwImageView imageTwo,
        LcwImageView imageThree, LcwImageView imageFour, LcwImageView imageFive, LcwLinearLayout detailList,
        LcwTextView textOne, LcwTextView textTwo, LcwTextView textThree, LcwTextView textFour, LcwTextView textFive,
        LcwTextView textSix, LcwTextView textSeven, LcwTextView textEight, LcwTextView textNine, LcwTextView textTen,
        LcwTextView textEleven, LcwTextView textTwelve, LcwTextView textThirteen, LcwTextView textFourteen,
        LcwTextView textFifteen, LcwTextView textSixteen, LcwTextView textSeventeen, LcwTextView textEighteen,
        LcwView separatorView) {
        // No argument is checked, so a null value passes straight into its field.
        this.rootLayout = rootView;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.groupFour = groupFour;
        this.groupFive = groupFive;
        this.groupSix = groupSix;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.detailList = detailList;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.separatorView = separatorView;
    }

    @Override
    public final View getRoot() {
        // Returns the stored root as a View, as the ViewBinding interface requires.
        return rootLayout;
    }

}
