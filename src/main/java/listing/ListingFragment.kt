package listing

import androidx.fragment.app.Fragment

/**
 * The product listing screen that MultiActionSuspendLambda (kind 8) collects on while its view is started; the
 * hub reads only its view lifecycle and tag.
 */
open class ListingFragment : Fragment()
