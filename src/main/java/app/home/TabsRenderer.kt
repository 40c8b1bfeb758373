/*
 * Renders home page tabs from HomeUiState into HomeFragment2's tab layout and view pager. While
 * the pager adapter holds no items, it rebuilds one custom tab per home page and adjusts the
 * margins of the first and last tabs. Once the home page response has arrived, it also gives the
 * pages to the pager adapter and runs PagesUpdatedCallback. After the adapter holds items, renders
 * only move the pager and the tab selection to the menu state's selected tab.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lcw.feature.precheckout.domain.model.home.HomePageItemUiModel
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import tournament.setTextColorResource

internal class TabsRenderer(private val fragment: HomeFragment2) {
    suspend fun render(state: HomeUiState) {
        fragment.binding.abSuperApp.visibility = if (state.isAppBarVisible) View.VISIBLE else View.GONE


        // A null adapter counts as zero items. For example, 0 items rebuilds the tabs, while 3
        // items goes to the selection branch.
        if ((fragment.pagerAdapter?.items?.size ?: 0) < 1) {
            // The tabs are cleared first so that repeated rebuilds do not duplicate them.
            fragment.binding.tabLayout.removeAllTabs()
            state.homePages.forEachIndexed { _, tab ->
                val newTab = fragment.binding.tabLayout.newTab()
                val v = LayoutInflater.from(fragment.binding.root.context).inflate(R.layout.item_custom_tab, null)
                val textView: LcwTextView = v.findViewById<LcwTextView>(R.id.textView)!!
                val indicator: LcwView = v.findViewById<LcwView>(R.id.indicator)!!
                // Only highlighted pages get a red label and indicator; other tabs keep the
                // layout's default colours.
                if (tab.isHighlighted)
                {
                    textView.setTextColorResource(R.color.lcwNewRed)
                    indicator.setBackgroundResource(R.color.lcwNewRed)
                }
                newTab.setContentDescription(fragment.navigationHelper.getString(R.string.homeSliderButtonVoiceOverText, tab.name))
                textView.text = tab.name
                newTab.setCustomView(v)

                fragment.binding.tabLayout.addTab(newTab)
            }

            // Pull the first tab towards the start edge and leave room after the last one.
            val tabStrip = fragment.binding.tabLayout.getChildAt(0) as? ViewGroup
            // The safe cast and null checks skip the margin changes if the first child is not a
            // ViewGroup or has no tabs.
            val firstTab = tabStrip?.getChildAt(0)
            val lastTab = tabStrip?.getChildAt(tabStrip.childCount - 1)
            val endMargin = fragment.resources.getDimensionPixelSize(R.dimen.dp_16)
            if (firstTab != null) {
                val params = firstTab.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.marginStart = fragment.resources.getDimensionPixelSize(R.dimen.dp_4_negative)
                    firstTab.layoutParams = params
                    firstTab.requestLayout()
                }
            }
            if (lastTab != null) {
                val params = lastTab.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.marginEnd = endMargin
                    lastTab.layoutParams = params
                    lastTab.requestLayout()
                }
            }

            val pagerAdapter = fragment.pagerAdapter
            if (pagerAdapter != null) {
                val items = state.homePages
                val shouldUpdate = state.isHomePageResponseReceived
                val onPagesUpdated = PagesUpdatedCallback(fragment)
                if (shouldUpdate) {
                    // An empty list still gets one placeholder page.
                    pagerAdapter.items = if (items.isEmpty()) {
                        // A single placeholder page with -1 ids and empty strings keeps the pager
                        // from being empty.
                        arrayListOf(HomePageItemUiModel(-1L, -1, "", "", -1L, -1L, -1L, false, false))
                    } else {
                        items
                    }
                    pagerAdapter.notifyDataSetChanged()
                    onPagesUpdated.invoke()
                }
            }
        } else {

            // The jump is made without animation, and the tab layout is set to the same
            // selectedTab so both stay in step.
            fragment.binding.viewPager.setCurrentItem(fragment.viewModel.menuUiState.value.selectedTab, false)
            fragment.binding.tabLayout.selectTab(fragment.binding.tabLayout.getTabAt(fragment.viewModel.menuUiState.value.selectedTab))
        }
    }
}
