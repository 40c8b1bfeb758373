package it.dralefen.sdk.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import it.dralefen.sdk.DralefenPrivacyPolicy;
import it.dralefen.sdk.DralefenSession;

import java.util.List;

/**
 * Calls a presenter makes on its screen, grouped by area of the UI.
 */
public interface DralefenViewInterface {

    //
    // Panel Presentation/Dismissal
    //

    void closePage();

    //
    // Camera Live Feed
    //

    void initLensView(DralefenSession session, String workflowName);

    //
    // DEVICE PERMISSIONS
    //

    // check for existing permission

    boolean hasPermission(String permission);

    /**
     * requestCode is handed back with the permission result so the caller can match it to this
     * request.
     */
    void requestPermission(String[] permissions, int requestCode);
    
    //
    // Header
    //

    void displayHeader();

    void hideHeader();

    /**
     * Resource ids are boxed Integers, so a caller may pass null, as
     * DralefenThemeDefault.defaultTitleImage is.
     */
    void displayBackButton(Integer userDefinedIconImageResId);
    void hideBackButton();

    void displayHelpButton(Integer userDefinedIconImageResId);

    void displaySettingsButton(Integer userDefinedIconImageResId);
    void hideSettingsButton();

    void displayTitleImage(Integer userDefinedImageResId);

    void displayTitle(String title);
    void hideTitleImageAndText();

    //
    // Camera
    //

    void displayCamera();
    void startCamera();
    void stopCamera();

    //
    // Coaching Tips
    //

    void displayCoachingTips(String lensId);

    //
    // Photo Gallery
    //

    void displayPhotoGalleryButton();
    void hidePhotoGalleryButton();
    void launchPhotoGallery();

    void displayPhotoGallerySelection(Uri imageUri);

    void hidePhotoGallerySelection();

    //
    // Lens Picker
    //

    void setSelectedLensImageDrawable(Drawable drawable);

    /**
     * selectedLensId names which of the given lenses is currently selected.
     */
    void displayLensPicker(List<LensPickerViewModel> lensPickerViewModels, String selectedLensId);
    void hideLensPicker();

    void displaySelectedLens(LensPickerViewModel lensPickerViewModel);

    //
    // UI Mode Error
    //

    void displayUiModeError();

    //
    //Privacy Policy Stuff
    //
    void displayPrivacyPolicyPrompt(DralefenPrivacyPolicy privacyPolicy);
    void removePrivacyPolicyPrompt();

    //
    // Permission Denied Stuff
    //
    void displayPermissionDeniedMessaging();

    //
    // Layers
    //

    void clearAnimationListeners();

    /**
     * Clears every layer pushed on the layer stack.
     */
    void resetLayerStack();
}
