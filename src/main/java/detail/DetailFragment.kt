package detail

import androidx.fragment.app.Fragment

/**
 * The product detail screen that MultiActionSuspendLambda (kind 9) collects on while its view is started; the
 * hub reads only its view lifecycle and tag.
 */
open class DetailFragment : Fragment()
