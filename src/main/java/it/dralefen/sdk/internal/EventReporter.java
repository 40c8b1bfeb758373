package it.dralefen.sdk.internal;

import java.util.Map;

/**
 * Receiver for events described by BaseEventDescriptor subclasses such as
 * CameraInteractionDescriptor and ECommerceDescriptor.
 */
public interface EventReporter
{
    /**
     * Logs an event.
     *
     * @param eventDescriptor The event descriptor.
     * @param label The event label.
     * @param properties Additional event properties.
     */
    void track(BaseEventDescriptor eventDescriptor, String label, Map<String, Object> properties);

    /**
     * Logs an event with properties but no label.
     *
     * @param eventDescriptor The event descriptor.
     * @param properties Additional event properties.
     */
    void track(BaseEventDescriptor eventDescriptor, Map<String, Object> properties);

    /**
     * Logs an event with no label and no properties.
     *
     * @param eventDescriptor The event descriptor.
     */
    void track(BaseEventDescriptor eventDescriptor);


    /**
     * Stops event reporting.
     */
    void stop();

}
