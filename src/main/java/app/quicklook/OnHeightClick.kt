/*
 * Carries a tapped height, its row position and its button state to QuickLookViewModel.onEvent.
 */
package app.quicklook

import com.lcw.feature.product.domain.model.product.HeightUiModel
import app.decoration.ButtonControlEnum

data class OnHeightClick(
	val height: HeightUiModel,
	val position: Int,
	val buttonControlEnum: ButtonControlEnum,
) : QuickLookEvent
