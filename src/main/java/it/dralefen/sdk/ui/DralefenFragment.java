/*
 * Hosts a camera lens screen as a support-library Fragment and hands every decision to a
 * DralefenPresenter, so this class only draws what it is told. newInstance packs the lens ids as a
 * JSON string, the mode name and an optional local detection mode into the arguments.
 * onViewCreated reads them back, builds the presenter and starts it, and the lifecycle callbacks
 * then forward resume, pause and stop. Clicks, drawer changes, lens picker choices and gallery
 * taps go into the presenter's handle methods. The presenter answers through
 * FragmentViewInterface, which shows or hides header buttons, child fragments, the camera and the
 * picker. Views and the presenter are assigned only in onViewCreated, so every listener and
 * interface method assumes the view already exists.
 */
package it.dralefen.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import it.dralefen.sdk.R;
import it.dralefen.sdk.Dralefen;
import it.dralefen.sdk.DralefenActivityMode;
import it.dralefen.sdk.DralefenCompletionHandler;
import it.dralefen.sdk.DralefenFragmentCloseDelegate;
import it.dralefen.sdk.DralefenItemDescriptor;
import it.dralefen.sdk.DralefenLensView;
import it.dralefen.sdk.DralefenPrivacyPolicy;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.DralefenUIDelegate;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.helpers.DralefenUIDelegateProviderInterface;
import it.dralefen.sdk.internal.LensPickerItemView;
import it.dralefen.sdk.internal.LensPickerSelectionListener;
import it.dralefen.sdk.internal.LensPickerView;
import it.dralefen.sdk.internal.LensPickerViewModel;
import it.dralefen.sdk.internal.PrivacyPolicyEventListener;
import it.dralefen.sdk.internal.SharedInstanceManager;
import it.dralefen.sdk.internal.DralefenAnimationListener;
import it.dralefen.sdk.internal.DralefenCoachingTipsFragment;
import it.dralefen.sdk.internal.DralefenCoachingTipsManager;
import it.dralefen.sdk.internal.DralefenDrawer;
import it.dralefen.sdk.internal.DralefenDrawerStateChangedListener;
import it.dralefen.sdk.internal.DralefenGalleryPreview;
import it.dralefen.sdk.internal.DralefenGalleryPreviewListener;
import it.dralefen.sdk.internal.DralefenLayerPresentationFragment;
import it.dralefen.sdk.internal.DralefenPresenter;
import it.dralefen.sdk.internal.DralefenPrivacyPolicyFragment;
import it.dralefen.sdk.internal.DralefenSearchHistoryManagerFactory;
import it.dralefen.sdk.internal.DralefenThemeImpl;
import it.dralefen.sdk.internal.DralefenUiModeErrorFragment;
import it.dralefen.sdk.internal.DralefenViewInterface;
import it.dralefen.sdk.internal.config.Config;
import it.dralefen.sdk.internal.config.LensLocalDetectionMode;
import it.dralefen.sdk.internal.config.LensSpec;
import it.dralefen.sdk.internal.di.DralefenInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class DralefenFragment extends Fragment implements DralefenUIDelegate {

    /**
     * Tags under which child fragments are added, so onBackPressed, removePrivacyPolicyPrompt and
     * getLayerPresentationFragment can find them later with findFragmentByTag.
     */
    private static final String FRAGMENT_TAG_PRIVACY_POLICY = "FRAGMENT_TAG_PRIVACY_POLICY";
    private static final String FRAGMENT_TAG_LAYER_PRESENTATION = "FRAGMENT_TAG_LAYER_PRESENTATION";
    private static final String FRAGMENT_TAG_COACHING_TIPS = "FRAGMENT_TAG_COACHING_TIPS";

    /**
     * Bundle keys written by newInstance and read back by getLensIds and getActivityMode; the
     * local detection mode uses its own literal key instead.
     */
    protected static final String KEY_LENS_IDS = "KEY_LENS_IDS";
    protected static final String KEY_MODE = "KEY_MODE";

    protected static final String CONTENT_TYPE_IMAGE = "image/*";

    /**
     * Passed to startActivityForResult in launchPhotoGallery and matched in onActivityResult; any
     * other request code goes to the superclass.
     */
    private static final int REQUEST_CODE_PHOTO_GALLERY = 101;

    /**
     * Handed to the presenter when it is built; the presenter drives all rendering through this
     * object.
     */
    DralefenViewInterface viewInterface = new FragmentViewInterface();

    /**
     * Null until onViewCreated, so the lifecycle methods and listeners that call it rely on the
     * view having been created first.
     */
    DralefenPresenter presenter;

    private DralefenFragmentCloseDelegate closeDelegate;

    /**
     * Listeners are kept in fields so the same instance can be attached again after a hide method
     * or a picker animation has cleared it with setOnClickListener(null).
     */
    private final View.OnClickListener onBackClickListener = new BackClickListener();

    private AppCompatImageView backIcon;
    private ViewGroup backBtn;

    private final View.OnClickListener onHelpClickListener = new HelpClickListener();

    private AppCompatImageView photoGalleryIcon;
    private ViewGroup photoGalleryBtn;
    private final View.OnClickListener onPhotoGalleryClickListener = new PhotoGalleryClickListener();

    private AppCompatImageView rightHeaderBtnIcon;
    private ViewGroup rightHeaderBtn;

    private AppCompatImageView searchHistoryIcon;
    private ViewGroup searchHistoryBtn;
    private final View.OnClickListener onSearchHistoryClickListener = new SearchHistoryClickListener();

    private AppCompatImageView selectLensIcon;
    private ViewGroup selectLensBtn;
    private final View.OnClickListener onSelectLensClickListener = new SelectLensClickListener();

    private final View.OnClickListener onSettingsClickListener = new SettingsClickListener();

    DralefenLensView lensView;

    private AppCompatImageView titleImage;
    private TextView titleText;

    private DralefenGalleryPreview galleryImage;

    private final PrivacyPolicyEventListener privacyPolicyEventListener = new PrivacyPolicyListener();

    private final DralefenCompletionHandler coachingTipsCompletionHandler = new CoachingTipsCompletionListener();

    private final DralefenDrawerStateChangedListener drawerStateChangedListener = new DrawerStateListener();

    private final DralefenGalleryPreviewListener galleryPreviewListener = new GalleryPreviewTapListener();

    LensPickerView lensPicker;
    private final LensPickerListener lensPickerSelectionListener = new LensPickerListener();
    View lensPickerScrim;

    private ViewFlipper viewFlipper;

    private ViewGroup header;

    /**
     * Replaced each time the picker opens or closes; clearAnimationListeners detaches the
     * listeners from whichever instances were loaded last.
     */
    Animation lensPickerCloseAnimation;
    Animation lensPickerOpenAnimation;
    Animation scrimFadeOutAnimation;
    Animation scrimFadeInAnimation;

    /**
     * At the start or end of the animations above, these switch the visibility of the picker, the
     * select-lens button and the scrim.
     */
    Animation.AnimationListener lensPickerCloseListener = new LensPickerCloseAnimationListener();
    Animation.AnimationListener lensPickerOpenListener = new LensPickerOpenAnimationListener();
    Animation.AnimationListener scrimFadeOutListener = new HideScrimAnimationListener();
    Animation.AnimationListener scrimFadeInListener = new ShowScrimAnimationListener();

    /**
     * Stores an empty lens id array, which later makes getLensIds fall back to the lens spec ids
     * from the client config.
     */
    public static DralefenFragment newInstance(DralefenActivityMode mode, HashMap<String, Object> options) {
        return newInstance(null, mode, options);
    }

    /**
     * Packs everything into arguments so it survives recreation of the fragment. For ids ["a","b"]
     * the stored string is the JSON text ["a","b"], and a null list stores []. mode.toString()
     * throws if mode is null, and getActivityMode reads the string back with valueOf, so the two
     * must agree on the name.
     */
    public static DralefenFragment newInstance(List<String> lensIds, DralefenActivityMode mode, HashMap<String, Object> options) {
        DralefenFragment out = new DralefenFragment();

        JSONArray jsonLensIds = new JSONArray();
        if (lensIds != null) {
            for (String id : lensIds) {
                jsonLensIds.put(id);
            }
        }

        Bundle args = new Bundle();
        args.putString(KEY_LENS_IDS, jsonLensIds.toString());
        args.putString(KEY_MODE, mode.toString());
        addUniversalLensLocalDetectionMode(args, options);

        out.setArguments(args);
        return out;
    }

    /**
     * Copies the option's string form under the detection key. With null options or a missing or
     * null value the key stays unset, and getLocalDetectionMode then returns null.
     */
    protected static void addUniversalLensLocalDetectionMode(Bundle args, HashMap<String, Object> options) {
        Object mode = null;
        if (options != null) {
            mode = options.get("DralefenOptionUniversalLensLocalDetectionMode");
        }
        if (mode == null) {
            return;
        }
        args.putString("KEY_UNIVERSAL_LENS_LOCAL_DETECTION_MODE", mode.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_dralefen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backIcon = view.findViewById(R.id.dralefen_imageView_back);
        photoGalleryIcon = view.findViewById(R.id.dralefen_imageView_photoGallery);
        rightHeaderBtnIcon = view.findViewById(R.id.dralefen_imageView_rightHeaderBtn);
        searchHistoryIcon = view.findViewById(R.id.dralefen_imageView_searchHistory);
        selectLensIcon = view.findViewById(R.id.dralefen_imageView_selectLens);
        titleImage = view.findViewById(R.id.dralefen_imageView_title);

        galleryImage = view.findViewById(R.id.dralefen_gallerySelection);

        lensView = view.findViewById(R.id.dralefen_dralefenLensView);

        lensPicker = view.findViewById(R.id.dralefen_lensPickerView);

        titleText = view.findViewById(R.id.dralefen_textView_title);

        lensPickerScrim = view.findViewById(R.id.dralefen_view_lensPickerScrim);

        viewFlipper = view.findViewById(R.id.dralefen_viewFlipper);

        backBtn = view.findViewById(R.id.dralefen_viewGroup_back);

        header = view.findViewById(R.id.dralefen_viewGroup_header);

        photoGalleryBtn = view.findViewById(R.id.dralefen_viewGroup_photoGallery);

        rightHeaderBtn = view.findViewById(R.id.dralefen_viewGroup_rightHeaderBtn);

        searchHistoryBtn = view.findViewById(R.id.dralefen_viewGroup_searchHistory);

        selectLensBtn = view.findViewById(R.id.dralefen_viewGroup_selectedLens);

        // A new layer presentation fragment is made on every onViewCreated and also passed
        // straight to the presenter. The drawer listener is set before the commit so that opening
        // a drawer suspends detection and closing one resumes it.
        DralefenLayerPresentationFragment layerPresentation = new DralefenLayerPresentationFragment();
        layerPresentation.setDrawerStateChangedListener(drawerStateChangedListener);

        // commit only schedules the transaction, so this child is not yet attached when the
        // presenter is built below; the presenter uses the reference, not a tag lookup.
        getChildFragmentManager().beginTransaction().replace(R.id.dralefen_viewGroup_layerPresentationControllerContainer, layerPresentation, FRAGMENT_TAG_LAYER_PRESENTATION).commit();

        // The mode can be null if arguments are missing, and the UI delegate can be null. The lens
        // id list is empty only when the config also has no lens specs. The presenter gets the
        // application context rather than the fragment's.
        presenter = new DralefenPresenter(
                getActivityMode(),
                getLensIds(),
                getContext().getApplicationContext(),
                SharedInstanceManager.getInstance(getContext()),
                Dralefen.getInstance(getContext()),
                viewInterface,
                layerPresentation,
                DralefenSearchHistoryManagerFactory.create(getContext()),
                getUiDelegate(),
                new DralefenCoachingTipsManager(getContext()));

        // The button listeners below are attached only after start.
        presenter.start(getContext());

        photoGalleryBtn.setOnClickListener(onPhotoGalleryClickListener);
        searchHistoryBtn.setOnClickListener(onSearchHistoryClickListener);
        selectLensBtn.setOnClickListener(onSelectLensClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded after super, so the presenter resumes once the fragment itself is resumed;
        // onPause mirrors this.
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter stops when the view is destroyed, matching its creation in onViewCreated;
        // a recreated view builds a new presenter.
        presenter.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so a cancelled pick, which usually returns null data, reaches
        // the presenter as a null Uri.
        switch(requestCode) {
            case REQUEST_CODE_PHOTO_GALLERY: {
                Uri imageUri = data != null ? data.getData() : null;

                presenter.handleImageSelection(imageUri);
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the request code and grant results are forwarded, not the permission names, and
        // super is not called.
        presenter.handlePermissionResults(requestCode, grantResults);
    }

    /**
     * Not a Fragment callback: the host activity must call it from its own back handling. The
     * layer presentation gets the back press first, then the coaching tips fragment; either stops
     * the chain by returning true. Otherwise the presenter decides, told whether a gallery preview
     * is on screen.
     */
    public void onBackPressed() {
        DralefenLayerPresentationFragment layerPresentation = getLayerPresentationFragment();
        if (layerPresentation != null && layerPresentation.onBackPressed()) {
            return;
        }

        Fragment fragCoachingTips = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_COACHING_TIPS);
        if (fragCoachingTips != null && ((DralefenCoachingTipsFragment) fragCoachingTips).onBackPressed()) {
            return;
        }

        presenter.handleBackPressed(galleryImage.getVisibility() == View.VISIBLE);
    }

    /**
     * Usable only after onViewCreated, since presenter is null before then.
     */
    public DralefenSession getSession() {
        return presenter.getSession();
    }

    /**
     * Used when the privacy policy is cancelled and when the presenter calls closePage; if no
     * delegate is set, both do nothing.
     */
    public void setDralefenFragmentCloseDelegate(DralefenFragmentCloseDelegate closeDelegate) {
        this.closeDelegate = closeDelegate;
    }

    /**
     * The presenter takes its delegate from getUiDelegate, not from this fragment, unless a
     * subclass also implements the provider interface; these defaults apply only where this object
     * is used as the delegate.
     */
    @Override
    public void didOpenSession(DralefenSession session) {
    }

    @Override
    public boolean shouldDisplayDefaultItemDetailLayerForItem(DralefenItemDescriptor itemDescriptor) {
        // Returning true keeps the default item detail layer for every item; the list layer method
        // below does the same.
        return true;
    }

    @Override
    public boolean shouldDisplayDefaultListLayerForItems(List<DralefenItemDescriptor> items) {
        return true;
    }

    /**
     * Loads a new Animation on each call and attaches the listener before it is started, so both
     * start and end callbacks reach it.
     */
    Animation loadAnimation(Animation.AnimationListener listener, int rid) {
        Animation out = AnimationUtils.loadAnimation(getContext(), rid);
        out.setAnimationListener(listener);
        return out;
    }

    /**
     * Null until the transaction from onViewCreated has run, or after that fragment has been
     * removed.
     */
    private DralefenLayerPresentationFragment getLayerPresentationFragment() {
        Fragment f = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_LAYER_PRESENTATION);
        return f != null ? ((DralefenLayerPresentationFragment) f) : null;
    }

    /**
     * The activity's delegate wins. The fragment itself is asked only if a subclass implements the
     * provider interface; otherwise the presenter gets null.
     */
    private DralefenUIDelegate getUiDelegate() {
        Activity activity = getActivity();
        if (activity instanceof DralefenUIDelegateProviderInterface) {
            return ((DralefenUIDelegateProviderInterface) activity).provideDelegate();
        }
        if (this instanceof DralefenUIDelegateProviderInterface) {
            return ((DralefenUIDelegateProviderInterface) this).provideDelegate();
        }
        return null;
    }

    /**
     * Null when the arguments or the key are missing; a stored name that valueOf does not
     * recognise fails here.
     */
    private DralefenActivityMode getActivityMode() {
        DralefenActivityMode out = null;
        Bundle args = getArguments();
        if (args != null) {
            String mode = args.getString(KEY_MODE);
            if (mode != null) {
                out = DralefenActivityMode.valueOf(mode);
            }
        }
        return out;
    }

    /**
     * Parses the JSON string and skips empty entries: ["", "x"] gives [x]. A malformed string, []
     * or an all-empty array falls back to getDefaultLensIds.
     */
    private List<String> getLensIds() {
        List<String> out = new ArrayList<String>();
        Bundle args = getArguments();
        if (args != null) {
            String jsonLensIdsString = args.getString(KEY_LENS_IDS);
            if (!TextUtils.isEmpty(jsonLensIdsString)) {
                try {
                    JSONArray jsonLensIds = new JSONArray(jsonLensIdsString);
                    for (int i = 0; i < jsonLensIds.length(); ++i) {
                        String lensId = jsonLensIds.getString(i);
                        if (!TextUtils.isEmpty(lensId)) {
                            out.add(lensId);
                        }
                    }
                }
                catch (JSONException e) {
                    // malformed lens ids are ignored
                }
            }
        }
        return out.isEmpty() ? getDefaultLensIds() : out;
    }

    /**
     * The defaults are the keys of the client config's lens spec map, in that map's iteration
     * order; the list is empty when the config or its specs are null.
     */
    private static List<String> getDefaultLensIds() {
        List<String> out = new ArrayList<String>();
        Config config = DralefenInjector.getClientConfig();
        if (config != null) {
            Map<String, LensSpec> lensSpecs = config.getLensSpecs();
            if (lensSpecs != null) {
                out.addAll(lensSpecs.keySet());
            }
        }
        return out;
    }

    /**
     * Finds the child by view id rather than by index, so the order of children in the layout can
     * change. A null id, a missing flipper or no match leaves the current child on screen.
     */
    void showChildById(Integer childViewId) {
        if (childViewId == null || viewFlipper == null) {
            return;
        }

        for (int i = 0; i < viewFlipper.getChildCount(); ++i) {
            View child = viewFlipper.getChildAt(i);
            if (child != null && child.getId() == childViewId) {
                viewFlipper.setDisplayedChild(i);
                return;
            }
        }
    }

    /**
     * Always puts the key, even with a null value, whereas addUniversalLensLocalDetectionMode
     * leaves the key out when there is no value.
     */
    private HashMap<String, Object> createLensViewOptions() {
        HashMap<String, Object> out = new HashMap<String, Object>();
        out.put("DralefenOptionUniversalLensLocalDetectionMode", getLocalDetectionMode());
        return out;
    }

    /**
     * Turns the string saved by addUniversalLensLocalDetectionMode back into a mode with
     * fromString; it is null when nothing was stored.
     */
    LensLocalDetectionMode getLocalDetectionMode() {
        Bundle args = getArguments();
        if (args != null) {
            String localDetectionMode = args.getString("KEY_UNIVERSAL_LENS_LOCAL_DETECTION_MODE");
            if (localDetectionMode != null) {
                return LensLocalDetectionMode.fromString(localDetectionMode);
            }
        }
        return null;
    }

    private class SettingsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }

    /**
     * LensPickerOpenAnimationListener removes this listener while the picker is open, and the
     * close listener attaches it again.
     */
    private class SelectLensClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.handleLensPickerClick();
        }
    }

    private class SearchHistoryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.handleSearchHistoryClick();
        }
    }

    private class PhotoGalleryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.handlePhotoGalleryClick();
        }
    }

    private class HelpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.handleHelpClick();
        }
    }

    /**
     * Same presenter call as onBackPressed, but without first offering the press to the child
     * fragments.
     */
    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.handleBackPressed(galleryImage.getVisibility() == View.VISIBLE);
        }
    }

    private class PrivacyPolicyListener implements PrivacyPolicyEventListener {
        @Override
        public void onPrivacyPolicyConsented() {
            presenter.handlePrivacyPolicyConsented();
        }

        @Override
        public void onPrivacyPolicyCancelled() {
            // Cancelling the privacy prompt closes the whole fragment through the delegate, while
            // consenting goes to the presenter.
            if (closeDelegate != null) {
                closeDelegate.closeDralefenFragment();
            }
        }
    }

    private class CoachingTipsCompletionListener implements DralefenCompletionHandler {

        @Override
        public void onCompletion(DralefenError dralefenError) {
            // Pops the transaction that displayCoachingTips put on the back stack, then resumes
            // the detection that method suspended.
            getChildFragmentManager().popBackStack();
            lensView.resumeDetection();
        }
    }

    private class DrawerStateListener implements DralefenDrawerStateChangedListener {

        @Override
        public void onDrawerOpened(DralefenDrawer drawer, int state) {
            // Detection pauses while a drawer is open, and the drawer's state goes to the
            // presenter unchanged; closing resumes detection and reports a fixed state value.
            lensView.suspendDetection();
            presenter.handleDrawerStateChanged(state);
        }

        @Override
        public void onDrawerClosed(DralefenDrawer drawer) {
            lensView.resumeDetection();
            presenter.handleDrawerStateChanged(5);
        }
    }

    private class GalleryPreviewTapListener implements DralefenGalleryPreviewListener {
        @Override
        public void onGalleryPreviewTap(DralefenGalleryPreview galleryPreview, Uri imageUri) {
            // The content resolver goes along with the Uri so the presenter can read the chosen
            // image.
            presenter.handlePhotoGallerySelection(getContext().getContentResolver(), imageUri);
        }
    }

    private class LensPickerListener implements LensPickerSelectionListener {
        @Override
        public void onLensSelected(LensPickerItemView itemView, String lensId) {
            // Only the lens id is forwarded; the item view is not used.
            presenter.handleLensPickerSelection(getContext(), lensId);
        }

        @Override
        public void onLensSelectionCancelled() {
            presenter.handleLensPickerSelectionCancelled();
        }
    }

    private class LensPickerOpenAnimationListener extends DralefenAnimationListener {
        /**
         * Runs at the start so the picker is visible while it animates in. The select-lens button
         * is hidden and loses its listener, and the picker gets its selection listener.
         */
        @Override
        public void onAnimationStart(Animation animation) {
            if (selectLensBtn != null) {
                selectLensBtn.setVisibility(View.INVISIBLE);
                selectLensBtn.setOnClickListener(null);
            }
            if (lensPicker != null) {
                lensPicker.setVisibility(View.VISIBLE);
                lensPicker.setLensPickerSelectionListener(lensPickerSelectionListener);
            }
        }
    }

    private class LensPickerCloseAnimationListener extends DralefenAnimationListener {
        /**
         * Runs at the end so the picker stays visible while it animates out. It then undoes the
         * open listener: the picker is hidden and detached, and the button comes back with its
         * listener.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            if (lensPicker != null) {
                lensPicker.setVisibility(View.INVISIBLE);
                lensPicker.setLensPickerSelectionListener(null);
            }
            if (selectLensBtn != null) {
                selectLensBtn.setVisibility(View.VISIBLE);
                selectLensBtn.setOnClickListener(onSelectLensClickListener);
            }
        }
    }

    private class ShowScrimAnimationListener extends DralefenAnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            if (lensPickerScrim != null) {
                lensPickerScrim.setVisibility(View.VISIBLE);
            }
        }
    }

    private class HideScrimAnimationListener extends DralefenAnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
            if (lensPickerScrim != null) {
                lensPickerScrim.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The presenter calls these methods; they use the fragment's view fields, which are set only
     * after onViewCreated.
     */
    class FragmentViewInterface implements DralefenViewInterface {
        @Override
        public void closePage() {
            if (closeDelegate != null) {
                closeDelegate.closeDralefenFragment();
            }
        }

        @Override
        public void displayCoachingTips(String lensId) {
            // Detection stays suspended until CoachingTipsCompletionListener resumes it.
            // addToBackStack lets that listener pop the tips off again.
            lensView.suspendDetection();

            Fragment frag = DralefenCoachingTipsFragment.newInstance(lensId);
            ((DralefenCoachingTipsFragment) frag).setCompletionHandler(coachingTipsCompletionHandler);

            getChildFragmentManager().beginTransaction().replace(R.id.dralefen_viewGroup_fragmentContainer, frag, FRAGMENT_TAG_COACHING_TIPS).addToBackStack(null).commit();
        }

        @Override
        public void clearAnimationListeners() {
            if (lensPickerCloseAnimation != null) {
                lensPickerCloseAnimation.setAnimationListener(null);
            }
            if (lensPickerOpenAnimation != null) {
                lensPickerOpenAnimation.setAnimationListener(null);
            }
            if (scrimFadeOutAnimation != null) {
                scrimFadeOutAnimation.setAnimationListener(null);
            }
            if (scrimFadeInAnimation != null) {
                scrimFadeInAnimation.setAnimationListener(null);
            }
        }

        @Override
        public void displayPermissionDeniedMessaging() {
            showChildById(R.id.dralefen_textView_permissionDenied);
        }

        @Override
        public void displayUiModeError() {
            // Added with no tag and no back stack entry, so it stays until something else replaces
            // the shared container.
            Fragment frag = DralefenUiModeErrorFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.dralefen_viewGroup_fragmentContainer, frag).commit();
        }

        @Override
        public void displayPrivacyPolicyPrompt(DralefenPrivacyPolicy privacyPolicy) {
            // Tagged so removePrivacyPolicyPrompt can find it later; like the other prompts it
            // replaces whatever is in the shared fragment container.
            Fragment frag = DralefenPrivacyPolicyFragment.newInstance(privacyPolicy);
            ((DralefenPrivacyPolicyFragment) frag).setPrivacyPolicyEventListener(privacyPolicyEventListener);

            getChildFragmentManager().beginTransaction().replace(R.id.dralefen_viewGroup_fragmentContainer, frag, FRAGMENT_TAG_PRIVACY_POLICY).commit();
        }

        /**
         * Does nothing if no fragment with the privacy tag is present.
         */
        @Override
        public void removePrivacyPolicyPrompt() {
            Fragment frag = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_PRIVACY_POLICY);
            if (frag != null) {
                getChildFragmentManager().beginTransaction().remove(frag).commit();
            }
        }

        @Override
        public void displayPhotoGalleryButton() {
            // Shows the button and attaches its listener again, undoing hidePhotoGalleryButton.
            photoGalleryBtn.setVisibility(View.VISIBLE);
            photoGalleryBtn.setOnClickListener(onPhotoGalleryClickListener);
        }

        @Override
        public void displayCamera() {
            showChildById(R.id.dralefen_viewGroup_camera);
        }

        @Override
        public void displaySettingsButton(Integer imageRid) {
            rightHeaderBtnIcon.setImageResource(imageRid != null ? imageRid : 0);
            rightHeaderBtn.setVisibility(View.VISIBLE);
            rightHeaderBtn.setOnClickListener(onSettingsClickListener);
        }

        @Override
        public void hidePhotoGallerySelection() {
            galleryImage.setVisibility(View.GONE);
        }

        @Override
        public void displaySelectedLens(LensPickerViewModel selectedLens) {
            // A null lens clears the icon, but the button is still shown. The theme is cast to
            // DralefenThemeImpl, so any other theme implementation fails here.
            selectLensIcon.setImageDrawable(
                    selectedLens != null
                            ? ((DralefenThemeImpl) SharedInstanceManager.getInstance(getContext()).getDralefenTheme())
                                .getLensPickerClosedStateListDrawable(getContext(), selectedLens.getLensId())
                            : null);

            selectLensBtn.setVisibility(View.VISIBLE);
        }

        @Override
        public void setSelectedLensImageDrawable(Drawable imageState) {
            selectLensIcon.setImageDrawable(imageState);
        }

        @Override
        public void displayTitleImage(Integer imageRid) {
            titleImage.setImageResource(imageRid != null ? imageRid : 0);
            titleImage.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
        }

        @Override
        public void displayHelpButton(Integer imageRid) {
            rightHeaderBtnIcon.setImageResource(imageRid != null ? imageRid : 0);
            rightHeaderBtn.setVisibility(View.VISIBLE);
            rightHeaderBtn.setOnClickListener(onHelpClickListener);
        }

        @Override
        public void launchPhotoGallery() {
            Intent intent = new Intent();
            intent.setType(CONTENT_TYPE_IMAGE);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.dralefen_photoGalleryChooser_title)), REQUEST_CODE_PHOTO_GALLERY);
        }

        @Override
        public boolean hasPermission(String permission) {
            return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public void requestPermission(String[] permissions, int requestCode) {
            // The request goes through the activity with ActivityCompat, so results arrive in the
            // activity's onRequestPermissionsResult. This fragment's override runs only if the
            // activity forwards them.
            ActivityCompat.requestPermissions(getActivity(), permissions, requestCode);
        }

        @Override
        public void hideBackButton() {
            // INVISIBLE keeps the button's space in the header, unlike the GONE used for the title
            // views.
            backBtn.setVisibility(View.INVISIBLE);
            backBtn.setOnClickListener(null);
        }

        @Override
        public void hidePhotoGalleryButton() {
            photoGalleryBtn.setVisibility(View.INVISIBLE);
            photoGalleryBtn.setOnClickListener(null);
        }

        @Override
        public void hideSettingsButton() {
            rightHeaderBtn.setVisibility(View.INVISIBLE);
            rightHeaderBtn.setOnClickListener(null);
        }

        @Override
        public void hideTitleImageAndText() {
            titleImage.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }

        @Override
        public void resetLayerStack() {
            DralefenLayerPresentationFragment layerPresentation = getLayerPresentationFragment();
            if (layerPresentation != null) {
                layerPresentation.resetLayerStack();
            }
        }

        @Override
        public void displayTitle(String titleText) {
            DralefenFragment.this.titleText.setText(titleText != null ? titleText : null);
            titleImage.setVisibility(View.GONE);
            DralefenFragment.this.titleText.setVisibility(View.VISIBLE);
        }

        @Override
        public void initLensView(DralefenSession session, String lensId) {
            // The lens view gets the session, the lens id and an options map holding the local
            // detection mode from the arguments.
            lensView.init(session, lensId, createLensViewOptions());
        }

        @Override
        public void displayPhotoGallerySelection(Uri imageUri) {
            // The preview is made visible before it is filled, and the listener it receives sends
            // taps on to GalleryPreviewTapListener.
            galleryImage.setVisibility(View.VISIBLE);
            galleryImage.displayGallerySelection(galleryPreviewListener, imageUri);
        }

        @Override
        public void displayBackButton(Integer imageRid) {
            backIcon.setImageResource(imageRid != null ? imageRid : 0);
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(onBackClickListener);
        }

        @Override
        public void startCamera() {
            // Camera start and stop go straight to the lens view's camera controls; the presenter
            // decides when.
            lensView.getCameraControls().start();
        }

        @Override
        public void stopCamera() {
            lensView.getCameraControls().stop();
        }

        @Override
        public void hideHeader() {
            // Only the alpha is animated, so the header stays in the layout and can still be
            // touched while faded.
            header.animate().alpha(0);
        }

        @Override
        public void displayHeader() {
            header.animate().alpha(1);
        }

        @Override
        public void hideLensPicker() {
            // New animations are loaded and stored in the fields so clearAnimationListeners
            // reaches the current ones; the scrim and the picker animate together.
            scrimFadeOutAnimation = loadAnimation(scrimFadeOutListener, R.anim.dralefen_anim_lens_picker_scrim_fade_out);
            lensPickerCloseAnimation = loadAnimation(lensPickerCloseListener, R.anim.dralefen_anim_lens_picker_close);

            lensPickerScrim.startAnimation(scrimFadeOutAnimation);
            lensPicker.startAnimation(lensPickerCloseAnimation);
        }

        @Override
        public void displayLensPicker(List<LensPickerViewModel> viewModels, String selectedLensId) {
            // The picker is filled before the open animation starts, so the new entries and
            // selection are shown as it slides in.
            lensPicker.populateLensPicker(viewModels, selectedLensId);

            scrimFadeInAnimation = loadAnimation(scrimFadeInListener, R.anim.dralefen_anim_lens_picker_scrim_fade_in);
            lensPickerOpenAnimation = loadAnimation(lensPickerOpenListener, R.anim.dralefen_anim_lens_picker_open);

            lensPickerScrim.startAnimation(scrimFadeInAnimation);
            lensPicker.startAnimation(lensPickerOpenAnimation);
        }
    }
}
