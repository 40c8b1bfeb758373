package app.collection.detail

import com.lcw.feature.product.domain.model.product.QuickLookUiModel

/**
 * headerTitle is filled with the collection name when the event is sent.
 */
data class OpenQuickLookFragment(
    val quickLookUiModel: QuickLookUiModel,
    val headerTitle: String
) : NavigationEvent {
    /** The quick look's product and colour, as the page's Java event handler reads them. */
    @JvmField val modelId: Long = quickLookUiModel.modelId

    @JvmField val optionId: Long = quickLookUiModel.optionId
}
