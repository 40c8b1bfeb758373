package app.pager.bridge

/** The product detail's image pager: a page was selected, the gallery or the last image tapped (PagerCallback is the same interface under its other names; its callers take this one). */
interface ProductImageListener {
    fun onGalleryClick()
    fun onPageSelected(position: Int)
    fun onLastImageClick(index: Int)
}
