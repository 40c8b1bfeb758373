/*
 * Maps image models to their image URLs through a static extension.
 */
package app.precheckout.commentsphoto

import app.locale.LocalizedStrings
import com.lcw.feature.product.domain.model.productDetail.model.AllPhotoSeeMoreUiModel

class PhotoUrlMapper(val stringResourceManager: LocalizedStrings) {
    companion object {
        /**
         * A null receiver yields an empty list, never null.
         */
        @JvmStatic
        fun List<AllPhotoSeeMoreUiModel.ImageUiModel>?.toPhotoUrls(): List<String> =
            this?.map { image -> image.imageUrl }.orEmpty()
    }
}
