package com.belrator.android.ui.web

/**
 * The activity component's injector of GamerWebActivity, which web.GamerWebContextListener calls
 * once a context is available.
 */
interface GamerWebActivity_GeneratedInjector {
    fun injectGamerWebActivity(activity: GamerWebActivity)
}
