package app.pager.bridge

/** The product detail's image pager: a page was selected, the gallery or the last image tapped. */
interface ProductImageListener {
    fun onGalleryClick()
    fun onPageSelected(position: Int)
    fun onLastImageClick(index: Int)

    /** The product detail screen's names (PagerCallback's) for the gallery and last-image taps. */
    fun onSettled() = onGalleryClick()
    fun onPageScrolled(position: Int) = onLastImageClick(position)
}
