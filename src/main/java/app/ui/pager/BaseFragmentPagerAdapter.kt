package app.ui.pager

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The base of the app's ViewPager2 page adapters whose pages are fragments of [activity] (StoreStockPagerAdapter). */
abstract class BaseFragmentPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity)
