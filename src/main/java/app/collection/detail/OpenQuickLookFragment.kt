package app.collection.detail

import com.lcw.feature.product.domain.model.product.QuickLookUiModel

/**
 * headerTitle is filled with the collection name when the event is sent.
 */
data class OpenQuickLookFragment(
    val quickLookUiModel: QuickLookUiModel,
    val headerTitle: String
) : NavigationEvent
