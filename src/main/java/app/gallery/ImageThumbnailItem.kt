/*
 * Draws one 72 by 90 dp thumbnail in a lazy list for the image at a given position. Tapping it
 * launches, in the supplied scope, a scroll of the shared pager to that image's page. Every
 * thumbnail whose page is not the pager's current page gets a half-transparent black overlay, so
 * only the current one shows at full brightness.
 */
package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import image.RemoteImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImageThumbnailItem(
    val images: List<String>,
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val selectedPageState: State<UiState>,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, position: Int) {
        val screen = images[position]
        // The page is looked up in the state's imageList rather than taken from position, so the
        // two differ when images is in another order. An image that is not in the list gives -1.
        // remember has no key, so the index is computed once for this item.
        val imageIndex = remember { selectedPageState.value.imageList.indexOf(screen) }

        val thumbModifier = Modifier
            .height(90.dp)
            .width(72.dp)

        Box(
            modifier = thumbModifier.clickable {
                // Variant 0 makes ScrollToPageAction call scrollToPage without an offset argument.
                scope.launch(block = ScrollToPageAction(pagerState, imageIndex, 0))
            }
        ) {
            RemoteImage(screen, Modifier.fillMaxSize())

            // Dim every thumbnail except the one of the current page
            if (imageIndex != pagerState.currentPage) {
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
            }
        }
    }
}
