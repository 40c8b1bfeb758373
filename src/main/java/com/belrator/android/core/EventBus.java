package com.belrator.android.core;

/**
 * v1's event bus (in no file; written from its callers): the static face of greenrobot's default
 * EventBus, on which v1's screens post and subscribe.
 */
public final class EventBus {

    private EventBus() {
    }

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
