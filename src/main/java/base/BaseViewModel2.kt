package base

import androidx.lifecycle.ViewModel

/**
 * The base of the other version's (v2) view models; none of them reads a member of it.
 */
open class BaseViewModel2 : ViewModel()
