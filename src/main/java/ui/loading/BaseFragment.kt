/*
 * Abstract fragment base that calls trace from every lifecycle callback and hides the activity's
 * keyboard on each start. Subclasses give the layout id and must supply a LoadingViewModel.
 * onDetach is final, and onDestroy traces before calling the superclass.
 */
package ui.loading

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import logging.LogPriority
import logging.Logger
import util.hideKeyboard

abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {

    // Lifecycle trace hook
    fun trace() {
        toString()
        LogPriority.values()
        Logger
    }

    abstract val viewModel: LoadingViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        trace()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trace()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trace()
    }

    override fun onDestroy() {
        trace()
        super.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        trace()
    }

    final override fun onDetach() {
        super.onDetach()
        trace()
    }

    override fun onPause() {
        super.onPause()
        trace()
    }

    override fun onResume() {
        super.onResume()
        trace()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the back stack.
        activity?.hideKeyboard()

        trace()
    }

    override fun onStop() {
        super.onStop()
        trace()
    }

}
