package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;

/**
 * Stand-in for Google Tag Manager v4's container holder (play-services-tagmanager is not served):
 * the result of a container load.
 */
public interface ContainerHolder extends Result {

    Container getContainer();
}
