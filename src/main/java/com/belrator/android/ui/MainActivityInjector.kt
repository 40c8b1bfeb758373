package com.belrator.android.ui

/**
 * The activity component's injector of MainActivity, which BaseActivity calls once a context is
 * available.
 */
interface MainActivityInjector {
    fun injectActivity(activity: MainActivity)
}
