// The shrinker's name for an app class in ViewPager2's package: a page-change callback that hands
// each selected page's position to a function ([kind] names the screen; the home list's pagers use 2).
package androidx.viewpager2.widget

class b_2(val onPage: (Int) -> Any?, val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        onPage(position)
    }
}
