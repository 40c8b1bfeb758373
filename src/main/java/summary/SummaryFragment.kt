package summary

import androidx.fragment.app.Fragment

/**
 * The summary screen that MultiActionSuspendLambda (kind 26) collects on while its view is started; the
 * hub reads only its view lifecycle and tag.
 */
open class SummaryFragment : Fragment() {
    lateinit var viewModel: SummaryViewModel

    /** The newest state of its view model (SuspendBlock kind 9 hands each one on with CollectLatestBlock). */
    var uiState: Any? = null
}
