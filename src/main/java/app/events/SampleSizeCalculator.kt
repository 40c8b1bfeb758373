package app.events

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** What a screen's page view reports about where the user came from. */
object SampleSizeCalculator {

    /**
     * The route of the screen below [fragment] on its navigation back stack, or null when there is
     * none or the fragment is not hosted by a navigation graph.
     */
    @JvmStatic
    fun screenName(fragment: Fragment): String? =
        runCatching { fragment.findNavController().previousBackStackEntry?.destination?.route }.getOrNull()
}
