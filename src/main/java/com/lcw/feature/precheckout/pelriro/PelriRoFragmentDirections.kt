package com.lcw.feature.precheckout.pelriro

import com.lcw.navigation.ScreenDestination

/** The questionnaire's routes out, as its effect collector names them. */
object PelriRoFragmentDirections {
    /** The sign-in the questionnaire needs, opened from the stylist; it comes back with its result. */
    fun actionToLogin(redirect: ScreenDestination): ScreenDestination =
        ScreenDestination.Auth(isSetResult = true, isFromElsivaLogin = true)
}
