package summary

import androidx.fragment.app.Fragment

/**
 * The summary screen that MultiActionSuspendLambda (kind 26) collects on while its view is started; the
 * hub reads only its view lifecycle and tag.
 */
open class SummaryFragment : Fragment()
