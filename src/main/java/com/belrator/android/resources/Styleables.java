package com.belrator.android.resources;

import com.belrator.android.R;

/** v1's styleables under the shrinker's name (in no file; written from its views): each attribute's index is its place in R. */
public final class Styleables {

    private Styleables() {
    }

    /** 0 the width-to-height ratio. */
    public static final int[] AspectRatioImageView = R.styleable.AspectRatioImageView;

    /** 0 the animation's duration, 1 the expandable view's layout, 2 expanded, 3 the header's layout. */
    public static final int[] LcwExpandableLayout = R.styleable.LcwExpandableLayout;
}
