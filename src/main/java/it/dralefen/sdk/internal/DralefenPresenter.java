/*
 * Drives the camera screen from lifecycle and view events. start settles lensId and the header
 * styling. resume first checks that the SDK is open, that lenses are configured and that privacy
 * consent was given; it then obtains the session, builds a layer coordinator and opens the camera.
 * pause and stop wind these down. The session, the current lensId and the active layer coordinator
 * are shared state: handlers that change the lens or close the drawer rebuild the coordinator from
 * the current values. A photo picked from the gallery becomes a search task on the session, using
 * the workflow id mapped from lensId, while visible changes go to the view interface and taps go
 * to the event reporter.
 */
package it.dralefen.sdk.internal;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import it.dralefen.sdk.Dralefen;
import it.dralefen.sdk.DralefenActivityMode;
import it.dralefen.sdk.DralefenHeaderStyleCenter;
import it.dralefen.sdk.DralefenHeaderStyleLeft;
import it.dralefen.sdk.DralefenHeaderStyleRight;
import it.dralefen.sdk.DralefenPrivacyPolicy;
import it.dralefen.sdk.DralefenSearchRequest;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.DralefenUIDelegate;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.exception.DralefenNotOpenedException;
import it.dralefen.sdk.internal.config.ConfigHelper;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.DralefenPresenterModule;
import it.dralefen.sdk.internal.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the Dralefen camera screen. It turns view events into calls on the view, the session
 * and the layer coordinator. At most one layer coordinator is active at a time, because every
 * replacement deactivates the previous one first.
 */
public class DralefenPresenter {

    private static final String TAG = "Dralefen.Camera";
    /**
     * Handed to requestPermission in openCamera together with request code 101, the same code
     * handlePermissionResults checks.
     */
    static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * configHelper maps the current lensId to the workflow id used when a gallery image is
     * searched.
     */
    @DralefenInject
    public ConfigHelper configHelper;
    /**
     * Builds both the per-lens coordinator and the search history coordinator; the constructor
     * asserts that it and its labsManager were injected.
     */
    @DralefenInject
    public DralefenLayerCoordinatorFactory layerCoordinatorFactory;
    /**
     * Only used to log failures in handlePhotoGallerySelection.
     */
    @DralefenInject
    public Logger dralefenLogger;

    private final DralefenActivityMode mode;
    /**
     * Order matters: lensIds.get(0) is the fallback lens in start, and an empty list makes both
     * start and resume return early.
     */
    private final List<String> lensIds;
    private final SharedInstanceManager sharedInstanceManager;
    private final Dralefen dralefen;
    private final DralefenViewInterface view;
    private final DralefenLayerPresentationController layerPresentationController;
    private final DralefenSearchHistoryManager searchHistoryManager;
    private final DralefenUIDelegate uiDelegate;
    private final DralefenCoachingTipsManager coachingTipsManager;
    /**
     * Taken once from sharedInstanceManager, so all tracking in this presenter goes through this
     * one reporter.
     */
    private final EventReporter eventReporter;

    /**
     * Once openCamera has asked for the camera permission, this stays true for the presenter's
     * lifetime.
     */
    boolean permissionRequested;
    /**
     * Null until start runs; read by openCamera, coaching tips, the gallery button, gallery
     * searches and coordinator creation.
     */
    String lensId;
    /**
     * Null before the first successful resume or consent, then kept for the presenter's lifetime.
     */
    DralefenSession session;
    /**
     * Null until resume, consent, a drawer close or a lens pick creates one.
     */
    private DralefenLayerCoordinatorBase layerCoordinator;

    /**
     * Fields marked DralefenInject stay null until the injector runs at the end of this constructor,
     * so nothing above that point may use them.
     */
    public DralefenPresenter(DralefenActivityMode mode,
                          List<String> lensIds,
                          Context applicationContext,
                          SharedInstanceManager sharedInstanceManager,
                          Dralefen dralefen,
                          DralefenViewInterface view,
                          DralefenLayerPresentationController layerPresentationController,
                          DralefenSearchHistoryManager searchHistoryManager,
                          DralefenUIDelegate uiDelegate,
                          DralefenCoachingTipsManager coachingTipsManager) {
        this.mode = mode;
        this.lensIds = lensIds;
        this.sharedInstanceManager = sharedInstanceManager;
        this.dralefen = dralefen;
        this.view = view;
        this.layerPresentationController = layerPresentationController;
        this.searchHistoryManager = searchHistoryManager;
        this.uiDelegate = uiDelegate;
        this.coachingTipsManager = coachingTipsManager;
        this.eventReporter = sharedInstanceManager.getEventReporter();

        DralefenInjector injector = new DralefenInjector(applicationContext);
        injector.addModule(new DralefenPresenterModule()).inject(this);

        // Java assertions only run when enabled, so usually this check does nothing and a missing
        // factory would surface at the first coordinator creation.
        assert layerCoordinatorFactory != null && layerCoordinatorFactory.labsManager != null;
    }

    public DralefenSession getSession() {
        return session;
    }

    public void handleBackPressed(boolean isDrawerOpen) {
        if (isDrawerOpen) {
            view.launchPhotoGallery();
        } else {
            view.closePage();
        }
    }

    /**
     * newState is compared against the raw values 3 and 5; only state 3 hides the header, and
     * every other state shows it.
     */
    public void handleDrawerStateChanged(int newState) {
        if (3 == newState) {
            view.hideHeader();
        } else {
            view.displayHeader();
            if (5 == newState) {
                // The drawer was closed: reset the layer stack and recreate the layer coordinator.
                view.resetLayerStack();
                // Rebuilding replaces whichever coordinator was active, including a search history
                // coordinator, and uses the current lensId and session.
                recreateLayerCoordinator();
            }
        }
    }

    public void handleHelpClick() {
        // Shows tips unconditionally, unlike showCoachingTipsIfNeeded, which skips lenses that
        // already showed them.
        view.displayCoachingTips(lensId);
    }

    public void handleImageSelection(Uri imageURI) {
        if (imageURI != null) {
            // Only updates the view; no search is started here.
            view.displayPhotoGallerySelection(imageURI);
        } else {
            view.hidePhotoGallerySelection();
        }
    }

    public void handleLensPickerClick() {
        // Models are rebuilt from lensIds on each click, and lensId marks the current choice in
        // the picker.
        view.displayLensPicker(buildLensPickerModels(), lensId);
        eventReporter.track(LensInteractionDescriptor.createPickerTap());
    }

    public void handleLensPickerSelection(Context context, String newLensId) {
        assert context != null;
        // lensId must change first, because updatePhotoGalleryButton, recreateLayerCoordinator and
        // showCoachingTipsIfNeeded all read the field.
        this.lensId = newLensId;
        DralefenThemeImpl dralefenTheme = (DralefenThemeImpl) sharedInstanceManager.getDralefenTheme();
        view.displaySelectedLens(LensPickerViewModel.fromLensId(dralefenTheme, newLensId));
        view.setSelectedLensImageDrawable(
                dralefenTheme.getLensPickerClosedStateListDrawable(context, newLensId));
        // Uses the session already held; this handler does not call ensureSession.
        view.initLensView(session, newLensId);
        view.hideLensPicker();
        updatePhotoGalleryButton();
        recreateLayerCoordinator();

        HashMap<String, Object> params = new HashMap<>();
        params.put("lens_id", newLensId);
        eventReporter.track(LensInteractionDescriptor.createMenuItemTap(), params);

        showCoachingTipsIfNeeded();

    }

    public void handleLensPickerSelectionCancelled() {
        view.hideLensPicker();
    }

    public void handlePermissionResults(int requestCode, @NonNull int[] grantResults) {
        // 101 matches the code openCamera uses; only the first result is checked, since only
        // CAMERA is requested, and an empty array counts as denied.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            view.displayCamera();
        } else {
            view.displayPermissionDeniedMessaging();
        }
    }

    public void handlePhotoGalleryClick() {
        view.launchPhotoGallery();
        eventReporter.track(LensInteractionDescriptor.createImageUploadTap());
    }

    public void handlePhotoGallerySelection(ContentResolver contentResolver, Uri imageURI) {
        try {
            // MediaStore.Images.Media.getBitmap decodes the whole image on the calling thread and
            // throws IOException for an unreadable uri.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageURI);
            // The request uses the session's default search parameters; if session is not yet set,
            // the resulting NullPointerException is caught below and only logged.
            DralefenSearchRequest request = new DralefenSearchRequest.Builder()
                    .bitmap(bitmap)
                    .searchParameters(session.getDefaultSearchParameters())
                    .build();
            // configHelper translates the current lensId into the workflow id the session runs
            // this search under.
            session.startSearchTask(request, configHelper.getWorkflowIdFromLensId(lensId), null);
        } catch (Exception exception) {
            // Any exception, from decoding through starting the task, is logged and swallowed, so
            // the caller gets no error back.
            dralefenLogger.e(TAG, "handlePhotoGallerySelection", exception);
        }
    }

    /**
     * Records consent, then repeats the tail of resume: session, coordinator if missing, camera. A
     * DralefenNotOpenedException ends the sequence silently, and steps already done stay done.
     */
    public void handlePrivacyPolicyConsented() {
        try {
            // Consent is recorded for the policy the compliance manager returns now, before the
            // prompt is removed and the camera flow continues.
            DralefenPrivacyPolicy privacyPolicy = dralefen.getGDPRComplianceManager().getPrivacyPolicy();
            dralefen.getGDPRComplianceManager().setUserDidConsent(privacyPolicy);
            view.removePrivacyPolicyPrompt();

            ensureSession();
            if (layerCoordinator == null) {
                recreateLayerCoordinator();
            }

            openCamera();
        } catch (DralefenNotOpenedException ignored) {
        }
    }

    public void handleSearchHistoryClick() {
        // Any current coordinator, per-lens or search history, is deactivated before the search
        // history one takes its place.
        if (layerCoordinator != null) {
            layerCoordinator.onDeactivate();
        }
        // Unlike the per-lens coordinator, it receives searchHistoryManager and no lensId.
        layerCoordinator = layerCoordinatorFactory.createSearchHistoryCoordinator(
                layerPresentationController,
                (DralefenThemeImpl) sharedInstanceManager.getDralefenTheme(),
                searchHistoryManager,
                uiDelegate,
                eventReporter,
                session);
        layerCoordinator.onActivate();

        eventReporter.track(LensInteractionDescriptor.createSearchHistoryTap());
    }

    public void resume() {
        // resume quietly does nothing when the SDK is closed or no lenses are configured; start
        // shows an error view for those same cases.
        if (!dralefen.isOpen()) {
            return;
        }

        if (lensIds.isEmpty()) {
            return;
        }

        // Without consent, only the prompt is shown; handlePrivacyPolicyConsented later runs the
        // session, coordinator and camera steps.
        if (!isPrivacyPolicyConsented()) {
            view.displayPrivacyPolicyPrompt(getPrivacyPolicy());
            return;
        }

        ensureSession();

        // Built only when missing, so a coordinator from an earlier resume is reused rather than
        // rebuilt.
        if (layerCoordinator == null) {
            recreateLayerCoordinator();
        }

        openCamera();
    }

    public void pause() {
        // Every pause is tracked as an exit, even if the screen resumes later.
        view.stopCamera();
        eventReporter.track(LensInteractionDescriptor.createExitTap());
    }

    /**
     * Chooses lensId and applies header styling; openCamera later relies on the lensId chosen
     * here. UNIVERSAL mode requires "dralefen.universal" in lensIds and throws DralefenError
     * INVALID_LENS otherwise.
     */
    public void start(@NonNull Context context) {
        if (!dralefen.isOpen()) {
            view.displayUiModeError();
            return;
        }

        if (lensIds.isEmpty()) {
            view.displayUiModeError();
            return;
        }

        DralefenThemeImpl dralefenTheme = (DralefenThemeImpl) sharedInstanceManager.getDralefenTheme();

        if (mode == DralefenActivityMode.UNIVERSAL) {
            if (lensIds.contains("dralefen.universal")) {
                lensId = "dralefen.universal";
            } else {
                throw new DralefenError(DralefenErrorType.INVALID_LENS);
            }
        } else if (mode == DralefenActivityMode.PICKER) {
            // Models skip lens ids without a view model, so the count can be lower than
            // lensIds.size(). Example: lensIds ["dralefen.2D", "dralefen.3D"] with both models present
            // selects "dralefen.3D".
            List<LensPickerViewModel> models = buildLensPickerModels();
            // With one model or none, an already chosen lensId is kept, otherwise the first
            // configured id is taken, and the selected-lens views are left unchanged.
            if (models.size() <= 1 && lensId == null) {
                lensId = lensIds.get(0);
            } else if(models.size() > 1) {
                if (lensId == null) {
                    LensPickerViewModel model3d = models.get(find3DLensIndex(models));
                    lensId = model3d.getLensId();
                }
                view.displaySelectedLens(
                        LensPickerViewModel.fromLensId(dralefenTheme, lensId));
                view.setSelectedLensImageDrawable(
                        dralefenTheme.getLensPickerClosedStateListDrawable(context, lensId));
            }
        }

        // Fallback for modes other than UNIVERSAL and PICKER: the first configured lens.
        if (lensId == null) {
            lensId = lensIds.get(0);
        }

        // Styling runs after lensId is settled, because updatePhotoGalleryButton depends on it.
        applyCenterHeaderStyle(dralefenTheme);
        applyLeftHeaderStyle(dralefenTheme);
        applyRightHeaderStyle(dralefenTheme);
        updatePhotoGalleryButton();
    }

    public void stop() {
        view.clearAnimationListeners();

        // The coordinator is deactivated but the field keeps it, so a later resume does not create
        // a new one.
        if (layerCoordinator != null) {
            layerCoordinator.onDeactivate();
        }
    }

    /**
     * Returns the index of the first "dralefen.3D" model, or 0 when none matches. A caller therefore
     * needs a non-empty list.
     */
    int find3DLensIndex(List<LensPickerViewModel> models) {
        for (int i = 0; i < models.size(); i++) {
            LensPickerViewModel model = models.get(i);
            // Null entries are skipped instead of being compared.
            if (model != null) {
                if ("dralefen.3D".equals(model.getLensId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    DralefenPrivacyPolicy getPrivacyPolicy() {
        // Any exception from the compliance manager yields null, and resume then passes that null
        // to displayPrivacyPolicyPrompt.
        DralefenPrivacyPolicy privacyPolicy = null;
        try {
            privacyPolicy = dralefen.getGDPRComplianceManager().getPrivacyPolicy();
        } catch (Exception ignored) {

        }
        return privacyPolicy;
    }

    private List<LensPickerViewModel> buildLensPickerModels() {
        List<LensPickerViewModel> models = new ArrayList<>();
        for (String lensId : lensIds) {
            // The theme is read again from sharedInstanceManager for each id; null results are
            // left out.
            LensPickerViewModel model = LensPickerViewModel.fromLensId(
                    (DralefenThemeImpl) sharedInstanceManager.getDralefenTheme(), lensId);
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }

    void openCamera() {
        // With permission, the lens view is initialised before the camera is shown and started,
        // and then tips and an activate event follow.
        if (view.hasPermission(Manifest.permission.CAMERA)) {
            view.initLensView(session, lensId);
            view.displayCamera();
            view.startCamera();
            showCoachingTipsIfNeeded();

            HashMap<String, Object> params = new HashMap<>();
            params.put("lens_id", lensId);
            eventReporter.track(LensInteractionDescriptor.createActivate(), params);
        } else {
            // The first miss shows the denied message and asks the system once with code 101, and
            // the answer arrives in handlePermissionResults; later misses only show the message.
            if (!permissionRequested) {
                view.displayPermissionDeniedMessaging();
                view.requestPermission(cameraPermissions, 101);
                permissionRequested = true;
            } else {
                view.displayPermissionDeniedMessaging();
            }
        }
    }

    /**
     * The session is fetched once and kept. uiDelegate hears about it only when it is first
     * obtained. A null default session throws DralefenError INVALID_SESSION.
     */
    private void ensureSession() {
        if (session == null) {
            session = dralefen.getDefaultSession();

            if(session == null) {
                throw new DralefenError(DralefenErrorType.INVALID_SESSION, "Failed to create session");
            }

            // uiDelegate may be null; the session is still kept, just without a notification.
            if(uiDelegate != null) {
                uiDelegate.didOpenSession(session);
            }
        }
    }

    /**
     * Assumes the compliance manager is DralefenGDPRComplianceManagerImpl; any other implementation
     * throws ClassCastException.
     */
    boolean isPrivacyPolicyConsented() {
        return ((DralefenGDPRComplianceManagerImpl) dralefen.getGDPRComplianceManager()).hasRequiredConsent();
    }

    void updatePhotoGalleryButton() {
        // The 1D and 2D lenses have no photo gallery button
        if (!"dralefen.1D".equals(lensId) && !"dralefen.2D".equals(lensId)) {
            view.displayPhotoGalleryButton();
        } else {
            view.hidePhotoGalleryButton();
        }
    }

    private void showCoachingTipsIfNeeded() {
        // Checked against the current lensId, so switching to a lens whose tips were not yet shown
        // displays them, even though the previous lens already showed its own.
        if(!coachingTipsManager.hasShownCoachingTips(lensId)) {
            view.displayCoachingTips(lensId);
        }
    }

    /**
     * Callers must set lensId and session first, because the new coordinator takes their current
     * values.
     */
    private void recreateLayerCoordinator() {
        if (layerCoordinator != null) {
            layerCoordinator.onDeactivate();
        }

        layerCoordinator = layerCoordinatorFactory.createLayerCoordinator(
                layerPresentationController,
                (DralefenThemeImpl) sharedInstanceManager.getDralefenTheme(),
                uiDelegate,
                lensId,
                eventReporter,
                session);
        layerCoordinator.onActivate();
    }

    private void applyCenterHeaderStyle(DralefenThemeImpl theme) {
        DralefenHeaderStyleCenter centerStyle = theme.getHeaderStyleCenter();
        // There is no default branch, so a style outside these cases leaves the title as it was,
        // and a null style throws NullPointerException.
        switch (centerStyle) {
            case HIDDEN:
                view.hideTitleImageAndText();
                break;
            case IMAGE:
                view.displayTitleImage(theme.getNavStripImage());
                break;
            case TITLE:
                view.displayTitle(theme.getAppTitle());
                break;
        }
    }

    private void applyLeftHeaderStyle(DralefenThemeImpl theme) {
        DralefenHeaderStyleLeft leftStyle = theme.getHeaderStyleLeft();
        // Same pattern: an unmatched style leaves the back button untouched.
        switch (leftStyle) {
            case BACK_BUTTON:
                view.displayBackButton(theme.getNavBackIcon());
                break;
            case HIDDEN:
                view.hideBackButton();
                break;
        }
    }

    private void applyRightHeaderStyle(DralefenThemeImpl theme) {
        DralefenHeaderStyleRight rightStyle = theme.getHeaderStyleRight();
        // HIDDEN calls hideSettingsButton only; unmatched styles leave the right button as it was.
        switch (rightStyle) {
            case HELP:
                view.displayHelpButton(theme.getHelpIcon());
                break;
            case SETTINGS:
                view.displaySettingsButton(theme.getSettingsIcon());
                break;
            case HIDDEN:
                view.hideSettingsButton();
                break;
        }
    }
}
