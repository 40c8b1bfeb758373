/*
 * Shows a searchable list of notifications and offers a dialog when system notifications are
 * turned off. Typed queries and search actions go to the view model as filter actions. Three
 * collectors run while the view is started: one-off effects swap the list and empty view or
 * navigate, state updates fill the header and texts, and list-model changes reset the list. The
 * effect and list collectors both set the same views and adapter, so whichever emits last decides
 * what shows.
 */
package checkout.notifications

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.util.viewBinding
import checkout.notifications.adapter.NotificationsAdapter
import com.lcw.feature.checkout.presentation.databinding.FragmentNotificationsBinding
import contactform.BaseHiltFragment
import app.analytics.fragment.navController
import app.deeplink2.DeeplinkRouter
import core.dependencies.AppDependencies
import failure.CollectionFlowException as FlowCollectionException
import feature.notifications.NotificationsDialogFragment
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.recordException as logException
import report.DefaultReporter as NonFatalTarget

internal class NotificationsFragment :
    BaseHiltFragment(1) {

    lateinit var appDependencies: AppDependencies

    /** The deep-link router the base injects; a tapped notification's link opens through it. */
    lateinit var config: DeeplinkRouter

    val binding: FragmentNotificationsBinding by viewBinding(FragmentNotificationsBinding::bind)

    override val viewModel: NotificationSearchViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every query change becomes a FilterChanged action carrying the current text.
        binding.search.observeQuery(lifecycleScope) {
            viewModel.onAction(NotificationAction.FilterChanged(it))
        }
        // The search action sends an empty filter rather than the typed text.
        binding.search.setOnSearchActionListener {
            viewModel.onAction(NotificationAction.FilterChanged(""))
        }
        // The adapter is attached before any collector starts, so the first submitList already
        // reaches this recycler.
        binding.recycler.adapter = adapter
        // Each collector runs while the view is started; a failure is reported with the fragment's tag.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // SearchResult and EmptyResult change only visibility and list contents. A
                    // later list-model emission from the third collector can override them.
                    viewModel.viewEffect.collect { viewEffect ->
                        when (viewEffect) {
                            is SearchResult -> {
                                binding.emptyView.isGone = true
                                binding.recycler.isVisible = true
                                adapter.submitList(viewEffect.filteredNotifications)
                            }

                            EmptyResult -> {
                                binding.recycler.isGone = true
                                binding.emptyView.isVisible = true
                            }
                            // The header's back callback sends BackTap, and this BackButtonAction
                            // branch performs the navigation.
                            BackButtonAction -> navigator.navigateUp(navController)
                            is OpenNotificationLink -> config.route(Uri.parse(viewEffect.uri), navController)
                        }
                    }
                }
            }.onFailure {
                // Rethrowing cancellation keeps a normal stop, when the view is destroyed, from
                // being logged as a failure and lets the coroutine end.
                if (it is CancellationException) throw it
                // A fragment added without a tag reports an empty string.
                logException(FlowCollectionException(tag ?: ""), NonFatalTarget)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The header is rendered again on every state emission, even when only the
                    // hint or the not-found text changed.
                    viewModel.viewState.collect { viewState ->
                        binding.header.renderNavigationHeader(
                            title = viewState.title,
                            navigationCallback = { viewModel.onAction(NotificationAction.BackTap) },
                        )
                        binding.search.hint = viewState.searchHint
                        binding.notFound.text = viewState.notFoundMessage
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                logException(FlowCollectionException(tag ?: ""), NonFatalTarget)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Mapping to the list model and dropping repeats means title or hint changes
                    // do not resubmit the list. Whether two models count as equal rests on their
                    // equals.
                    viewModel.viewState.map {
                        it.notificationListUiModel
                    }.distinctUntilChanged().collect { listUiModel ->
                        adapter.setClickHandler(!listUiModel.isEmptyNotificationList) { notificationId, _ ->
                            viewModel.onAction(NotificationAction.NotificationTap(notificationId))
                        }
                        // A loaded list shows whole, until a search narrows it.
                        binding.emptyView.isVisible = listUiModel.isEmptyNotificationList
                        binding.recycler.isGone = listUiModel.isEmptyNotificationList
                        adapter.submitList(listUiModel.notificationList)
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                logException(FlowCollectionException(tag ?: ""), NonFatalTarget)
            }
        }

        // Checked on every view creation while notifications are disabled; a dialog that the child
        // fragment manager restored (after a rotation) is not shown a second time.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() &&
            childFragmentManager.findFragmentByTag("NotificationDialogFragment") == null
        ) {
            NotificationsDialogFragment().show(
                childFragmentManager,
                "NotificationDialogFragment",
            )
        }
    }

    /**
     * Lazy creation ties the adapter to the fragment rather than to its view, so a recreated view
     * reuses the same instance and its current list.
     */
    private val adapter: NotificationsAdapter by lazy {
        NotificationsAdapter()
    }
}
