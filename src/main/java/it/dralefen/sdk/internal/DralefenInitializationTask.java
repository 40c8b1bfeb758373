package it.dralefen.sdk.internal;

import android.content.Context;
import android.os.AsyncTask;

import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.internal.config.Config;
import it.dralefen.sdk.internal.config.ConfigNetworkDescriptor;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.InitializeModule;
import it.dralefen.sdk.internal.util.Logger;

/**
 * Task that fetches client configuration and initializes Dralefen.
 */
public abstract class DralefenInitializationTask extends AsyncTask<Void, Void, NetworkResponse<Config>> {

    //region type declarations

    interface Provider {

        /**
         * Creates the appropriate SDK initialization task implementation.
         *
         * @param listener -- an optional lister to receive the results from the initialization
         * task
         */
        DralefenInitializationTask create(DralefenInitializationListener listener);

    }

    //endregion

    //region fields

    @DralefenInject public ConfigNetworkDescriptor descriptor;
    @DralefenInject public Logger dralefenLogger;

    /**
     * Optional; without it the initialization result is discarded.
     */
    private DralefenInitializationListener listener;

    //endregion

    
    DralefenInitializationTask(Context context, DralefenInitializationListener listener) {
        // The context is used by the injector; this assert is checked only when assertions are
        // enabled.
        assert context != null;

        this.listener = listener;

        // Inject
        new DralefenInjector(context)
                .addModule(new InitializeModule())
                .inject(this);
    }

    /**
     * Runs on the main thread; after cancel(), AsyncTask calls onCancelled instead, so a cancelled
     * task notifies no listener.
     */
    @Override
    protected void onPostExecute(NetworkResponse<Config> response) {

        // Without a listener the outcome, failure included, is dropped.
        if (null == listener) {
            return;
        }

        //region todo: move this somewhere else w/error handling

        if (null == response
                || !response.isSuccess()
                || null == response.getResponse()) {
            // A null response, a failed response and a success with no body all map to the same
            // error; the underlying cause is not passed on.
            listener.onDralefenInitializationFailed(new DralefenError(DralefenErrorType.UNEXPECTED_RESPONSE_TYPE));
            return;
        }

        //endregion

        listener.onDralefenInitialized(response.getResponse());
    }

    /**
     * Starts the task.
     */
    abstract void launch();

}
