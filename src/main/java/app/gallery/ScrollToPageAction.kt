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
        // Snapping waits until the pager has been laid out once.
        pagerState.awaitLayoutModifier.waitForFirstLayout()
        val pageOffsetFraction = 0.0
        require(-0.5 <= pageOffsetFraction && pageOffsetFraction <= 0.5) {
            "pageOffsetFraction 0.0 is not within the range -0.5 to 0.5"
        }
        // The page is clamped into the valid range and snapped with zero offset.
        pagerState.snapToItem(pagerState.coerceInPageRange(page), 0.0f, true)
    }
}
