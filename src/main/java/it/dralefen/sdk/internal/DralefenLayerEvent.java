package it.dralefen.sdk.internal;

import java.util.Map;

/**
 * A tap on a layer: the layer fragment it came from, the control's id and what the tap carries.
 * The coordinators read the id as the event id, its name or the control id, and the data as user
 * info, parameters or data.
 */
class DralefenLayerEvent {

    private final DralefenBaseLayerFragment source;
    private final String eventId;
    private final Map<String, Object> data;

    DralefenLayerEvent(DralefenBaseLayerFragment source, String eventId, Map<String, Object> data) {
        this.source = source;
        this.eventId = eventId;
        this.data = data;
    }

    DralefenBaseLayerFragment getSource() {
        return source;
    }

    String getEventId() {
        return eventId;
    }

    String getName() {
        return eventId;
    }

    String getControlId() {
        return eventId;
    }

    Map<String, Object> getUserInfo() {
        return data;
    }

    Map<String, Object> getParameters() {
        return data;
    }

    Map<String, Object> getData() {
        return data;
    }
}
