/*
 * Copies a loaded look's images, products and share links into the owner's UI state, then may log
 * a list-view analytics event. The constructor's kind picks what follows the update: 0 only
 * updates, 1 tracks with no list name, and any other value tracks with a name taken from the first
 * product. Tracking reads the state just written, so the update must run first.
 */
package velnerio

import com.lcw.feature.product.domain.model.velneRio.VelneRioUiModel
import analytics.event7.ViewItemListFirebase
import kotlinx.coroutines.flow.update

class VelneRioCollector(
    private val owner: VelneRioViewModel,
    private val kind: Int,
) {
    suspend fun emit(uiModel: VelneRioUiModel) {
        val bitmapUrl = uiModel.imageUrlList.extraLargeImageUrl
        val smallUrl = uiModel.imageUrlList.smallImageUrl
        val products = uiModel.products
        val shareUrl = uiModel.shareUrl
        val encoded = uiModel.encodedShareUrl
        // The next button shows only for a non-empty share URL.
        val preview = shareUrl.length > 0
        val screenType = owner.screenType
        // On the combine-detail screen the header indicator, small preview, previous and share
        // buttons hide.
        val flag = screenType != "COMBINE_DETAIL"
        owner.uiState.update({
            it.copy(
                headerPreview = bitmapUrl,
                headerPreviewIndicatorVisibility = flag,
                smallPreview = smallUrl,
                smallPreviewVisibility = flag,
                productList = products,
                shareUrl = shareUrl,
                encodedShareUrl = encoded,
                previewPrevButtonVisibility = flag,
                shareButtonVisibility = flag,
                previewNextButtonVisibility = preview,
            )
        })
        if (kind == 0) return
        val list = owner.uiState.value.productList
        val index = owner.uiState.value.productList.size
        if (kind == 1) {
            list?.let {
                owner.tracker.track(
                    ViewItemListFirebase(index, null, it),
                )
            }
            return
        }
        var name: String? = null
        owner.uiState.value.productList
            .firstOrNull()
            ?.productEventInfo?.itemListName?.let {
                // For example, a list name of "summer" becomes "summer-combinedetailpage". With no
                // first product or no name, it stays null.
                name = it + "-combinedetailpage"
            }
        list?.let {
            owner.tracker.track(
                ViewItemListFirebase(index, name, it),
            )
        }
    }
}
