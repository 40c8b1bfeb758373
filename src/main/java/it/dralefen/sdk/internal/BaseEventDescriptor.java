/*
 * Holds an event's action and the labels allowed as custom dimension keys, with subclasses
 * supplying the category. AnalyticsEvent.fromDescriptor copies these values into a new event.
 */
package it.dralefen.sdk.internal;

import java.util.Arrays;
import java.util.List;

abstract class BaseEventDescriptor {

    // Instance variables ---------------------------------------------------------------------------------------------

    private String action;
    private List<String> labels;

    // Construction and initialization --------------------------------------------------------------------------------

    protected BaseEventDescriptor(String action) {
        // Labels stay null here, so events built from this descriptor accept no custom dimensions.
        this.action = action;
    }

    protected BaseEventDescriptor(String action, String... labels) {
        this.action = action;
        this.labels = Arrays.asList(labels);
    }

    // Public methods -------------------------------------------------------------------------------------------------

    String getAction() {
        return action;
    }

    abstract String getCategory();

    List<String> getLabels() {
        return labels;
    }
}
