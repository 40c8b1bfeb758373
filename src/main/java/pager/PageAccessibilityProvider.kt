package pager

import androidx.viewpager2.widget.ViewPager2

/** The accessibility commands of a pager's pages, for the pager it serves. */
class PageAccessibilityProvider(val viewPager: ViewPager2)
