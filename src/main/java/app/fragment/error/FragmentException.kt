/*
 * Abstract unchecked exception carrying the Fragment it concerns, plus a message.
 */
package app.fragment.error

import androidx.fragment.app.Fragment

abstract class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)
