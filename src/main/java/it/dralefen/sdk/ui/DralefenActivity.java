package it.dralefen.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;
import it.dralefen.sdk.Dralefen;
import it.dralefen.sdk.DralefenActivityDelegate;
import it.dralefen.sdk.DralefenActivityMode;
import it.dralefen.sdk.DralefenFragmentCloseDelegate;
import it.dralefen.sdk.DralefenItemDescriptor;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.internal.config.Config;
import it.dralefen.sdk.internal.config.LensLocalDetectionMode;
import it.dralefen.sdk.internal.config.LensSpec;
import it.dralefen.sdk.internal.di.DralefenInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A full screen activity for launching a recognition session.
 * <br/>
 * In order to start a recognition session from this activity use the static method
 * {@link it.dralefen.sdk.ui.DralefenActivity#startActivityWithDralefen(Context, Dralefen, List)} or
 * {@link it.dralefen.sdk.ui.DralefenActivity#startActivityWithDralefen(Context, Dralefen, DralefenActivityMode)}.
 * <br/>
 * If you have a Dralefen object already initialized then we recommend using one of those methods.
 * <br/>
 * If you don't already have a Dralefen object available, you can can also call
 * {@link it.dralefen.sdk.ui.DralefenActivity#startActivity(Context, List, DralefenActivityMode)}.
 * This will use the current client configuration to determine the available lenses.
 */
public class DralefenActivity extends AppCompatActivity implements DralefenActivityDelegate {

    private static final String FRAGMENT_TAG = "FRAGMENT_TAG";

    protected static final String KEY_UNIVERSAL_LENS_LOCAL_DETECTION_MODE = "KEY_UNIVERSAL_LENS_LOCAL_DETECTION_MODE";
    protected static final String KEY_LENS_IDS = "KEY_LENS_IDS";
    protected static final String KEY_MODE = "KEY_MODE";

    /**
     * One delegate per activity instance, so the fragment always finishes the activity that hosts
     * it.
     */
    private final DralefenFragmentCloseDelegate fragmentCloseDelegate = new FinishOnCloseDelegate();

    static {
        // Any Throwable is swallowed, so loading this class never fails here.
        try {
            if (!com.appdynamics.eumagent.runtime.a_2.a) {
                com.appdynamics.eumagent.runtime.a_2.a = true;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Launches an activity which contains a recognition fragment for the supplied lens id.
     * <p/>
     *
     * @param context the parent context of the activity to start
     * @param dralefen the Dralefen controller. If null or not open, this method has no effect.
     * @param lensId the lens id of the lens to display in the activity
     */
    public static void startActivityWithDralefen(Context context, Dralefen dralefen, String lensId) {
        List<String> lensIds = new ArrayList<>();
        lensIds.add(lensId);
        startActivityWithDralefen(context, dralefen, lensIds);
    }

    /**
     * Launches an activity which contains a multi recognition fragment for the supplied lens ids.
     * <p/>
     *
     * @param context the parent context of the activity to start
     * @param dralefen the Dralefen controller. If null or not open, this method has no effect.
     * @param lensIds the lens ids of the lenses available to display in the activity
     */
    public static void startActivityWithDralefen(Context context, Dralefen dralefen, List<String> lensIds) {
        // The Dralefen object is only checked, never passed on. The lenses come from the client
        // configuration, and a null or closed Dralefen makes this a silent no-op.
        if (dralefen != null && dralefen.isOpen()) {
            startActivity(context, lensIds, null);
        }
    }

    /**
     * Launches an activity which contains a multi recognition fragment with every lens
     * defined in the client configuration.
     * <p/>
     *
     * @param context the parent context of the activity to start
     * @param dralefen the Dralefen controller. If null or not open, this method has no effect.
     * @param mode mode of the activity
     */
    public static void startActivityWithDralefen(Context context, Dralefen dralefen, DralefenActivityMode mode) {
        if (dralefen != null && dralefen.isOpen()) {
            startActivity(context, null, mode);
        }
    }

    /**
     * <b>WARNING:</b><br/>
     * It is recommended that, where possible, you use either of the following:<br/>
     *
     * {@link it.dralefen.sdk.ui.DralefenActivity#startActivityWithDralefen(Context, Dralefen, List)}<br/>
     * {@link it.dralefen.sdk.ui.DralefenActivity#startActivityWithDralefen(Context, Dralefen, DralefenActivityMode)}<br/>
     *
     * If such methods are not possible then this method can be used as an alternative.<br/>
     *
     * Launches an activity which contains a multi recognition fragment. Only lens ids defined in
     * the client configuration are kept. If no lens ids are supplied, every lens defined in the
     * client configuration will be used.<br/>
     *
     * @param context the parent context of the activity to start
     * @param lensIds the lens ids of the lenses available to display in the activity
     * @param mode mode of the activity
     */
    public static void startActivity(Context context, List<String> lensIds, DralefenActivityMode mode) {
        Intent intent = new Intent(context, DralefenActivity.class);
        // Required because the context may not be an Activity. Android rejects starting an
        // activity from a non-Activity context without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Save lens Ids to intent as a JSONArray
        JSONArray lensIdsJSONArray = new JSONArray();
        // A null or empty list means every configured lens. If the config is missing or has no
        // lens specs, the array stays empty and "[]" is still written, so getLensIds then yields
        // an empty list rather than falling back.
        if (lensIds == null || lensIds.isEmpty()) {
            List<String> allLensIds = getAllLensIds();
            if (allLensIds != null) {
                for (String lensId : allLensIds) {
                    lensIdsJSONArray.put(lensId);
                }
            }
        } else {
            Config config = DralefenInjector.getClientConfig();
            if (config != null) {
                Map<String, LensSpec> lensSpecs = config.getLensSpecs();
                if (lensSpecs != null) {
                    // Null ids and ids absent from the client configuration are dropped. Order and
                    // duplicates from the caller are kept.
                    for (String lensId : lensIds) {
                        if (lensId != null && lensSpecs.containsKey(lensId)) {
                            lensIdsJSONArray.put(lensId);
                        }
                    }
                }
            }
        }

        if (mode != null) {
            intent.putExtra(KEY_MODE, mode.toString());
        }

        intent.putExtra(KEY_LENS_IDS, lensIdsJSONArray.toString());
        context.startActivity(intent);
    }

    protected static void addUniversalLensLocalDetectionMode(Intent intent,
                                                             HashMap<String, Object> options) {
        // This key must match the one written in getOptions. Only a non-null option is copied, so
        // the extra stays absent otherwise.
        Object mode = options.get("DralefenOptionUniversalLensLocalDetectionMode");
        if (mode != null) {
            intent.putExtra(KEY_UNIVERSAL_LENS_LOCAL_DETECTION_MODE, mode.toString());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        c_2.a(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dralefen);

        // The lens ids, mode and options are all rebuilt from the launch intent each time onCreate
        // runs.
        DralefenFragment dralefenFragment = DralefenFragment.newInstance(getLensIds(), getMode(), getOptions());
        dralefenFragment.setDralefenFragmentCloseDelegate(fragmentCloseDelegate);

        // The fragment is registered under FRAGMENT_TAG. getDralefenFragment looks it up by the same
        // tag, so both must stay equal.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dralefen_viewGroup_fragmentContainer, dralefenFragment, FRAGMENT_TAG)
                .commit();

    }

    /**
     *  Lets the DralefenFragment handle the back press.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the activity directly. Closing
        // happens only through FinishOnCloseDelegate.
        getDralefenFragment().onBackPressed();
    }

    private DralefenActivityMode getMode() {
        Intent intent = getIntent();
        if (intent != null) {
            String modeString = intent.getStringExtra(KEY_MODE);
            if (!TextUtils.isEmpty(modeString)) {
                // This relies on the value written by startActivity being a constant name. valueOf
                // throws IllegalArgumentException for any other non-empty text.
                return DralefenActivityMode.valueOf(modeString);
            }
        }

        return null;
    }

    private HashMap<String, Object> getOptions() {
        HashMap<String, Object> options = new HashMap<>();

        LensLocalDetectionMode mode = getUniversalLensLocalDetectionMode();
        // The entry is stored even when the mode is null, so the key is always present in the
        // options map.
        options.put("DralefenOptionUniversalLensLocalDetectionMode", mode);

        return options;
    }

    private LensLocalDetectionMode getUniversalLensLocalDetectionMode() {
        Intent intent = getIntent();
        if (intent != null) {
            String modeString = intent.getStringExtra(KEY_UNIVERSAL_LENS_LOCAL_DETECTION_MODE);
            if (!TextUtils.isEmpty(modeString)) {
                return LensLocalDetectionMode.fromString(modeString);
            }
        }

        return null;
    }

    /**
     * Returns an empty list when the activity has no intent.
     */
    private List<String> getLensIds() {
        List<String> rv = new ArrayList<String>();

        Intent intent = getIntent();
        if (intent != null) {

            String lensIdsJSON = intent.getStringExtra(KEY_LENS_IDS);

            // The fallback to all configured lenses runs only when the extra is missing or empty.
            // startActivity always writes at least "[]", which takes the parsing branch.
            if (TextUtils.isEmpty(lensIdsJSON)) {
                rv = getAllLensIds();
            } else {
                try {
                    JSONArray lensIdsJSONArray = new JSONArray(lensIdsJSON);
                    // Empty entries are skipped, so the result may be shorter than the stored
                    // array.
                    for (int i = 0; i < lensIdsJSONArray.length(); i++) {
                        String lensId = lensIdsJSONArray.getString(i);
                        if (!TextUtils.isEmpty(lensId)) {
                            rv.add(lensId);
                        }
                    }
                } catch (JSONException e) {
                    // not a worry
                }
            }

        }

        return rv;
    }

    private static List<String> getAllLensIds() {
        List<String> rv = new ArrayList<>();

        Config config = DralefenInjector.getClientConfig();
        if (config != null) {
            Map<String, LensSpec> lensSpecs = config.getLensSpecs();
            if (lensSpecs != null) {
                // The resulting lens order follows the key iteration order of the map returned by
                // the config.
                Set<String> lensIdsSet = lensSpecs.keySet();
                rv.addAll(lensIdsSet);
            }
        }

        return rv;
    }

    /**
     * Returns the session of the hosted DralefenFragment.
     *
     * @return      the session held by the DralefenFragment {@link it.dralefen.sdk.DralefenSession}
     */
    public DralefenSession getSession() {
        DralefenFragment dralefenFragment = getDralefenFragment();
        // This assumes the fragment added in onCreate is present. A missing fragment makes this
        // throw a NullPointerException.
        return dralefenFragment.getSession();
    }

    /**
     * Intentionally empty; opening a session needs no action here.
     */
    @Override
    public void didOpenSession(DralefenSession session) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        c_2.a(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        c_2.a(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onDestroy() {
        c_2.e(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        c_2.c(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        c_2.f(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        c_2.b(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        c_2.a(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        c_2.d(this);
        super.onStop();
    }

    private DralefenFragment getDralefenFragment() {
        return (DralefenFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    @Override
    public boolean shouldDisplayDefaultListLayerForItems(List<DralefenItemDescriptor> dralefenItemDescriptors) {
        return true;
    }

    @Override
    public boolean shouldDisplayDefaultItemDetailLayerForItem(DralefenItemDescriptor dralefenItemDescriptor) {
        return true;
    }

    /**
     * A delegate that finishes this activity when the fragment asks to be closed.
     */
    private class FinishOnCloseDelegate implements DralefenFragmentCloseDelegate {
        @Override
        public void closeDralefenFragment() {
            DralefenActivity.this.finish();
        }

    }


}
