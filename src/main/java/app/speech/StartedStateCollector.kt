package app.speech

import androidx.navigation.fragment.findNavController
import com.belrator.android.R
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import lottie.listener.PopupDialogFragment

/**
 * What the voice search screen collects while it is at least STARTED, by [kind]: 0 the view
 * model's query state (a search that found nothing shows the no-result dialog, whose OK clears
 * it), 1 its labels,
 * which the layout does not show, any other its results (a search's products open its list).
 */
class StartedStateCollector(
    private val kind: Int,
    private val fragment: SpeechSearchFragment,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.viewModel.state.map { it.noProducts }.distinctUntilChanged().collectLatest {
                if (it) showNoResult()
            }
            1 -> fragment.viewModel.labelsState.collectLatest { }
            else -> fragment.viewModel.resultsFlow.collectLatest {
                if (it is NavigateToProductList) {
                    fragment.navigator.navigateTo(fragment.findNavController(), ScreenDestination.ProductList(it.searchText))
                }
            }
        }
    }

    /** The labels' no-result text with its OK button, as the search screen shows its warnings. */
    private fun showNoResult() {
        val labels = fragment.viewModel.labelsState.value
        PopupDialogFragment()
            .newInstance(
                PopupDialogArgs(
                    image = R.drawable.ic_pop_up_black_warning,
                    description = labels.searchErrorText,
                    negativeButtonText = labels.okayText,
                    positiveButtonText = null,
                    secondaryStartImage = null
                )
            )
            .setPositiveButtonCallback {
            }
            .setNegativeButtonCallback {
                fragment.viewModel.mutableState.update { it.copy(noProducts = false) }
            }.show(fragment.childFragmentManager, "PopupDialog")
    }
}
