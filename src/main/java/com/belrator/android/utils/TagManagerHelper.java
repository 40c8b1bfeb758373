package com.belrator.android.utils;

import com.google.android.gms.tagmanager.ContainerHolder;

/** v1's Tag Manager holder (in no file; written from its callers): the container that was loaded last. */
public final class TagManagerHelper {

    private static ContainerHolder containerHolder;

    private TagManagerHelper() {
    }

    public static void setContainerHolder(ContainerHolder holder) {
        containerHolder = holder;
    }
}
