/*
 * Shows full-screen coaching tips for one lens, chosen by the lens id stored in the fragment
 * arguments. newInstance stores the id. onCreate records with DralefenCoachingTipsManager that
 * tips for that lens were shown, and onViewCreated finds the views and fills them from the shared
 * theme. Dismissing by the OK button, or by a back press the host activity forwards, calls the
 * completion handler once with null and then clears it, so a second dismissal does nothing.
 */
package it.dralefen.sdk.internal;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;
import it.dralefen.sdk.DralefenCompletionHandler;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;

public class DralefenCoachingTipsFragment extends Fragment {

    private static final String KEY_LENS_ID = "KEY_LENS_ID";
    private static final String ERROR_MESSAGE_INVALID_LENS_ID = "A valid lens ID is required to display coaching tips.";

    ImageView imageView;
    TextView headlineView;
    TextView bodyView;
    ViewGroup rootView;
    ViewGroup okButtonView;
    SharedInstanceManager instanceManager;
    private DralefenCompletionHandler completionHandler;

    public static DralefenCoachingTipsFragment newInstance(String lensId) {
        DralefenCoachingTipsFragment fragment = new DralefenCoachingTipsFragment();
        Bundle args = new Bundle();
        // The lens id goes into the arguments Bundle, which the framework restores when the
        // fragment is recreated.
        args.putString(KEY_LENS_ID, lensId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public DralefenCoachingTipsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceManager = SharedInstanceManager.getInstance(getContext());
        if (getContext() != null) {
            DralefenCoachingTipsManager coachingTipsManager = new DralefenCoachingTipsManager(getContext());
            // Tips are marked as shown when the fragment is created, before the user has seen or
            // dismissed them.
            coachingTipsManager.markTipsShown(getLensId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dralefen_coaching_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (ImageView) view.findViewById(R.id.dralefenCoachingTips_imageView);
        headlineView = (TextView) view.findViewById(R.id.dralefenCoachingTips_textView_headline);
        bodyView = (TextView) view.findViewById(R.id.dralefenCoachingTips_textView_body);
        rootView = (ViewGroup) view.findViewById(R.id.dralefenCoachingTips_viewGroup_root);
        okButtonView = (ViewGroup) view.findViewById(R.id.dralefenCoachingTips_viewGroup_ok);

        c_2.a(rootView, rootClickListener);
        c_2.a(okButtonView, okBtnClickListener);

        showTips();
    }

    /**
     * Should be called from the Attached Activity's onBackPressed method in order to react to
     * backPress events while this fragment is visible.
     *
     * @return true if the back press event was handled.
     */
    public boolean onBackPressed() {
        // Returns false when the fragment is hidden or the handler is unset or already used, so
        // the activity handles the back press itself.
        if (isVisible() && completionHandler != null) {
            completionHandler.onCompletion(null);
            completionHandler = null;
            return true;
        }
        return false;
    }

    public void setCompletionHandler(DralefenCompletionHandler handler) {
        this.completionHandler = handler;
    }

    private View.OnClickListener rootClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing
        }
    };

    private View.OnClickListener okBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (completionHandler != null) {
                completionHandler.onCompletion(null);
                // Clearing the handler means OK and back together run it at most once.
                completionHandler = null;
            }
        }
    };

    String getLensId() {
        // Null when there are no arguments or the key is missing, which showTips treats as an
        // invalid lens.
        return getArguments() != null ? getArguments().getString(KEY_LENS_ID) : null;
    }

    /**
     * Throws DralefenError when the lens id is missing or is not one of the four lenses below. It is
     * called from onViewCreated, so the error surfaces there.
     */
    void showTips() {

        String lensId = getLensId();
        if (lensId == null) {
            throw new DralefenError(DralefenErrorType.UNKNOWN, ERROR_MESSAGE_INVALID_LENS_ID);
        }

        DralefenThemeImpl theme = (DralefenThemeImpl) instanceManager.getDralefenTheme();

        int backgroundRes;
        String headline;
        String body;

        // Example: "dralefen.1D" picks the barcode background, headline and body. Any id other
        // than the four listed throws the same error as a missing id.
        switch (lensId) {
            case "dralefen.2D":
                backgroundRes = theme.getImageMatchCoachingBackground();
                headline = theme.getImageMatchCoachingHeadline();
                body = theme.getImageMatchCoachingBody();
                break;
            case "dralefen.1D":
                backgroundRes = theme.getBarcodeCoachingBackground();
                headline = theme.getBarcodeCoachingHeadline();
                body = theme.getBarcodeCoachingBody();
                break;
            case "dralefen.3D":
                backgroundRes = theme.getVisualSearchCoachingBackground();
                headline = theme.getVisualSearchCoachingHeadline();
                body = theme.getVisualSearchCoachingBody();
                break;
            case "dralefen.universal":
                backgroundRes = theme.getUniversalCoachingBackground();
                headline = theme.getUniversalCoachingHeadline();
                body = theme.getUniversalCoachingBody();
                break;
            default:
                throw new DralefenError(DralefenErrorType.UNKNOWN, ERROR_MESSAGE_INVALID_LENS_ID);
        }
        imageView.setImageResource(backgroundRes);
        headlineView.setText(headline != null ? headline : "");
        bodyView.setText(body != null ? body : "");
        // SRC_IN keeps the shape of the button's background drawable but fills it with the theme's
        // accent colour.
        okButtonView.getBackground().setColorFilter(theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);
    }
}
