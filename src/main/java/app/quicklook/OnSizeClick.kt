/*
 * Carries a tapped size, its row position and its button state to QuickLookViewModel.onEvent.
 */
package app.quicklook

import com.lcw.feature.product.domain.model.product.SizeUiModel
import app.decoration.ButtonControlEnum

data class OnSizeClick(
	val size: SizeUiModel,
	val position: Int,
	val buttonControlEnum: ButtonControlEnum
) : QuickLookEvent
