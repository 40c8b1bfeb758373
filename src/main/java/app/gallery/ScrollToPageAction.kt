package app.gallery

import androidx.compose.foundation.pager.PagerState

class ScrollToPageAction(
    val pagerState: PagerState,
    val page: Int,
    val variant: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        if (variant == 0) {
            pagerState.scrollToPage(page)
            return
        }
        // Snapping waits until the pager has been laid out once, then the page is clamped into the
        // valid range and snapped with zero offset (the pager's own scrollToPage).
        pagerState.scrollToPage(page, 0.0f)
    }
}
