package explore

import androidx.fragment.app.DialogFragment

/** The dialog that offers the explore options (bust size or garment); the chosen one opens its screen. */
class ExploreOptionsDialog : DialogFragment()
