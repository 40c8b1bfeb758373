package com.google.android.gms.tagmanager;

/**
 * Stand-in for Google Tag Manager v4's container (play-services-tagmanager is not served): the
 * container that the stand-in TagManager loads, with no tags.
 */
public class Container {

    Container() {
    }
}
