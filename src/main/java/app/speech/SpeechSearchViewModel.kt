/*
 * Keeps the state for voice search: the recognised query text in `state`, fixed labels loaded once
 * from the string store in `labelsState`, and a channel exposed as a flow. handleSpeechEvent is
 * the only entry point. HideSpeech hides the bottom navigation. ShowRecognitionResult takes the
 * first recognizer match, lowercases it, strips the hint text, stores the result and launches a
 * search that feeds SearchResultHandler in viewModelScope. Any other event type throws
 * IllegalBranchException.
 */
package app.speech

import android.speech.SpeechRecognizer
import androidx.lifecycle.viewModelScope
import app.checkout.adapter3.ReturnOptionAction
import app.checkoutstate.CheckoutSavedState
import app.checkout.coroutines.SearchRepository
import app.core.AnalyticsTracker
import app.file.IllegalBranchException
import app.markers.Marker2
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import app.core.ServiceHolder
import app.search.SearchResultHandler
import core.SessionStore
import app.strings.StringsHolder
import app.flow.FlowBuilders
import request.requestFlow
import com.belrator.android.R
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

class SpeechSearchViewModel

   (stringsHolder: StringsHolder,
    settings: SearchRepository,
    analytics: AnalyticsTracker,
    remoteConfig: ServiceHolder,
    bottomNavigationStateManager: BottomNavigationStateManager,
    superAppPreferences: Marker2,
    sessionStore: SessionStore,
    tempStore: CheckoutSavedState

) : LoadingViewModel()
{
	val settings: SearchRepository = settings

	val analytics: AnalyticsTracker = analytics

	val remoteConfig: ServiceHolder = remoteConfig

	val bottomNavigationStateManager: BottomNavigationStateManager = bottomNavigationStateManager

	val superAppPreferences: Marker2 = superAppPreferences

	val sessionStore: SessionStore = sessionStore

	val tempStore: CheckoutSavedState = tempStore

	// Starts with empty text and is updated only when a recognition result leaves non-empty text.
	val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState(""))

	val state: StateFlow<UiState> = mutableState.asStateFlow()

	// Backed by a MutableStateFlow that is local to `init`, so the labels keep the values read at
	// construction.
	val labelsState: StateFlow<ViewState>

	init
	{
		val strings = stringsHolder.strings
		val title = strings.getString(R.string.voiceSearchTitle)
		val placeholder = strings.getString(R.string.quickSearchPlaceholder)
		val speechInfoMiddleText = strings.getString(R.string.quickSearchMiddleText)
		val noResultText = strings.getString(R.string.searchBarcodeCouldNotMatchAnyResult)
		val okButtonText = strings.getString(R.string.okey)

		// The placeholder is read second but passed third, which follows the parameter order of
		// ViewState.
		val viewState = MutableStateFlow(
				ViewState(title, speechInfoMiddleText, placeholder, noResultText, okButtonText))

		labelsState = viewState.asStateFlow()
	}

	// A default Channel() is a rendezvous channel, so each send suspends until a collector takes
	// the item, and receiveAsFlow hands each item to exactly one collector.
	val resultsChannel: Channel<SpeechFragmentAction> = Channel()

	val resultsFlow: Flow<SpeechFragmentAction> = resultsChannel.receiveAsFlow()

	fun handleSpeechEvent(event: SpeechFragmentAction)
	{
		if(event is HideSpeech)
		{
			bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
			return
		}
		if(event !is ShowRecognitionResult)
			// Any event that is neither HideSpeech nor ShowRecognitionResult ends up here.
			throw IllegalBranchException(0)

		// This is null when the bundle has no recognition key, and that case is skipped just like
		// an empty list.
		val matches = event.results.getStringArrayList(
				SpeechRecognizer.RESULTS_RECOGNITION)

		if(matches != null && !matches.isEmpty())
		{
			// Only the first match is used; any other candidates are ignored.
			val firstMatch: String? = matches[0]
			val text: String?
			if(firstMatch != null)
			{
				val locale = Locale.ROOT
				// The spoken hint text is stripped from the recognised phrase
				text = firstMatch.lowercase(locale).replace(
						labelsState.value.speechInfoMiddleText.lowercase(locale), " ")
			}
			else
			{
				text = null
			}

			// Text made only of spaces passes this check. A match equal to the hint becomes " "
			// and still triggers a search.
			if(!text.isNullOrEmpty())
			{
				// copy(text) replaces UiState's first field; the other fields keep their values.
				mutableState.update { it.copy(text) }

				// Each result launches its own collection in viewModelScope, so overlapping
				// results run concurrently, and all of them are cancelled when the view model is
				// cleared.
				val results = requestFlow(block = ReturnOptionAction(9, this, text)::search)
				FlowBuilders.onEachResult(SearchResultHandler(this, text, null, 3), results)
						.launchIn(viewModelScope)
			}
		}
	}
}
