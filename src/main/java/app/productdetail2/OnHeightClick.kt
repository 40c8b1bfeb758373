/*
 * ProductEvent carrying a nullable HeightUiModel, its Int position and a ButtonControlEnum.
 */
package app.productdetail2

import app.decoration.ButtonControlEnum
import com.lcw.feature.product.domain.model.product.HeightUiModel

data class OnHeightClick(
    val height: HeightUiModel?,
    val position: Int,
    val buttonControlEnum: ButtonControlEnum
) : ProductEvent
