package app.dalnotro

import app.peltedor.model.AdLayer
import app.peltedor.model.StoryAdData
import app.peltedor.model.StoryLayerItem
import com.fentavio.peltedor.ad.PeltedorAdView
import kotlinx.serialization.json.Json

/**
 * Builds story layers from an ad's layer JSON, filling `@{ad_...}` placeholders
 * with values from the ad's custom data.
 */
internal object PeltedorProductMapper {
    val parserLazy = lazy { Json { ignoreUnknownKeys = true } }
    /**
     * Non-greedy, so in "@{ad_a}@{ad_b}" only "@{ad_a}" is matched and looked up for that layer.
     */
    val placeholderPattern = "@\\{ad_(.+?)\\}".toRegex()

    fun extractProducts(
        adView: PeltedorAdView?,
        adData: StoryAdData?,
        customData: Map<String, String>
    ): ArrayList<StoryLayerItem> {
        val productList = arrayListOf<StoryLayerItem>()

        // A null ad or text yields an empty list; decode errors reach the caller.
        adData?.text?.forEach { part ->
            var components = part.toString()

            // A layer with a placeholder is skipped when the ad has no value for it
            val productItem = placeholderPattern.find(components)?.let {
                // The lookup key is the whole match, e.g. "@{ad_price}", and every occurrence of
                // that text in the layer is replaced.
                customData[it.groupValues.first()]?.let { adKey ->
                    components = components.replace(it.groupValues.first(), adKey)
                    parserLazy.value.decodeFromString(StoryLayerItem.serializer(), components)
                } ?: return@forEach
            } ?: parserLazy.value.decodeFromString(StoryLayerItem.serializer(), components)

            (productItem?.adContent as? AdLayer)?.adView = adView
            productItem?.let(productList::add)
        }

        return productList
    }
}
