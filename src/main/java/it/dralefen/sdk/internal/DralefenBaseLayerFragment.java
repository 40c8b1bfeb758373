/*
 * Base for layer fragments. On attach it takes the theme from the shared instance manager. Once
 * its view exists, it reports a presented event carrying the subclass's layer id and the job id
 * from the fragment arguments. The listener, view model and event delegate are injected through
 * setters and stay null until set.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public abstract class DralefenBaseLayerFragment extends Fragment {
    protected DralefenThemeImpl theme;
    protected DralefenLayerListener layerListener;
    protected DralefenBaseLayerViewModel viewModel;
    protected DralefenLayerEventDelegate eventDelegate;

    public abstract String getLayerId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        SharedInstanceManager sharedInstanceManager = SharedInstanceManager.getInstance(context);
        // The cast holds because the shared provider always builds a DralefenThemeImpl.
        theme = (DralefenThemeImpl) sharedInstanceManager.getDralefenTheme();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String jobId = getJobIdArgument();

        Map<String, Object> eventData = new HashMap<>();
        // The event data holds only the layer id; the job id travels as a separate argument and
        // may be null.
        eventData.put("layer_id", getLayerId());

        SharedInstanceManager sharedInstanceManager = SharedInstanceManager.getInstance(getContext());
        sharedInstanceManager.getEventReporter().track(LayerDescriptor.createPresented(), jobId, eventData);
    }

    public void setEventDelegate(DralefenLayerEventDelegate eventDelegate) {
        this.eventDelegate = eventDelegate;
    }

    /**
     * Returns false by default, leaving the back press unhandled; subclasses override this to
     * consume it.
     */
    public boolean onBackPressed() { return false; }

    public void setLayerListener(DralefenLayerListener layerListener) {
        this.layerListener = layerListener;
    }

    public void setViewModel(DralefenBaseLayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Null when the fragment has no arguments or they lack KEY_JOB_ID.
     */
    private String getJobIdArgument() {
        return getArguments() != null
                ? getArguments().getString("KEY_JOB_ID")
                : null;
    }
}
