package com.belrator.android;

/** v1's resource tables under the shrinker's name (in no file; written from its views). */
public final class AppResources {

    private AppResources() {
    }

    /** v1's styleables: each attribute's index is its place in R. */
    public static final class Styleables {

        private Styleables() {
        }

        /** 0 the entries, 1 the prompt. */
        public static final int[] LcwFloatingTitleSpinner = R.styleable.LcwFloatingTitleSpinner;

        /** 0 the field's font, 1 the title's font (names of res/font). */
        public static final int[] LcwFonts = R.styleable.LcwFonts;
    }
}
