/*
 * Product event for a size tap, with the size, its list position and button mode.
 */
package app.productdetail2

import app.decoration.ButtonControlEnum
import com.lcw.feature.product.domain.model.product.SizeUiModel

data class OnSizeClick(
    val size: SizeUiModel,
    val position: Int,
    val buttonControlEnum: ButtonControlEnum
) : ProductEvent
