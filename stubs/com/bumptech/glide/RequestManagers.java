// Accessor (not Glide code): a RequestManager's lifecycle is package-private, and
// app.runner.BackgroundTask (kind 9, the manager's add-self-to-lifecycle runnable) adds the manager to it.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;

public final class RequestManagers {
    private RequestManagers() {
    }

    public static Lifecycle lifecycle(RequestManager manager) {
        return manager.lifecycle;
    }
}
