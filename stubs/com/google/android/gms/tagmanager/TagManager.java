package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Tag Manager v4 (play-services-tagmanager is not served; there is no Tag Manager
 * server here): a container load answers at once, with success, with a container that has no tags.
 */
public class TagManager {

    private static TagManager instance;

    private TagManager() {
    }

    public static TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        Container container = new Container();
        ContainerHolder holder = new ContainerHolder() {
            @Override
            public Container getContainer() {
                return container;
            }

            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }
        };
        return PendingResults.immediatePendingResult(holder);
    }
}
