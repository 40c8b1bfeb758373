/*
 * Shows a stack of layers, one child fragment at a time, inside a drawer view. pushLayer and
 * popLayer keep layerStack in step with the single child fragment tagged LAYER_TAG. On each
 * transition they build a new fragment from the layer's stub, refresh the drawer's dismiss icon
 * and apply the layer's drawer configuration. Pushes that arrive before the fragment is resumed
 * wait in a queue that onResume drains. Drawer open and close events go to the registered
 * listeners and to one optional extra listener, and are reported to the shared event reporter
 * along with back and dismiss navigation.
 */
package it.dralefen.sdk.internal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Abstracts state management of multiple {@link DralefenBaseLayerFragment}s by using a <code>Stack</code> of
 * {@link DralefenLayer}s. Manages UI for the nav bar.
 */
public class DralefenLayerPresentationFragment extends Fragment implements DralefenLayerPresentationController,
                                                                        DralefenDrawerEventListener,
                                                                        DralefenDrawerStateChangedListener,
                                                                        DralefenLayerListener {

    /**
     * Created lazily by addListener; add, remove and notify each lock on this set.
     */
    private Set<DralefenLayerPresentationStateChangedListener> listeners;
    private Stack<DralefenLayer> layerStack;
    /**
     * True when the fragment on screen came from a layer that was not pushed onto layerStack, so
     * the next popLayer must leave the stack alone.
     */
    private boolean topLayerNotStacked;
    /**
     * Created the first time a push arrives before resume; holds layers in arrival order.
     */
    private ArrayDeque<DralefenLayer> pendingLayerQueue;
    private DralefenDrawer drawer;
    private DralefenDrawerStateChangedListener drawerStateChangedListener;

    /**
     * Only one layer fragment is shown at a time, always under this tag, which lets
     * findFragmentByTag locate the current top.
     */
    private static final String LAYER_TAG = "LAYER_TAG";

    // -----------------------------------------------------------------------
    // Lifecycle methods
    // -----------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dralefen_layer_presentation, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Replays queued pushes first-in first-out: if A then B were queued, A is pushed first and
        // B ends on top.
        if (pendingLayerQueue != null) {
            synchronized (pendingLayerQueue) {
                while (!pendingLayerQueue.isEmpty())
                    pushLayer(pendingLayerQueue.remove());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The drawer is assigned here, and the push, pop, title and back methods use it without a
        // null check, so they depend on the view having been created.
        drawer = (DralefenDrawer) view.findViewById(R.id.dralefenLayerPresentation_dralefenDrawer);
        drawer.setDrawerEventListener(this);
        drawer.setDrawerStateChangedListener(this);
    }

    // -----------------------------------------------------------------------
    // DralefenDrawerEventListener methods
    // -----------------------------------------------------------------------

    @Override
    public void onDrawerOpened(DralefenDrawer dralefenDrawer, int state) {

        // Notify any listeners of drawer state change
        notifyDrawerStateChanged(state);

        // The extra listener is called after the registered set, and tracking comes last.
        if (drawerStateChangedListener != null)
            drawerStateChangedListener.onDrawerOpened(dralefenDrawer, state);

        trackDrawerState(state);
    }

    @Override
    public void onDrawerClosed(DralefenDrawer dralefenDrawer) {

        // Notify any listeners of drawer state change (5 is the closed state)
        notifyDrawerStateChanged(5);

        if (drawerStateChangedListener != null)
            drawerStateChangedListener.onDrawerClosed(dralefenDrawer);

        // State 5 is the value onBackPressed compares against and the value pop and reset pass to
        // setDrawerState.
        trackDrawerState(5);
    }

    @Override
    public void onDismissClick(View view) {
        popLayer();
        trackLayerDismissed();
    }

    // -----------------------------------------------------------------------
    // DralefenLayerListener methods
    // -----------------------------------------------------------------------

    @Override
    public void onTitleUpdate(String title) {

        // A null title is shown as an empty string.
        if (title == null)
            title = "";

        drawer.setTitle(title);
    }

    // -----------------------------------------------------------------------
    // DralefenLayerPresentationController methods
    // -----------------------------------------------------------------------

    @Override
    public DralefenBaseLayerFragment getTopLayer() {
        // Returns null when no fragment carries the tag or the tagged fragment is not a
        // DralefenBaseLayerFragment.
        Fragment topLayerFragment = getChildFragmentManager().findFragmentByTag(LAYER_TAG);
        if (topLayerFragment instanceof DralefenBaseLayerFragment) {
            return (DralefenBaseLayerFragment) topLayerFragment;
        }

        return null;
    }

    @Override
    public void pushLayer(DralefenLayer layer) {

        if (layer == null)
            return;

        // If we haven't called onResume yet, queue up layer transitions
        if (!isResumed()) {

            // Queued layers are replayed by onResume; until then the stack, the container and the
            // drawer stay unchanged.
            if (pendingLayerQueue == null)
                pendingLayerQueue = new ArrayDeque<>();

            pendingLayerQueue.add(layer);
            return;
        }

        if (layerStack == null)
            layerStack = new Stack<>();

        int enterAnimation = 0;
        int exitAnimation = 0;
        // Both size checks run before the push below, so the first push onto an empty stack, or
        // the first push after popToRoot, shows with no slide animation.
        if (layerStack.size() > 0 && layer.isSlideAnimatable()) {
            enterAnimation = R.anim.dralefen_anim_fragment_enter_slide_left;
        }

        if (layerStack.size() > 0 && layer.isSlideAnimatable()) {
            exitAnimation = R.anim.dralefen_anim_fragment_exit_slide_left;
        }

        // A layer that opts out is shown but not recorded, and the flag is overwritten on every
        // push. Example: with stack [A], pushing unstacked B leaves [A] with the flag true, and
        // popLayer then shows A again.
        if (layer.shouldAddToStack())
            layerStack.push(layer);
        topLayerNotStacked = !layer.shouldAddToStack();

        showLayerFragment(layer.getFragmentStub().createFragment(), enterAnimation, exitAnimation);
        syncDrawerLayerStack();

        // The drawer takes the pushed layer's configuration even when the layer was not stacked.
        drawer.setDrawerConfiguration(layer.getDrawerConfiguration());
    }

    @Override
    public void popLayer() {

        // Example: stack [A, B] with B on screen pops to [A], but stack [A] with an unstacked C on
        // screen keeps [A]. The flag is cleared in both cases.
        if (!topLayerNotStacked && layerStack != null && layerStack.size() > 0) {
            layerStack.pop();
        }
        topLayerNotStacked = false;

        // There's still layers to transition to
        if (layerStack != null && layerStack.size() > 0) {

            // The animation follows the layer being returned to, not the one leaving.
            boolean isSlideAnimatable = layerStack.peek().isSlideAnimatable();

            int enterAnimation = (isSlideAnimatable) ? R.anim.dralefen_anim_fragment_enter_slide_right : 0;
            int exitAnimation = (isSlideAnimatable) ? R.anim.dralefen_anim_fragment_exit_slide_right : 0;

            // The returned-to layer gets a new fragment built from its stub, not the instance it
            // showed before.
            DralefenBaseLayerFragment layerFragment = layerStack.peek().getFragmentStub().createFragment();
            showLayerFragment(layerFragment, enterAnimation, exitAnimation);
            syncDrawerLayerStack();

            // Set the drawer configuration according to the state of the new layerFragment
            drawer.setDrawerConfiguration(layerStack.peek().getDrawerConfiguration());

            // Set the state of the drawer to match the top layer's drawer configuration
            drawer.setDrawerState(layerStack.peek().getDrawerConfiguration().getDefaultState());

        } else {
            // With the stack empty, the container is cleared and the drawer is set to state 5.
            removeTopLayer();
            syncDrawerLayerStack();

            // Close the drawer
            drawer.setDrawerState(5);
        }
    }

    @Override
    public void popToRoot() {

        // Clears every stacked layer at once without animation, then removes the shown fragment
        // whether or not it was stacked.
        if (layerStack != null)
            layerStack.clear();

        removeTopLayer();
        syncDrawerLayerStack();

        // Close the drawer
        drawer.setDrawerState(5);
    }

    // -----------------------------------------------------------------------
    // Public methods
    // -----------------------------------------------------------------------

    public void addListener(DralefenLayerPresentationStateChangedListener listener) {
        // Null is ignored. The set holds each listener once, so adding a listener twice and
        // removing it once leaves it unregistered.
        if (listener == null)
            return;

        if (listeners == null)
            listeners = new HashSet<>();

        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(DralefenLayerPresentationStateChangedListener listener) {
        // Does nothing before the first addListener, because the set does not exist yet.
        if (listener == null || listeners == null)
            return;

        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Returns true when the press is consumed. It returns false when the drawer is in state 5,
     * when no layer fragment is shown, or when canPopLayer refuses. Otherwise the top fragment may
     * consume the press, and if it does not, the layer is popped.
     */
    public boolean onBackPressed() {

        if (drawer.getDrawerState() == 5)
            return false;

        Fragment topLayerFragment = getChildFragmentManager().findFragmentByTag(LAYER_TAG);

        if (topLayerFragment == null)
            return false;

        // Tracking happens before the fragment decides, so the navigation is reported even when
        // the fragment consumes the press or popping is refused.
        trackLayerDismissed();

        // Give the top level layer a chance to intercept back press events
        if (topLayerFragment instanceof DralefenBaseLayerFragment) {
            if (((DralefenBaseLayerFragment) topLayerFragment).onBackPressed())
                 return true;
        }

        if (!canPopLayer())
            return false;

        popLayer();
        return true;
    }

    /**
     * Performs the same steps as popToRoot.
     */
    public void resetLayerStack() {

        if (layerStack != null)
            layerStack.clear();

        removeTopLayer();
        syncDrawerLayerStack();

        // Close the drawer
        drawer.setDrawerState(5);
    }

    public void setDrawerStateChangedListener(DralefenDrawerStateChangedListener drawerStateChangedListener) {
        this.drawerStateChangedListener = drawerStateChangedListener;
    }

    // -----------------------------------------------------------------------
    // Private methods
    // -----------------------------------------------------------------------
    private void showLayerFragment(DralefenBaseLayerFragment layerFragment, int enterAnimation, int exitAnimation) {

        if (layerFragment == null)
            return;

        // Store a reference in the content fragment. Allows the content fragment to communicate to this fragment directly.
        layerFragment.setLayerListener(this);

        // replace drops whatever fragment is in the container, so at most one layer fragment
        // exists. commit queues the transaction rather than running it at once.
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation)
                .replace(R.id.dralefenDrawer_viewGroup_fragmentContainer, layerFragment, LAYER_TAG)
                .commit();
    }

    /**
     * Notifies the state of the layer stack has changed, and updates the nav bar accordingly.
     */
    private void syncDrawerLayerStack() {
        // Passes the live stack, which is null until the first push that happens while resumed.
        drawer.updateDismissIcon(layerStack);
    }

    private void notifyDrawerStateChanged(int state) {
        if (listeners == null)
            return;

        // Every registered listener receives the drawer and the raw state value; HashSet iteration
        // order is unspecified.
        synchronized (listeners) {
            for (DralefenLayerPresentationStateChangedListener listener : listeners)
                listener.onDrawerStateChanged(drawer, state);
        }
    }

    private void removeTopLayer() {
        Fragment topLayerFragment = getChildFragmentManager().findFragmentByTag(LAYER_TAG);
        if (topLayerFragment != null)
            getChildFragmentManager().beginTransaction().remove(topLayerFragment).commit();
    }

    /**
     * Popping is refused when there is no stack. With exactly one layer, it is allowed only if
     * that layer's allowed drawer states include 5. Two or more layers, or an empty stack, return
     * true.
     */
    private boolean canPopLayer() {

        if (layerStack == null)
            return false;

        if (layerStack.size() == 1 && !layerStack.get(0).getDrawerConfiguration().getAllowedStates().contains(5))
            return false;

        return true;
    }

    private void trackDrawerState(int state) {
        Map<String,Object> info = new HashMap<>();
        // The state is stored under its name from LayerDescriptor rather than as the raw int.
        info.put("drawer_state", LayerDescriptor.getDrawerStateName(state));

        // The reporter is fetched from SharedInstanceManager on each call instead of being held by
        // this fragment.
        EventReporter eventReporter = SharedInstanceManager.getInstance(getContext()).getEventReporter();
        eventReporter.track(LayerDescriptor.createDrawerStateChanged(), info);
    }

    private void trackLayerDismissed() {
        // The layer id is null when no layer fragment is shown.
        DralefenBaseLayerFragment topLayerFragment = getTopLayer();
        String layerId = (topLayerFragment != null) ? topLayerFragment.getLayerId() : null;
        Map<String,Object> info = new HashMap<>();
        info.put("layer_id", layerId);

        EventReporter eventReporter = SharedInstanceManager.getInstance(getContext()).getEventReporter();
        eventReporter.track(LayerDescriptor.createNavigatedBack(), info);
    }
}
