/*
 * Built-in appearance values used as theme defaults: which element fills each header slot,
 * drawable ids for header icons, coaching-tip backgrounds, the error image and lens-picker icons,
 * plus ARGB colors and font resource ids. All members are static final and package-private, so
 * only code in this package reads them. Resource ids are boxed Integers so a default can be null,
 * as the title image is.
 */
package it.dralefen.sdk.internal;

import android.graphics.Color;

import it.dralefen.sdk.R;
import it.dralefen.sdk.DralefenHeaderStyleCenter;
import it.dralefen.sdk.DralefenHeaderStyleLeft;
import it.dralefen.sdk.DralefenHeaderStyleRight;

class DralefenThemeDefault {

    //
    // Header
    //

    static final DralefenHeaderStyleCenter defaultCenterStyle = DralefenHeaderStyleCenter.TITLE;
    /**
     * The left and right header slots default to a back button and a help button.
     */
    static final DralefenHeaderStyleLeft defaultLeftStyle = DralefenHeaderStyleLeft.BACK_BUTTON;
    static final DralefenHeaderStyleRight defaultRightStyle = DralefenHeaderStyleRight.HELP;
    /**
     * Null means there is no default title image, so the center slot falls back to the title
     * style.
     */
    static final Integer defaultTitleImage = null;

    // icons
    static final Integer backIcon = R.drawable.dralefen_ic_nav_back;
    /**
     * Ids of navigation and help icons. These are compile-time resource references, not loaded
     * drawables.
     */
    static final Integer settingsIcon = R.drawable.dralefen_ic_nav_settings;
    static final Integer helpIcon = R.drawable.dralefen_ic_help;

    // coaching tips
    static final Integer barcodeCoachingTipBackground = R.drawable.dralefen_bg_coaching_tip_barcode;
    /**
     * There is one coaching-tip background per lens kind: barcode, image match, visual search and
     * universal lens.
     */
    static final Integer imageMatchCoachingTipBackground = R.drawable.dralefen_bg_coaching_tip_image_match;
    static final Integer visualSearchCoachingTipBackground = R.drawable.dralefen_bg_coaching_tip_visual_search;
    static final Integer universalLensCoachingTipBackground = R.drawable.dralefen_bg_coaching_tip_universal_lens;

    // error images

    static final Integer errorImageIcon = R.drawable.dralefen_ic_error_image_type_system;

    //
    // Lens Picker
    //

    // open icons
    static final Integer barcodeLensOpenUnselectedIcon = R.drawable.dralefen_ic_nav_lenspicker_open_unselected_barcode;
    /**
     * Each lens kind has three open-state icons: unselected, selected and pressed. The universal
     * lens has no lens-picker icons in this class.
     */
    static final Integer barcodeLensOpenSelectedIcon = R.drawable.dralefen_ic_nav_lenspicker_open_selected_barcode;
    static final Integer barcodeLensOpenPressedIcon = R.drawable.dralefen_ic_nav_lenspicker_open_pressed_barcode;
    static final Integer imageMatchLensOpenUnselectedIcon = R.drawable.dralefen_ic_nav_lenspicker_open_unselected_imagematch;
    static final Integer imageMatchLensOpenSelectedIcon = R.drawable.dralefen_ic_nav_lenspicker_open_selected_imagematch;
    static final Integer imageMatchLensOpenPressedIcon = R.drawable.dralefen_ic_nav_lenspicker_open_pressed_imagematch;
    static final Integer visualSearchLensOpenUnselectedIcon = R.drawable.dralefen_ic_nav_lenspicker_open_unselected_visualsearch;
    static final Integer visualSearchLensOpenSelectedIcon = R.drawable.dralefen_ic_nav_lenspicker_open_selected_visualsearch;
    static final Integer visualSearchLensOpenPressedIcon = R.drawable.dralefen_ic_nav_lenspicker_open_pressed_visualsearch;

    /**
     * Alpha 255 is fully opaque. Both dark colors are opaque black and both light colors are
     * opaque white, so the primary and secondary defaults match.
     */
    static final Integer darkPrimaryColor = Color.argb(255, 0, 0, 0);
    static final Integer darkSecondaryColor = Color.argb(255, 0, 0, 0);
    static final Integer lightPrimaryColor = Color.argb(255, 255, 255, 255);
    static final Integer lightSecondaryColor = Color.argb(255, 255,255,255);

    // closed icons
    static final Integer barcodeLensClosedSelectedIcon = R.drawable.dralefen_ic_nav_lenspicker_closed_selected_barcode;
    /**
     * Closed-state icons exist only for selected and pressed, with no unselected variant.
     */
    static final Integer barcodeLensClosedPressedIcon = R.drawable.dralefen_ic_nav_lenspicker_closed_pressed_barcode;
    static final Integer imageMatchLensClosedSelectedIcon = R.drawable.dralefen_ic_nav_lenspicker_closed_selected_imagematch;
    static final Integer imageMatchLensClosedPressedIcon = R.drawable.dralefen_ic_nav_lenspicker_closed_pressed_imagematch;
    static final Integer visualSearchLensClosedSelectedIcon = R.drawable.dralefen_ic_nav_lenspicker_closed_selected_visualsearch;
    static final Integer visualSearchLensClosedPressedIcon = R.drawable.dralefen_ic_nav_lenspicker_closed_pressed_visualsearch;

    //
    // Colors
    //

    static final Integer accentBlueColor = Color.argb(255,0,118,255);
    static final Integer accentOrangeColor = Color.argb(255,255,86,48);
    static final Integer backgroundColor = Color.argb(255,250,250,251);
    static final Integer lightTextColor = Color.argb(255,255,255,255);
    static final Integer darkTextColor = Color.argb(255,0,0,0);
    static final Integer grayColor = Color.argb(255,142,142,147);

    //
    // Fonts
    //

    static final Integer headlineFontResource = R.font.global_headline_font;
    static final Integer titleFontResource = R.font.global_title_font;
    static final Integer primaryFontResource = R.font.global_primary_font;
    static final Integer secondaryFontResource = R.font.global_secondary_font;
}
