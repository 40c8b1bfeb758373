// Stand-in for the navigation library's NavOptions under the shrinker's name (its constructor is
// internal to the library), as com/bumptech/glide/PeltedorMappingKt.kt's buildNavOptions builds it:
// the options' values, with the pop-up-to route in [j]; toNavOptions hands them on to the served
// NavOptions.Builder.
@file:Suppress("ClassName")

package app.nav

import androidx.navigation.NavOptions

class h0_2(
    @JvmField val singleTop: Boolean,
    @JvmField val restoreState: Boolean,
    @JvmField val popUpToId: Int,
    @JvmField val popUpToInclusive: Boolean,
    @JvmField val popUpToSaveState: Boolean,
    @JvmField val enterAnim: Int,
    @JvmField val exitAnim: Int,
    @JvmField val popEnterAnim: Int,
    @JvmField val popExitAnim: Int,
) {
    @JvmField
    var j: String? = null

    fun toNavOptions(): NavOptions {
        val builder = NavOptions.Builder()
            .setLaunchSingleTop(singleTop)
            .setRestoreState(restoreState)
            .setEnterAnim(enterAnim)
            .setExitAnim(exitAnim)
            .setPopEnterAnim(popEnterAnim)
            .setPopExitAnim(popExitAnim)
        val route = j
        if (route != null) builder.setPopUpTo(route, popUpToInclusive, popUpToSaveState)
        else builder.setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
        return builder.build()
    }
}
