/*
 * Hosts the digital stylist questionnaire screen. It binds the layout, attaches a question list
 * and a progress strip, and forwards user input to PelriRoViewModel as actions. Rendering is
 * driven by two coroutines that collect the view model's state and events while the view is
 * started. Set-up order matters: listeners and adapters are attached before the first fetch action
 * is sent, and the adapters are detached again when the view is destroyed.
 */
package pelriro

import app.diff2.DiffCallback
import app.precheckout.yearpicker.YearPickerFragment as PelriRoDialogFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.locale.LocalizedStrings
import app.store2.LayoutFragmentBase
import app.util.viewBinding as viewBindingFragment
import app.editor.MultiActionHandler
import norbevel.FragmentResultHandler
import pelriro.ui.PelriRoQuestionAdapter2
import pelriro.ui.ProgressBarAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch

class PelriRoFragment : LayoutFragmentBase(27) {

    override val viewModel by viewModels<PelriRoViewModel>()
    val binding by viewBindingFragment(PelriRoBindFunction)

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    /** The texts, under the name LayoutFragmentBase injects them by. */
    var tracker: LocalizedStrings
        get() = localizedStrings
        set(value) {
            // Writing tracker replaces the injected localizedStrings. Reading it before injection
            // throws, because the backing property is lateinit.
            localizedStrings = value
        }
    val progressAdapter by lazy {
        // Both diff checks compare the Boolean items by plain equality, so two equal flags count
        // as the same item with unchanged content.
        ProgressBarAdapter(DiffCallback<Boolean>({ old, new -> old == new }, { old, new -> old == new }))
    }

    // The adapter in its written form, with the fragment's callbacks (UiEventHandler: question
    // tapped, next, back, finish, date picker; the like/dislike and single-choice handlers).
    val questionsAdapter by lazy {
        PelriRoQuestionAdapter2(
            localizedStrings,
            UiEventHandler(this, 0), UiEventHandler(this, 1), UiEventHandler(this, 2),
            UiEventHandler(this, 3), UiEventHandler(this, 4),
            MultiActionHandler(this, 9), FragmentResultHandler(this, 9)
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Section 0 renders state and section 1 handles one-off events. Each runs in its own
        // coroutine on the view's lifecycle scope, so both end when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectWhileStarted(0, this@PelriRoFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectWhileStarted(1, this@PelriRoFragment)
        }
        with(binding){
            toolbarBack.setOnClickListener {
                findNavController().navigateUp()
            }
            // The listener is registered on the child fragment manager, because the year picker
            // dialog is shown there. It is tied to the view lifecycle, so no result reaches a
            // destroyed view.
            childFragmentManager.setFragmentResultListener(
                "YEAR_SELECTED_RESULT",
                viewLifecycleOwner,
            ) { _, bundle ->
                val year: String = bundle.getOrElse(PelriRoDialogFragment.KEY_SELECTED_YEAR)
                viewModel.setAction(PelriRoContract.Action.SelectYear(year))
            }
            recyclerViewQuestions.apply {
                adapter = questionsAdapter
            }
            recyclerViewProgress.apply {
                adapter = progressAdapter
                // With no item animator, the payload-based notifyItemChanged calls on the progress
                // strip update cells in place instead of running the default change animation.
                itemAnimator = null
            }
            // The adapters outlive the view, so they are detached from its RecyclerViews when it goes.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    recyclerViewQuestions.adapter = null
                    recyclerViewProgress.adapter = null
                }
            })
        }
        // This action is sent last, after every listener and adapter is in place, so the question
        // list is attached before questions arrive.
        viewModel.setAction(PelriRoContract.Action.FetchPelriRoQuestions)
    }
}
