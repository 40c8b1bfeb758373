package it.dralefen.sdk;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import it.dralefen.sdk.exception.DralefenException;
import it.dralefen.sdk.exception.DralefenNotOpenedException;
import it.dralefen.sdk.ui.DralefenActivity;
import it.dralefen.sdk.ui.DralefenFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Interface to the Dralefen UI.
 */
public final class DralefenUI {

    /**
     * Starts the Dralefen activity in the given mode.
     */
    @Deprecated
    public static void startDralefenActivity(Context context, Dralefen dralefen, DralefenActivityMode mode) {
        // No open check happens here. Unlike the custom-activity variants, a closed Dralefen does not
        // throw at this point.
        DralefenActivity.startActivityWithDralefen(context, dralefen, mode);
    }

    /**
     * Starts a custom activity in the given mode.
     *
     * @throws ClassNotFoundException if the custom class specified is not found
     */
    @Deprecated
    public static void startDralefenCustomActivity(Context context, String customClassName, Dralefen dralefen, DralefenActivityMode mode) throws ClassNotFoundException, DralefenException {

        // The open check runs before the class lookup. A closed or null Dralefen throws
        // DralefenNotOpenedException even when the class name is also invalid.
        if (dralefen == null || !dralefen.isOpen()) {
            throw new DralefenNotOpenedException();
        }

        // The name must be fully qualified for Class.forName. An unknown name throws
        // ClassNotFoundException and no activity is started.
        Intent intent = new Intent(context, Class.forName(customClassName));
        // No custom options are available through this entry point, so null is passed.
        DralefenCustomActivity.addModeExtras(intent, mode, null);
        context.startActivity(intent);
    }

    /**
     * Starts the Dralefen activity for the given lens id.
     */
    @Deprecated
    public static void startDralefenActivity(Context context, Dralefen dralefen, String lensId) {
        DralefenActivity.startActivityWithDralefen(context, dralefen, lensId);
    }

    /**
     * Starts the Dralefen activity for the given lens ids.
     *
     * @param context the app context
     * @param lensIds the lens ids
     */
    @Deprecated
    public static void startDralefenActivity(Context context, Dralefen dralefen, List<String> lensIds) {
        DralefenActivity.startActivityWithDralefen(context, dralefen, lensIds);
    }

    /**
     * Starts a custom, lens-based activity.
     *
     * @param context         the app context
     * @param customClassName the custom class name, corresponding to a class that extends DralefenCustomActivity
     * @param dralefen           the Dralefen object from which to launch
     * @param lensId          the lens id
     * @throws ClassNotFoundException if the custom class specified is not found
     */
    @Deprecated
    public static void startDralefenCustomActivity(Context context, String customClassName, Dralefen dralefen, String lensId) throws ClassNotFoundException, DralefenException {

        if (dralefen == null || !dralefen.isOpen()) {
            throw new DralefenNotOpenedException();
        }

        Intent intent = new Intent(context, Class.forName(customClassName));
        // Only the lens id is attached. No mode extras are set on this path.
        DralefenCustomActivity.addLensId(intent, lensId);
        context.startActivity(intent);

    }

    /**
     * Starts a custom, lens-based activity.
     *
     * @param context         the app context
     * @param customClassName the custom class name, corresponding to a class that extends DralefenCustomActivity
     * @param dralefen           the Dralefen object from which to launch
     * @param lensIds         the lens ids
     * @throws ClassNotFoundException if the custom class specified is not found
     */
    @Deprecated
    public static void startDralefenCustomActivity(Context context, String customClassName, Dralefen dralefen, List<String> lensIds) throws ClassNotFoundException, DralefenException {

        if (dralefen == null || !dralefen.isOpen()) {
            throw new DralefenNotOpenedException();
        }

        Intent intent = new Intent(context, Class.forName(customClassName));
        // The whole lens id list is attached to the intent as given.
        DralefenCustomActivity.addLensIds(intent, lensIds);
        context.startActivity(intent);

    }

    /**
     * A convenience launcher for Dralefen activities.
     */
    public static final class ActivityLauncher {
        /**
         * Only customClassName and options change after construction. Dralefen and mode are fixed per
         * launcher.
         */
        private final Dralefen dralefen;
        private final DralefenActivityMode mode;
        private String customClassName;
        private HashMap<String, Object> options;

        /**
         * Create a new ActivityLauncher
         *
         * @param dralefen the instance of dralefen
         * @param mode  the activity mode to launch with
         * @see DralefenActivityMode
         */
        public ActivityLauncher(Dralefen dralefen, DralefenActivityMode mode) {
            this.dralefen = dralefen;
            this.mode = mode;
        }

        /**
         * Set a custom class name for the custom activity to use when launching
         *
         * @param customClassName the fully-qualified name of a class that extends {@link DralefenCustomActivity}
         * @return this
         */
        public ActivityLauncher customClassName(String customClassName) {
            this.customClassName = customClassName;
            return this;
        }

        /**
         * Set a HashMap of options for the custom activity to use when launching
         *
         * @param options the custom options
         * @return this
         */
        public ActivityLauncher options(HashMap<String, Object> options) {
            this.options = options;
            return this;
        }

        /**
         * Launches the activity
         *
         * @param context the context to launch from
         * @throws ClassNotFoundException if the custom class specified is not found
         * @throws DralefenNotOpenedException if the Dralefen instance has not been opened
         */
        public void launch(Context context) throws ClassNotFoundException, DralefenNotOpenedException {

            // The open check runs first, so an unopened Dralefen never starts either activity.
            if (dralefen == null || !dralefen.isOpen()) {
                throw new DralefenNotOpenedException();
            }

            // A null or empty class name falls through to the default DralefenActivity. Options are
            // only forwarded on the custom path.
            if (!TextUtils.isEmpty(customClassName)) {
                Intent intent = new Intent(context, Class.forName(customClassName));
                DralefenCustomActivity.addModeExtras(intent, mode, options);
                context.startActivity(intent);
            } else {
                DralefenActivity.startActivityWithDralefen(context, dralefen, mode);
            }

        }
    }

    /**
     * A convenience launcher for Dralefen fragments.
     */
    public static final class FragmentLauncher {
        /**
         * Dralefen, mode and container id are fixed at construction. Everything else is optional and
         * may stay null.
         */
        private final Dralefen dralefen;
        private final DralefenActivityMode mode;
        private final int fragmentContainerResId;
        private String customClassName;
        private String fragmentTag;
        private HashMap<String, Object> options;
        private DralefenFragmentCloseDelegate fragmentCloseDelegate;

        /**
         * Create a new FragmentLauncher
         *
         * @param dralefen               the instance of dralefen
         * @param mode                the activity mode to launch with
         * @param fragmentContainerId the resource ID for the container view where the fragment should be placed
         * @see DralefenActivityMode
         */
        public FragmentLauncher(Dralefen dralefen, DralefenActivityMode mode, int fragmentContainerId) {
            this.dralefen = dralefen;
            this.mode = mode;
            this.fragmentContainerResId = fragmentContainerId;
        }

        /**
         * Set a custom class name for the custom fragment to use when launching
         *
         * @param customClassName the fully-qualified name of a class that extends {@link DralefenCustomFragment}
         * @return this
         */
        public FragmentLauncher customClassName(String customClassName) {
            this.customClassName = customClassName;
            return this;
        }

        /**
         * Set a HashMap of options for the fragment to use when launching
         *
         * @param options the custom options to use for the Dralefen fragment
         * @return this
         */
        public FragmentLauncher options(HashMap<String, Object> options) {
            this.options = options;
            return this;
        }

        /**
         * Set a fragment close delegate
         *
         * @param fragmentCloseDelegate an optional {@link DralefenFragmentCloseDelegate} to control the behaviour upon the closing of
         *                              the launched fragment
         * @return this
         */
        public FragmentLauncher fragmentCloseDelegate(DralefenFragmentCloseDelegate fragmentCloseDelegate) {
            this.fragmentCloseDelegate = fragmentCloseDelegate;
            return this;
        }

        /**
         * Set a fragment tag
         *
         * @param fragmentTag the tag to use for this fragment
         * @return this
         */
        public FragmentLauncher fragmentTag(String fragmentTag) {
            this.fragmentTag = fragmentTag;
            return this;
        }

        /**
         * Launches the fragment
         *
         * @param activity the activity to launch from
         * @throws ClassNotFoundException  if the custom class specified is not found
         * @throws IllegalAccessException  if the custom fragment does not have a public, no-param constructor
         * @throws InstantiationException  if the custom fragment cannot be instantiated
         * @throws DralefenNotOpenedException if the Dralefen instance has not been opened
         */
        public void launch(AppCompatActivity activity) throws ClassNotFoundException, IllegalAccessException, InstantiationException, DralefenNotOpenedException {
            // Unlike ActivityLauncher, there is no null check on dralefen here. The open state is
            // checked before any fragment is created.
            if (!dralefen.isOpen()) {
                throw new DralefenNotOpenedException();
            }

            DralefenFragment dralefenFragment;
            if (!TextUtils.isEmpty(customClassName)) {
                // The class needs a public no-argument constructor. A class that does not extend
                // DralefenCustomFragment fails this cast with ClassCastException.
                dralefenFragment = (DralefenCustomFragment) Class.forName(customClassName).newInstance();
                DralefenCustomFragment.addModeArguments(dralefenFragment, mode, options);
            } else {
                // The default fragment receives the options directly. Both paths forward mode and
                // options.
                dralefenFragment = DralefenFragment.newInstance(mode, options);
            }
            // The delegate is set on both paths and may be null if none was supplied.
            dralefenFragment.setDralefenFragmentCloseDelegate(fragmentCloseDelegate);
            activity.getSupportFragmentManager().beginTransaction().replace(fragmentContainerResId, dralefenFragment, fragmentTag).commit();

        }
    }
}
