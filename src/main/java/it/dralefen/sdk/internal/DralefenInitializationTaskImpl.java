/*
 * Concrete initialization task: launch runs it on AsyncTask's thread pool, and the background step
 * fetches client config using the injected descriptor, leaving result handling to the base class.
 */
package it.dralefen.sdk.internal;

import android.content.Context;

import it.dralefen.sdk.internal.config.Config;
import it.dralefen.sdk.internal.config.ConfigNetworkClient;

public class DralefenInitializationTaskImpl extends DralefenInitializationTask {

    //region public methods

    DralefenInitializationTaskImpl(Context context, DralefenInitializationListener listener) {
        super(context, listener);
    }

    @Override
    protected NetworkResponse<Config> doInBackground(Void... params) {
        return new ConfigNetworkClient(descriptor).getConfig();
    }

    @Override
    void launch() {
        this.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    //endregion

}
