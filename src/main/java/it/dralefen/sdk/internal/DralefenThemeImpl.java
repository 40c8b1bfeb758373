/*
 * Keeps theme overrides in one string-keyed map and answers typed getters from it: header styles,
 * resource ids for icons, backgrounds and fonts, ARGB colors, and texts. The DralefenTheme setters
 * are the only writers, and every getter reads the current map, so an override shows up from the
 * next getter call on. The lens picker methods combine per-state icon lookups into
 * StateListDrawables, and the close-button methods combine color pairs into ColorStateLists. Each
 * of these is built fresh per call from the map as it is at that moment. The system error image is
 * the one value decoded here, through the Resources given to the constructor.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.graphics.drawable.VectorDrawableCompat;

import it.dralefen.sdk.DralefenHeaderStyleCenter;
import it.dralefen.sdk.DralefenHeaderStyleLeft;
import it.dralefen.sdk.DralefenHeaderStyleRight;
import it.dralefen.sdk.DralefenTheme;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Theme values held in one key/value map. Each getter returns the override set through the
 * DralefenTheme setters if there is one, otherwise a DralefenThemeDefault value or a built-in English
 * text.
 */
public class DralefenThemeImpl implements DralefenTheme {

    /**
     * Log tag passed to dralefenLogger.e by the three header style getters when a stored style
     * name does not parse.
     */
    private static final String TAG = "Dralefen";

    // Appearance
    private static final String appearance_headerStyle_left = "appearance_headerStyle_left";
    /**
     * Each key constant's text equals its own name. A caller must pass that same text to a setter,
     * for example setAppearanceStyle("appearance_headerStyle_right", style), for the matching
     * getter to see it.
     */
    private static final String appearance_headerStyle_right = "appearance_headerStyle_right";
    private static final String appearance_headerStyle_center = "appearance_headerStyle_center";

    // Imagery
    private static final String bg_coachingTip_barcode = "bg_coachingTip_barcode";
    /**
     * Imagery keys hold resource ids written with setResourceId. Background and icon getters
     * return the id as is, and the lens picker getters inflate it into a drawable.
     */
    private static final String bg_coachingTip_imageMatch = "bg_coachingTip_imageMatch";
    private static final String bg_coachingTip_visualSearch = "bg_coachingTip_visualSearch";
    private static final String bg_coachingTip_universalLens = "bg_coachingTip_universalLens";
    private static final String bg_nav_stripImage = "bg_nav_stripImage";
    private static final String error_image_type_system = "error_image_type_system";
    private static final String ic_nav_back = "ic_nav_back";
    private static final String ic_help = "ic_help";
    private static final String ic_nav_settings = "ic_nav_settings";
    private static final String ic_nav_lensPicker_open_unselected_barcode = "ic_nav_lensPicker_open_unselected_barcode";
    private static final String ic_nav_lensPicker_open_selected_barcode = "ic_nav_lensPicker_open_selected_barcode";
    private static final String ic_nav_lensPicker_open_pressed_barcode = "ic_nav_lensPicker_open_pressed_barcode";
    private static final String ic_nav_lensPicker_open_unselected_imageMatch = "ic_nav_lensPicker_open_unselected_imageMatch";
    private static final String ic_nav_lensPicker_open_selected_imageMatch = "ic_nav_lensPicker_open_selected_imageMatch";
    private static final String ic_nav_lensPicker_open_pressed_imageMatch = "ic_nav_lensPicker_open_pressed_imageMatch";
    private static final String ic_nav_lensPicker_open_unselected_visualSearch = "ic_nav_lensPicker_open_unselected_visualSearch";
    private static final String ic_nav_lensPicker_open_selected_visualSearch = "ic_nav_lensPicker_open_selected_visualSearch";
    private static final String ic_nav_lensPicker_open_pressed_visualSearch = "ic_nav_lensPicker_open_pressed_visualSearch";
    /**
     * The closed lens picker has only selected and pressed keys per lens. Its normal state shows
     * the selected icon, so no unselected key exists for it.
     */
    private static final String ic_nav_lensPicker_closed_selected_barcode = "ic_nav_lensPicker_closed_selected_barcode";
    private static final String ic_nav_lensPicker_closed_pressed_barcode = "ic_nav_lensPicker_closed_pressed_barcode";
    private static final String ic_nav_lensPicker_closed_selected_imageMatch = "ic_nav_lensPicker_closed_selected_imageMatch";
    private static final String ic_nav_lensPicker_closed_pressed_imageMatch = "ic_nav_lensPicker_closed_pressed_imageMatch";
    private static final String ic_nav_lensPicker_closed_selected_visualSearch = "ic_nav_lensPicker_closed_selected_visualSearch";
    private static final String ic_nav_lensPicker_closed_pressed_visualSearch = "ic_nav_lensPicker_closed_pressed_visualSearch";

    // Colors
    private static final String global_accent_color = "global_accent_color";
    /**
     * Color keys hold ARGB ints from setARGBColor. They are returned boxed, with no parsing or
     * validation.
     */
    private static final String global_error_color = "global_error_color";
    private static final String global_primaryBackground_color = "global_primaryBackground_color";
    private static final String global_secondaryForeground_color = "global_secondaryForeground_color";
    private static final String global_secondaryBackground_color = "global_secondaryBackground_color";
    private static final String global_primaryForeground_color = "global_primaryForeground_color";
    /**
     * These four close-button keys are never returned one by one. They are read in pairs by the
     * two ColorStateList builders further down.
     */
    private static final String lens_btn_picker_close_background_color = "lens_btn_picker_close_background_color";
    private static final String lens_btn_picker_close_tint_color = "lens_btn_picker_close_tint_color";
    private static final String lens_btn_picker_close_background_selection_color = "lens_btn_picker_close_background_selection_color";
    private static final String lens_btn_picker_close_selection_tint_color = "lens_btn_picker_close_selection_tint_color";


    // Strings
    private static final String error_string_type_image_headline = "error_string_type_image_headline";
    /**
     * String keys hold texts from setString. Without an override, the getters return fixed English
     * literals, not Android string resources.
     */
    private static final String error_string_type_image_subtitle = "error_string_type_image_subtitle";
    private static final String error_string_type_system_headline = "error_string_type_system_headline";
    private static final String error_string_type_system_subtitle = "error_string_type_system_subtitle";
    private static final String string_appTitle = "string_appTitle";
    private static final String string_coachingTip_body_barcode = "string_coachingTip_body_barcode";
    private static final String string_coachingTip_body_imageMatch = "string_coachingTip_body_imageMatch";
    private static final String string_coachingTip_body_visualSearch = "string_coachingTip_body_visualSearch";
    private static final String string_coachingTip_body_universal = "string_coachingTip_body_universal";
    private static final String string_coachingTip_headline_barcode = "string_coachingTip_headline_barcode";
    private static final String string_coachingTip_headline_imageMatch = "string_coachingTip_headline_imageMatch";
    private static final String string_coachingTip_headline_visualSearch = "string_coachingTip_headline_visualSearch";
    private static final String string_coachingTip_headline_universal = "string_coachingTip_headline_universal";
    private static final String string_lens_barcode = "string_lens_barcode";
    private static final String string_lens_imageMatch = "string_lens_imageMatch";
    private static final String string_lens_visualSearch = "string_lens_visualSearch";

    // Fonts
    private static final String global_primary_font = "global_primary_font";
    /**
     * Font keys hold resource ids. The getters return them as ids and never load a typeface here.
     */
    private static final String global_secondary_font = "global_secondary_font";
    private static final String global_headline_font = "global_headline_font";
    private static final String global_title_font = "global_title_font";

    /**
     * Filled by DralefenInjector in the constructor. Inside this class it is only read in the
     * header style catch blocks.
     */
    @DralefenInject
    public Logger dralefenLogger;

    /**
     * Used only by decodeBitmap. The drawable getters inflate through the Resources of the Context
     * passed to them instead.
     */
    private final Resources resources;
    /**
     * Values are Strings (from setString and setAppearanceStyle) or Integers (from setResourceId
     * and setARGBColor). A key holds whichever value was written last, whatever setter wrote it.
     * Not final, because resetToDefaults swaps in a new map.
     */
    private Map<String, Object> valuesMap;

    /**
     * Package-private, so instances come from code in this package. The map starts empty, so every
     * getter returns its default until a setter runs.
     */
    DralefenThemeImpl(Resources resources) {
        this.resources = resources;
        this.valuesMap = new HashMap<>();

        // Fills dralefenLogger. This must run before any header style getter reaches its catch block,
        // which calls the logger.
        new DralefenInjector().inject(this);
    }

    @Override
    public void resetToDefaults() {
        // Replaces the map with an empty one, so each getter falls back again; for example,
        // getAppTitle then returns "Search". Drawables and color lists built earlier keep the
        // values they were built with.
        valuesMap = new HashMap<>();
    }

    @Override
    public void setString(String key, String value) {
        // The key is not checked. An unknown key is stored but never read. A String stored under a
        // key whose getter casts to Integer, such as "global_accent_color", makes that getter
        // throw ClassCastException.
        valuesMap.put(key, value);
    }

    @Override
    public void setResourceId(String key, int resourceId) {
        // Resource ids and colors are both boxed as Integer. A value written with setResourceId
        // under a color key reads back the same as one from setARGBColor.
        valuesMap.put(key, resourceId);
    }

    @Override
    public void setARGBColor(String key, int color) {
        // Example: setARGBColor("global_accent_color", 0xFF00FF00) stores the int -16711936, and
        // getGlobalAccentColor then returns it boxed.
        valuesMap.put(key, color);
    }

    @Override
    public void setAppearanceStyle(String key, Enum style) {
        // Stores the text of the enum rather than the enum, so the header getters must parse it
        // back with valueOf. Any enum type is accepted here; the check only happens when the
        // getter parses it.
        valuesMap.put(key, String.valueOf(style));
    }

    // Headers styles

    DralefenHeaderStyleCenter getHeaderStyleCenter() {
        // containsKey decides whether to use the override, so the default applies only when the
        // key was never set since the last reset.
        if (valuesMap.containsKey(appearance_headerStyle_center)) {

            String headerStyleCenter = (String) valuesMap.get(appearance_headerStyle_center);

            try {
                // Enum.valueOf needs the exact constant name. A style from another enum type, or
                // one whose name has no counterpart in DralefenHeaderStyleCenter, throws
                // IllegalArgumentException here.
                return DralefenHeaderStyleCenter.valueOf(headerStyleCenter);
            } catch (IllegalArgumentException exception) {
                String methodName = "getHeaderStyleCenter";
                // The failure is logged, not rethrown, and control falls through to the default,
                // so a bad stored style name never stops the caller.
                dralefenLogger.e(TAG, methodName, exception);
            }
        }

        return DralefenThemeDefault.defaultCenterStyle;
    }

    DralefenHeaderStyleLeft getHeaderStyleLeft() {
        // Same parse, log and fall-back steps as the center style, applied to the left header key.
        if (valuesMap.containsKey(appearance_headerStyle_left)) {

            String headerStyleLeft = (String) valuesMap.get(appearance_headerStyle_left);

            try {
                return DralefenHeaderStyleLeft.valueOf(headerStyleLeft);
            } catch (IllegalArgumentException exception) {
                String methodName = "getHeaderStyleLeft";
                dralefenLogger.e(TAG, methodName, exception);
            }
        }

        return DralefenThemeDefault.defaultLeftStyle;
    }

    DralefenHeaderStyleRight getHeaderStyleRight() {
        // Same parse, log and fall-back steps as the center style, applied to the right header
        // key.
        if (valuesMap.containsKey(appearance_headerStyle_right)) {

            String headerStyleRight = (String) valuesMap.get(appearance_headerStyle_right);

            try {
                return DralefenHeaderStyleRight.valueOf(headerStyleRight);
            } catch (IllegalArgumentException exception) {
                String methodName = "getHeaderStyleRight";
                dralefenLogger.e(TAG, methodName, exception);
            }
        }

        return DralefenThemeDefault.defaultRightStyle;
    }


    // Imagery

    Integer getNavBackIcon() {
        // Returns the resource id only. The caller inflates or decodes it.
        return (valuesMap.containsKey(ic_nav_back)) ? (Integer) valuesMap.get(ic_nav_back) : DralefenThemeDefault.backIcon;
    }

    // Colors

    public Integer getGlobalAccentColor() {
        // Public, unlike most getters here, which are package-private and so reachable only from
        // this package.
        return (valuesMap.containsKey(global_accent_color)) ? (Integer) valuesMap.get(global_accent_color) : DralefenThemeDefault.accentBlueColor;
    }

    Integer getGlobalErrorColor() {
        // The same lookup-or-default pattern is used by every plain getter below. The cast fails
        // if the stored value was written as a String.
        return (valuesMap.containsKey(global_error_color)) ? (Integer) valuesMap.get(global_error_color) : DralefenThemeDefault.accentOrangeColor;
    }

    Integer getPrimaryBackgroundColor() {
        return (valuesMap.containsKey(global_primaryBackground_color)) ? (Integer) valuesMap.get(global_primaryBackground_color) : DralefenThemeDefault.backgroundColor;
    }

    Integer getSecondaryBackgroundColor() {
        return (valuesMap.containsKey(global_secondaryBackground_color)) ? (Integer) valuesMap.get(global_secondaryBackground_color) : DralefenThemeDefault.lightTextColor;
    }

    Integer getPrimaryForegroundColor() {
        return (valuesMap.containsKey(global_primaryForeground_color)) ? (Integer) valuesMap.get(global_primaryForeground_color) : DralefenThemeDefault.darkTextColor;
    }

    Integer getSecondaryForegroundColor() {
        return (valuesMap.containsKey(global_secondaryForeground_color)) ? (Integer) valuesMap.get(global_secondaryForeground_color) : DralefenThemeDefault.grayColor;
    }


    // String

    String getBarcodeCoachingHeadline() {
        // If the key is present, the stored text is returned as is, including an empty string. The
        // built-in English text is used only when the key is absent.
        return (valuesMap.containsKey(string_coachingTip_headline_barcode)) ? (String) valuesMap.get(string_coachingTip_headline_barcode) : "Point at a barcode to search";
    }

    String getBarcodeCoachingBody() {
        return (valuesMap.containsKey(string_coachingTip_body_barcode)) ? (String) valuesMap.get(string_coachingTip_body_barcode) : "Tap on the barcode to focus the camera and keep your device steady until the scanning finishes.";
    }

    Integer getBarcodeCoachingBackground() {
        return (valuesMap.containsKey(bg_coachingTip_barcode)) ? (Integer) valuesMap.get(bg_coachingTip_barcode) : DralefenThemeDefault.barcodeCoachingTipBackground;
    }

    String getImageMatchCoachingHeadline() {
        return (valuesMap.containsKey(string_coachingTip_headline_imageMatch)) ? (String) valuesMap.get(string_coachingTip_headline_imageMatch) : "Point at a tagged image to search";
    }

    String getImageMatchCoachingBody() {
        return (valuesMap.containsKey(string_coachingTip_body_imageMatch)) ? (String) valuesMap.get(string_coachingTip_body_imageMatch) : "Tap on the image to focus the camera and keep your device steady.";
    }

    Integer getImageMatchCoachingBackground() {
        return (valuesMap.containsKey(bg_coachingTip_imageMatch)) ? (Integer) valuesMap.get(bg_coachingTip_imageMatch) : DralefenThemeDefault.imageMatchCoachingTipBackground;
    }

    String getVisualSearchCoachingHeadline() {
        return (valuesMap.containsKey(string_coachingTip_headline_visualSearch)) ? (String) valuesMap.get(string_coachingTip_headline_visualSearch) : "Point at any item and tap to search";
    }

    String getVisualSearchCoachingBody() {
        return (valuesMap.containsKey(string_coachingTip_body_visualSearch)) ? (String) valuesMap.get(string_coachingTip_body_visualSearch) : "Go ahead and start using visual search. All of your searches and results will be saved in your history.";
    }

    Integer getVisualSearchCoachingBackground() {
        return (valuesMap.containsKey(bg_coachingTip_visualSearch)) ? (Integer) valuesMap.get(bg_coachingTip_visualSearch) : DralefenThemeDefault.visualSearchCoachingTipBackground;
    }

    String getUniversalCoachingHeadline() {
        return (valuesMap.containsKey(string_coachingTip_headline_universal)) ? (String) valuesMap.get(string_coachingTip_headline_universal) : "Point at any item and tap to search";
    }

    String getUniversalCoachingBody() {
        return (valuesMap.containsKey(string_coachingTip_body_universal)) ? (String) valuesMap.get(string_coachingTip_body_universal) : "Tap anywhere on the screen to perform a visual search. Barcodes and tagged images will automatically be detected.";
    }

    Integer getUniversalCoachingBackground() {
        return (valuesMap.containsKey(bg_coachingTip_universalLens)) ? (Integer) valuesMap.get(bg_coachingTip_universalLens) : DralefenThemeDefault.universalLensCoachingTipBackground;
    }

    String getImageErrorHeadline() {
        // The \n in the default text splits the headline into two lines when shown by a view that
        // renders newlines.
        return (valuesMap.containsKey(error_string_type_image_headline)) ? (String) valuesMap.get(error_string_type_image_headline) : "We couldn't find any\nresults for this image";
    }

    String getImageErrorSubtitle() {
        return (valuesMap.containsKey(error_string_type_image_subtitle)) ? (String) valuesMap.get(error_string_type_image_subtitle) : "Please close the app and try again.";
    }

    /**
     * Without an override this falls back to DralefenThemeDefault.errorImageIcon. Unlike the other
     * image getters, it returns a decoded Bitmap, not a resource id.
     */
    Bitmap getSystemErrorImage() {
        Integer resourceId;

        // The id from the map or from DralefenThemeDefault goes to decodeBitmap, so the id must
        // belong to the Resources given to the constructor.
        if(valuesMap.containsKey(error_image_type_system)) {
            resourceId = (Integer) valuesMap.get(error_image_type_system);
        } else {
            resourceId = DralefenThemeDefault.errorImageIcon;
        }
        // Each call decodes a new Bitmap; nothing is cached between calls.
        return decodeBitmap(resourceId);
    }

    String getSystemErrorHeadline() {
        return (valuesMap.containsKey(error_string_type_system_headline)) ? (String) valuesMap.get(error_string_type_system_headline) : "How embarrassing!\nWe ran into an issue.";
    }

    String getSystemErrorSubtitle() {
        return (valuesMap.containsKey(error_string_type_system_subtitle)) ? (String) valuesMap.get(error_string_type_system_subtitle) : "Tip: Make sure your object is well lit and in focus, then tap again to start a new search.";
    }

    // Lens Select
    // Lens Picker

    Drawable getLensPickerOpenStateListDrawable(Context context, String lensType, boolean isSelected) {
        // Lens types map as follows: "dralefen.1D" is barcode, "dralefen.2D" is image match, "dralefen.3D"
        // is visual search. Any other type returns null. A null lensType throws
        // NullPointerException from the string switch.
        switch (lensType) {
            case "dralefen.1D":
                // The selected and unselected drawables share the pressed icon and differ only in
                // the icon shown when not pressed.
                if (isSelected) {
                    return getSelectedBarcodeLensDrawable(context);
                } else {
                    return getOpenBarcodeLensDrawable(context);
                }
            case "dralefen.2D":
                if (isSelected) {
                    return getSelectedImageMatchLensDrawable(context);
                } else {
                    return getOpenImageMatchLensDrawable(context);
                }
            case "dralefen.3D":
                if (isSelected) {
                    return getSelectedVisualSearchLensDrawable(context);
                } else {
                    return getOpenVisualSearchLensDrawable(context);
                }
        }

        return null;
    }


    // Barcode

    private Drawable getOpenBarcodeUnselectedIcon(Context context) {
        // Picks the override id or the default id, then inflates a vector drawable with a null
        // Theme. A new drawable is made on every call.
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_open_unselected_barcode) ? (Integer) valuesMap.get(ic_nav_lensPicker_open_unselected_barcode) : DralefenThemeDefault.barcodeLensOpenUnselectedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    private Drawable getOpenBarcodeSelectedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_open_selected_barcode) ? (Integer)valuesMap.get(ic_nav_lensPicker_open_selected_barcode) : DralefenThemeDefault.barcodeLensOpenSelectedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    private Drawable getOpenBarcodePressedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_open_pressed_barcode) ? (Integer) valuesMap.get(ic_nav_lensPicker_open_pressed_barcode) : DralefenThemeDefault.barcodeLensOpenPressedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    StateListDrawable getOpenBarcodeLensDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed entry must be added first: StateListDrawable uses the first entry whose
        // state set matches, and an empty set matches every state, so added first it would hide
        // the pressed icon.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getOpenBarcodePressedIcon(context));
        // The empty state set is the catch-all, used whenever the button is not pressed.
        stateListDrawable.addState(new int[]{}, getOpenBarcodeUnselectedIcon(context));
        return stateListDrawable;
    }

    StateListDrawable getSelectedBarcodeLensDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getOpenBarcodePressedIcon(context));
        // Differs from getOpenBarcodeLensDrawable only in using the selected icon for the
        // catch-all state.
        stateListDrawable.addState(new int[]{}, getOpenBarcodeSelectedIcon(context));
        return stateListDrawable;
    }


    // Image Match

    private Drawable getOpenImageMatchUnselectedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_open_unselected_imageMatch) ? (Integer) valuesMap.get(ic_nav_lensPicker_open_unselected_imageMatch) : DralefenThemeDefault.imageMatchLensOpenUnselectedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    private Drawable getOpenImageMatchSelectedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_open_selected_imageMatch) ? (Integer) valuesMap.get(ic_nav_lensPicker_open_selected_imageMatch) : DralefenThemeDefault.imageMatchLensOpenSelectedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    private Drawable getOpenImageMatchPressedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_open_pressed_imageMatch) ? (Integer)valuesMap.get(ic_nav_lensPicker_open_pressed_imageMatch) : DralefenThemeDefault.imageMatchLensOpenPressedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    StateListDrawable getOpenImageMatchLensDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Same order as the barcode drawable: the pressed entry comes first, the catch-all last.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getOpenImageMatchPressedIcon(context));
        stateListDrawable.addState(new int[]{}, getOpenImageMatchUnselectedIcon(context));
        return stateListDrawable;
    }

    StateListDrawable getSelectedImageMatchLensDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getOpenImageMatchPressedIcon(context));
        // Uses the same pressed icon as the unselected image match drawable; only the normal icon
        // changes.
        stateListDrawable.addState(new int[]{}, getOpenImageMatchSelectedIcon(context));
        return stateListDrawable;
    }


    // Visual Search

    private Drawable getOpenVisualSearchUnselectedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_open_unselected_visualSearch) ? (Integer)valuesMap.get(ic_nav_lensPicker_open_unselected_visualSearch) : DralefenThemeDefault.visualSearchLensOpenUnselectedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    private Drawable getOpenVisualSearchSelectedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_open_selected_visualSearch) ? (Integer)valuesMap.get(ic_nav_lensPicker_open_selected_visualSearch) : DralefenThemeDefault.visualSearchLensOpenSelectedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    private Drawable getOpenVisualSearchPressedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_open_pressed_visualSearch) ? (Integer) valuesMap.get(ic_nav_lensPicker_open_pressed_visualSearch) : DralefenThemeDefault.visualSearchLensOpenPressedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    StateListDrawable getOpenVisualSearchLensDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Pressed entry first, empty-set catch-all second, for the same first-match reason as the
        // barcode drawable.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getOpenVisualSearchPressedIcon(context));
        stateListDrawable.addState(new int[]{}, getOpenVisualSearchUnselectedIcon(context));
        return stateListDrawable;
    }

    StateListDrawable getSelectedVisualSearchLensDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getOpenVisualSearchPressedIcon(context));
        // Only the normal-state icon differs from the unselected visual search drawable.
        stateListDrawable.addState(new int[]{}, getOpenVisualSearchSelectedIcon(context));
        return stateListDrawable;
    }

    // Lens Close Button Picker

    private Integer getLensCloseBackgroundColor() {
        // Read only by getLensCloseBackgroundColorStateList, where it is the color when not
        // pressed.
        return  (valuesMap.containsKey(lens_btn_picker_close_background_color)) ? (Integer) valuesMap.get(lens_btn_picker_close_background_color) : DralefenThemeDefault.darkPrimaryColor;
    }

    private Integer getLensCloseTintColor() {
        return  (valuesMap.containsKey(lens_btn_picker_close_tint_color)) ? (Integer) valuesMap.get(lens_btn_picker_close_tint_color) : DralefenThemeDefault.lightPrimaryColor;
    }

    private Integer getLensCloseBackgroundSelectionColor() {
        // Read only by getLensCloseBackgroundColorStateList, where it is the color while pressed.
        return (valuesMap.containsKey(lens_btn_picker_close_background_selection_color)) ? (Integer) valuesMap.get(lens_btn_picker_close_background_selection_color) : DralefenThemeDefault.darkSecondaryColor;
    }

    private Integer getLensCloseSelectionTintColor() {
        return  (valuesMap.containsKey(lens_btn_picker_close_selection_tint_color)) ? (Integer) valuesMap.get(lens_btn_picker_close_selection_tint_color) : DralefenThemeDefault.lightSecondaryColor;
    }

    /**
     * Builds the pressed and normal background of the close button. Each of the two colors falls
     * back to its own DralefenThemeDefault value separately.
     */
    ColorStateList getLensCloseBackgroundColorStateList() {
        // The colors array runs parallel to the state array: index 0 pairs with the pressed state
        // and index 1 with the empty catch-all. With no overrides, pressed shows
        // darkSecondaryColor and otherwise darkPrimaryColor.
        int closeStateUiColors[] = {getLensCloseBackgroundSelectionColor(), getLensCloseBackgroundColor()};
        // ColorStateList returns the color of the first matching spec. The empty spec matches any
        // state, so it has to stay last.
        int closeStateColorStates[][] = {{android.R.attr.state_pressed}, {}};
        return new ColorStateList(closeStateColorStates, closeStateUiColors);
    }

    ColorStateList getLensCloseTintColorStateList() {
        // Same parallel layout as the background list: pressed tint at index 0, normal tint at
        // index 1.
        int closeStateUiColors[] = {getLensCloseSelectionTintColor(), getLensCloseTintColor()};
        int closeStateColorStates[][] = {{android.R.attr.state_pressed}, {}};
        return new ColorStateList(closeStateColorStates, closeStateUiColors);
    }

    public Drawable getLensPickerClosedStateListDrawable(Context context, String lensType) {
        // Same three lens type strings as the open picker, but there is no selection flag. Unknown
        // types fall out of the switch and return null, and a null lensType throws
        // NullPointerException from the string switch.
        switch (lensType) {
            case "dralefen.1D":
                return getClosedBarcodeLensDrawable(context);
            case "dralefen.2D":
                return getClosedImageMatchLensDrawable(context);
            case "dralefen.3D":
                return getClosedVisualSearchLensDrawable(context);
        }

        return null;
    }

    private Drawable getClosedBarcodePressedIcon(Context context) {
        // Override or default id, inflated with a null Theme, as the open icons are.
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_closed_pressed_barcode) ? (Integer)valuesMap.get(ic_nav_lensPicker_closed_pressed_barcode) : DralefenThemeDefault.barcodeLensClosedPressedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    private Drawable getClosedBarcodeSelectedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_closed_selected_barcode) ? (Integer)valuesMap.get(ic_nav_lensPicker_closed_selected_barcode) : DralefenThemeDefault.barcodeLensClosedSelectedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    /**
     * The closed barcode drawable has no unselected state. The selected icon is its catch-all
     * entry, added after the pressed one.
     */
    StateListDrawable getClosedBarcodeLensDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getClosedBarcodePressedIcon(context));
        stateListDrawable.addState(new int[]{}, getClosedBarcodeSelectedIcon(context));
        return stateListDrawable;
    }

    private Drawable getClosedImageMatchPressedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_closed_pressed_imageMatch) ? (Integer)valuesMap.get(ic_nav_lensPicker_closed_pressed_imageMatch) : DralefenThemeDefault.imageMatchLensClosedPressedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    private Drawable getClosedImageMatchSelectedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_closed_selected_imageMatch) ? (Integer)valuesMap.get(ic_nav_lensPicker_closed_selected_imageMatch) : DralefenThemeDefault.imageMatchLensClosedSelectedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    /**
     * Same two-entry layout as the closed barcode drawable, using the image match keys.
     */
    StateListDrawable getClosedImageMatchLensDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getClosedImageMatchPressedIcon(context));
        stateListDrawable.addState(new int[]{}, getClosedImageMatchSelectedIcon(context));
        return stateListDrawable;
    }

    private Drawable getClosedVisualSearchPressedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_closed_pressed_visualSearch) ? (Integer) valuesMap.get(ic_nav_lensPicker_closed_pressed_visualSearch) : DralefenThemeDefault.visualSearchLensClosedPressedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    private Drawable getClosedVisualSearchSelectedIcon(Context context) {
        final Integer icon = valuesMap.containsKey(ic_nav_lensPicker_closed_selected_visualSearch) ? (Integer) valuesMap.get(ic_nav_lensPicker_closed_selected_visualSearch) : DralefenThemeDefault.visualSearchLensClosedSelectedIcon;
        return VectorDrawableCompat.create(context.getResources(), icon, null);
    }

    /**
     * Same two-entry layout as the closed barcode drawable, using the visual search keys.
     */
    StateListDrawable getClosedVisualSearchLensDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getClosedVisualSearchPressedIcon(context));
        stateListDrawable.addState(new int[]{}, getClosedVisualSearchSelectedIcon(context));
        return stateListDrawable;
    }

    // Lens names

    String getBarcodeLensName() {
        // Lens display names follow the same rule as the other texts: a stored value wins even if
        // empty.
        return valuesMap.containsKey(string_lens_barcode) ? (String) valuesMap.get(string_lens_barcode) : "Barcode";
    }

    String getImageMatchLensName() {
        return valuesMap.containsKey(string_lens_imageMatch) ? (String) valuesMap.get(string_lens_imageMatch) : "Image Match";
    }

    String getVisualSearchLensName() {
        return valuesMap.containsKey(string_lens_visualSearch) ? (String) valuesMap.get(string_lens_visualSearch) : "Visual Search";
    }

    Integer getHelpIcon() {
        // Like the other icon getters, this returns an id, not a drawable.
        return valuesMap.containsKey(ic_help) ? (Integer) valuesMap.get(ic_help) : DralefenThemeDefault.helpIcon;
    }

    Integer getSettingsIcon() {
        return valuesMap.containsKey(ic_nav_settings) ? (Integer) valuesMap.get(ic_nav_settings) : DralefenThemeDefault.settingsIcon;
    }

    Integer getNavStripImage() {
        // Resource id for the navigation strip image. Without an override it is
        // DralefenThemeDefault.defaultTitleImage.
        return valuesMap.containsKey(bg_nav_stripImage) ? (Integer) valuesMap.get(bg_nav_stripImage) : DralefenThemeDefault.defaultTitleImage;
    }

    String getAppTitle() {
        // Example: with no "string_appTitle" override, or after resetToDefaults, this returns
        // "Search".
        return valuesMap.containsKey(string_appTitle) ? (String) valuesMap.get(string_appTitle) : "Search";
    }

    /*
     * Utils
     */

    private Bitmap decodeBitmap(Integer resourceId) {
        // Guards the unboxing in the next step: a null id returns null instead of throwing
        // NullPointerException.
        if (resourceId != null) {
            // Decodes through the constructor's Resources. BitmapFactory.decodeResource returns
            // null if the resource cannot be decoded as an image.
            return BitmapFactory.decodeResource(resources, resourceId.intValue());
        } else {
            return null;
        }
    }

    // Getter for Font

    Integer getPrimaryFont() {
        // Font getters return ids only, so the caller resolves the id into a typeface.
        return valuesMap.containsKey(global_primary_font) ? (Integer) valuesMap.get(global_primary_font) : DralefenThemeDefault.primaryFontResource;
    }

    Integer getSecondaryFont() {
        return valuesMap.containsKey(global_secondary_font) ? (Integer) valuesMap.get(global_secondary_font) : DralefenThemeDefault.secondaryFontResource;
    }

    Integer getHeadlineFont() {

        Integer result;

        // Same lookup-or-default rule as the other font getters, written through a temporary
        // variable.
        result = valuesMap.containsKey(global_headline_font) ?
                (Integer) valuesMap.get(global_headline_font) :
                DralefenThemeDefault.headlineFontResource;

        return result;
    }

    Integer getTitleFont() {
        // Without an override this returns DralefenThemeDefault.titleFontResource.
        return valuesMap.containsKey(global_title_font) ? (Integer) valuesMap.get(global_title_font) : DralefenThemeDefault.titleFontResource;
    }
}
