package binding

import androidx.viewbinding.ViewBinding

/**
 * The view binding that the header list, header recycler and item option bindings implement,
 * handing out their root view.
 */
interface RootBinding : ViewBinding
