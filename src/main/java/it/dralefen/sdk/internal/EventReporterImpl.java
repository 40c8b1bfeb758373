/*
 * Turns event descriptors into AnalyticsEvent objects and hands them to an injected
 * AnalyticsCoordinator. The constructor fills the three @DralefenInject fields through a
 * DralefenInjector built with EventReporterModule, and every other method relies on those fields.
 * Each track overload builds an event from its descriptor and, apart from the app-launch case,
 * sends it through dispatchEvent. dispatchEvent forwards only when analytics are enabled and may
 * post a debug toast on the main thread. stop cancels the coordinator.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import it.dralefen.sdk.DralefenDebug;
import it.dralefen.sdk.internal.config.ConfigManager;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.EventReporterModule;

import java.util.Map;

import org.json.JSONException;

public class EventReporterImpl implements EventReporter {

    @DralefenInject
    public Context context;

    @DralefenInject
    public AnalyticsCoordinator coordinator;

    @DralefenInject
    public ConfigManager configManager;

    EventReporterImpl(Context context) {
        assert context != null;
        DralefenInjector injector = new DralefenInjector(context)
                .addModule(new EventReporterModule());
        // Injection must finish here, because stop and every track path read coordinator and
        // configManager without checking whether they were set.
        injector.inject(this);
    }

    @Override
    public void stop() {
        coordinator.cancel();
    }

	@Override
	public void track(final BaseEventDescriptor descriptor) {
        AnalyticsEvent appLaunchEvent;
        // An action matching the app-launch literal is stored in the background with no custom
        // parameters. This skips dispatchEvent, so neither the analytics-enabled check nor the
        // debug toast applies to it.
        if (descriptor.getAction() == "App Launch - success") {
            appLaunchEvent = AnalyticsEvent.fromDescriptor(descriptor);
            coordinator.storeEventInBackground(appLaunchEvent, null);
        } else {
            appLaunchEvent = AnalyticsEvent.fromDescriptor(descriptor);
            dispatchEvent(appLaunchEvent, null);
        }
    }

    @Override
    public void track(final BaseEventDescriptor descriptor, String jobId, Map<String, Object> customParameters) {
        AnalyticsEvent event = AnalyticsEvent.fromDescriptor(descriptor);
        // The job id is set before dispatch so that the coordinator receives it along with the
        // event.
        event.setJobId(jobId);
        dispatchEvent(event, customParameters);
    }

    @Override
    public void track(final BaseEventDescriptor descriptor, Map<String, Object> customParameters) {
        AnalyticsEvent event = AnalyticsEvent.fromDescriptor(descriptor);
        dispatchEvent(event, customParameters);
    }

    private void dispatchEvent(AnalyticsEvent event, Map<String, Object> customParameters) {
        // Nothing is tracked when configManager is null, analytics are disabled or the event is
        // null. The toast is only considered for events that were passed to the coordinator.
        if (configManager != null
                && configManager.isAnalyticsEnabled()
                && event != null) {
            coordinator.trackEvent(event, customParameters);
            if (DralefenDebug.areDebugToastsEnabled()) {
                showDebugToast(event);
            }
        }
    }

    private void showDebugToast(final AnalyticsEvent event) {
        if (context != null) {
            // A Toast needs a Looper thread, so the work is posted to the main looper; this lets
            // dispatchEvent be called from any thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The toast text is the event's toString(4) output. If that throws
                        // JSONException, no toast is shown and tracking is unaffected.
                        String text = event.toString(4);
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        // IGNORE
                    }
                }
            });
        }
    }
}
