package app.layout

import androidx.fragment.app.Fragment

/** The fragment whose store a lazily resolved view model is kept in. */
class FragmentHolder(val fragment: Fragment)
