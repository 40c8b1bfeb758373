/*
 * Takes part in navigation graph building through NavigationContributor: each contribute call adds
 * one fragment destination, keyed by the ScreenDestination.SpeechSearch type, to the builder it is
 * given.
 */
package speech.search

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.speech.SpeechSearchFragment
import com.lcw.navigation.ScreenDestination

/** Registers the SpeechSearch destination so it opens SpeechSearchFragment. */
class SpeechSearchTabAdder : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<SpeechSearchFragment, ScreenDestination.SpeechSearch>()
    }
}
