/*
 * Looks up view models for ObremexSdkActivity through ViewModelResolver, passing the activity's
 * view model store, default creation extras and a scope from BundleFactory. Mode 0 resolves
 * SharedStateViewModel, imported here as StateViewModel; every other mode resolves
 * SessionViewModel.
 */
package obremex.sdk.ui

import app.util.BundleFactory
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import state.SessionViewModel
import state.SharedStateViewModel as StateViewModel

/**
 * Resolves the state view model (mode 0) or the session view model of [ObremexSdkActivity].
 */
    class ViewModelProvider(private val activity: ObremexSdkActivity, private val mode: Int) : () -> Any? {
        /**
         * The result is typed Any?, so each caller must cast it to the class that matches its
         * mode.
         */
        override fun invoke(): Any? {
            when (mode) {
                0 -> return app.util.ViewModelResolver.resolveViewModel(
                    StateViewModel::class,
                    activity.viewModelStore,
                    activity.defaultViewModelCreationExtras,
                    null,
                    BundleFactory.scopeOf(activity),
                    null
                )


                else -> {
                    // Only the requested class differs from the mode 0 branch; every other
                    // argument is identical.
                    return app.util.ViewModelResolver.resolveViewModel(
                        SessionViewModel::class,
                        this.activity.viewModelStore,
                        this.activity.defaultViewModelCreationExtras,
                        null,
                        BundleFactory.scopeOf(this.activity),
                        null
                    )
                }
            }
        }

    }
