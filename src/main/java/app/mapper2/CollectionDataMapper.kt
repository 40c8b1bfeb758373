package app.mapper2

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import favorite.collection.model.OptionDto

/** Maps a collection page's option to the product card the collection page shows (its option id and image). */
class CollectionDataMapper {
    fun toUiModel(option: OptionDto): ScrollableProductCardUiModel =
        ScrollableProductCardUiModel(optionId = option.optionId ?: 0L, imageUrl = option.imageUrl ?: "")
}
