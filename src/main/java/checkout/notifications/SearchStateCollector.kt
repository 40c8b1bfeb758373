/*
 * Starts three collectors on the view lifecycle scope, so they stop when the fragment's view is
 * destroyed: one for the screen texts, one for the list and one for one-shot effects.
 */
package checkout.notifications

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun NotificationsFragment.collectSearchState(){
   viewLifecycleOwner.lifecycleScope.launch {
      viewModel.stringResources.collectLatest {
         binder.etNotificationSearch.setHintText(it.searchHint)
         binder.headerComponentView.setTitle(it.title)
         binder.notFoundText.text = it.notFoundMessage
      }
   }

   viewLifecycleOwner.lifecycleScope.launch {
      viewModel.viewState.collectLatest {
         notificationAdapterDelegate.setData(it.notificationListUiModel.notificationList)
      }
   }

   viewLifecycleOwner.lifecycleScope.launch {
      // Each effect reaches only one collector; collectLatest cancels an unfinished handleAction
      // when the next effect arrives.
      viewModel.effects.collectLatest {
         handleAction(it)
      }
   }
}
