/*
 * Renders the stylist screen from the view model, in one of two sections chosen by the caller.
 * Section 0 follows the state flow and redraws the banner, the header text and the visible
 * questions. Any other section value follows the event flow and turns each event into navigation,
 * scrolling, progress updates, a dialog or an error message. Both use collectLatest, so a new
 * emission cancels the handling of the previous one if it is still running.
 */
package pelriro

import app.precheckout.yearpicker.YearPickerFragment as PelriRoDialogFragment
import com.belrator.android.R
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PelriRoFragment.stylistEffectCollector(section: Int) {
    if (section == 0) {
        viewModel.state.collectLatest { state ->
            with(this) {
                // Every state redraws the banner, header and list, even when only other fields
                // changed. The list shows currentIndex + 1 questions: index 2 shows the first
                // three, and take returns the whole list when the count exceeds its size.
                binding.imageViewBanner.loadImage(state.bannerUrl, 0, 0)
                binding.layoutProfileName.choosenOptionText.text = state.toolbarTitle
                // The questions are shown up to the current one (it is the last in the list).
                questionsAdapter.submitList(state.questions.take(state.currentIndex + 1))
            }
        }
    } else {
        viewModel.events.collectLatest { event ->
            when (event) {
                is PelriRoContract.Event.NavigateToRequiredLogin -> {
                    // The analytics event is sent before the login screen opens.
                    PelriRoAnalytics.sendEventAfStylistLaunch()
                    NavigationHelper.openLogin(
                        this,
                        com.lcw.feature.precheckout.pelriro.PelriRoFragmentDirections.actionToLogin(
                            event.redirectInfo.toRedirectUiModel()
                        ), NavigationHelper.LOGIN_REQUEST_CODE
                    )
                }

                is PelriRoContract.Event.NavigateToLanding -> {
                    // Both activity calls are skipped when no activity is attached, but softBack
                    // still runs.
                    baseCommonActivity?.hideKeyboard()
                    baseCommonActivity?.enableInteractions()
                    softBack()
                }

                is PelriRoContract.Event.ScrollRecyclerView -> {
                    // Once all questions are answered, the list scrolls to its last item and the
                    // header and progress strip are hidden.
                    if (event.questionsCompleted) {
                        with(binding) {
                            recyclerViewQuestions.apply {
                                smoothScrollToPosition(questionsAdapter.itemCount - 1)
                            }
                            layoutProfileName.rootLayout.gone
                            recyclerViewProgress.gone
                        }
                    } else {
                        // With four items, position is 3, so items 2 and 3 are refreshed with
                        // payload "0" and the list scrolls to 3. With one item, both refreshes hit
                        // item 0.
                        val position = questionsAdapter.itemCount - 1
                        binding.recyclerViewQuestions.apply {
                            questionsAdapter
                                .notifyItemChanged(if (position < 1) 0 else (position - 1), "0")
                            questionsAdapter.notifyItemChanged(position, "0")
                            smoothScrollToPosition(position)

                        }
                        // The progress strip is resized first, so the cell updates below address
                        // positions within the new count. The filled cell is refreshed only when
                        // the event carries one.
                        progressAdapter.setItemCount(event.remainingQuestionCount)
                        progressAdapter.notifyItemChanged(
                            event.currentScrollPosition,
                            event.progressEmpty
                        )
                        event.progressFilled?.let {
                            progressAdapter.notifyItemChanged(
                                it,
                                event.progressFilled
                            )
                        }
                    }
                }
                is PelriRoContract.Event.NavigateToResults -> {
                    PelriRoAnalytics.sendEventPelriRoFinish()
                    NavigationHelper.openStylistResults(this@stylistEffectCollector)
                }

                is PelriRoContract.Event.ShowErrorToast -> context?.longToast(message = localizedStrings.getString(R.string.errorPage))

                is PelriRoContract.Event.OpenPickerDialog -> {
                    // The dialog is shown on the child fragment manager, where onViewCreated
                    // registers the YEAR_SELECTED_RESULT listener that sends a SelectYear action.
                    PelriRoDialogFragment().show(
                        childFragmentManager, DIGITAL_STYLIST_YEAR_PICKER_DIALOG
                    )
                }
                is PelriRoContract.Event.ResetCurrentProfile -> {
                    // The header falls back to the target audience text, and the questions are
                    // fetched again, which replaces the list through the view model.
                    binding.layoutProfileName.choosenOptionText.text =
                        localizedStrings.getString(R.string.targetAudience)
                    viewModel.setAction(PelriRoContract.Action.FetchPelriRoQuestions)
                }
                is PelriRoContract.Event.InvalidResponseError -> {
                    // Invalid responses and promotion errors show the same generic snack.
                    SnackUtil.showDefaultErrorSnack(this, R.string.unexpected_error)
                }
                is PelriRoContract.Event.PromotionError -> SnackUtil.showDefaultErrorSnack(
                    this,
                    R.string.unexpected_error
                )
            }
        }
    }
}
