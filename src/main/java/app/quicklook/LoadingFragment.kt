package app.quicklook

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A screen that shows a loading dialog over its hidden content while it gets ready; the merged
 * suspend lambda's kind 0 shows the dialog, waits 200 ms, closes it and reveals the content.
 */
abstract class LoadingFragment : Fragment() {
    lateinit var loadingDialog: Dialog

    abstract val binding: ViewBinding
}
