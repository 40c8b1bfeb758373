package form

import androidx.fragment.app.Fragment

/**
 * The form screen that MultiActionSuspendLambda (kind 15) collects on while its view is started; the
 * hub reads only its view lifecycle and tag.
 */
open class FormFragment : Fragment()
