package app.placeholder

import app.peltedor.model.NudgeResponse
import app.peltedor.model.StoryGroupItem
import app.peltedor.product.LocationModule
import app.peltedor.ui.ObserveFilterLambda
import app.peltedor.util.iterator
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.config.PeltedorProductConfig
import kotlinx.serialization.json.JsonArray
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns the product feed into automated telvetec story groups. Each group's stories are rebuilt
 * from the templates found in its existing stories.
 */
internal class StoryProductParser2 {

    val productItemExtractor = lazy(ObserveFilterLambda.createProductItemExtractor)
    val groupDecoder = lazy(ObserveFilterLambda.createGroupDecoder)

    fun buildTelvetecGroups(
        productConfig: PeltedorProductConfig,
        storyGroupArray: JSONArray
    ): List<StoryGroupItem> {
        // Early exit if no product feed configured
        val feedMap = productConfig.feed
        // A null or empty feed gives no products to place, so no group is touched and the result
        // is empty.
        if (feedMap == null || feedMap.isEmpty()) return emptyList()

        val distributor = LocationModule(productConfig)
        val restoredGroups = JSONArray()

        // Process each telvetec group, injecting merged product stories
        for (group in storyGroupArray) {
            // An exception drops only the current group. Groups already added stay in the result.
            try {
                // Groups of any other type are skipped and left out of the result.
                if (group["type"] != StoryGroupType.AUTOMATED_TELVETEC.customName) continue

                val productStories = productConfig.feed?.get(group.getString("name"))
                // A telvetec group with no feed entry under its name has its stories cleared. The
                // continue runs before restoredGroups.put, so the group is also left out of the
                // result.
                if (productStories.isNullOrEmpty()) {
                    group.put("stories", JsonArray(ArrayList()))
                    continue
                }

                // Working copy of remaining product stories
                val remainingProducts = productStories
                    .map { product -> product.copy() }
                    .toMutableList()

                // Shuffle the group's existing stories
                val storiesArray = group["stories"] as JSONArray
                val storyList = ArrayList<JSONObject>()
                for (story in storiesArray) {
                    storyList.add(story)
                }
                // Shuffling makes the template order differ on each call.
                val editorialStories = storyList
                    .toMutableList()
                    .also { it.shuffle() }

                // Convert physical stories → product placeholders
                val productPlaceholders = editorialStories.map { physicalStory ->
                    val products = productItemExtractor.value
                        .parseStory(physicalStory)
                        .values
                        .toList()

                    // A story with no product layers cannot serve as a template, so it is dropped.
                    if (products.isEmpty()) {
                        null
                    } else {
                        val mapped = products.map { p ->
                            ProductPlaceholder(p, mutableSetOf())
                        }
                        ProductFeedTemplate(
                            productLayers = mapped,
                            value = physicalStory
                        )
                    }
                }.filterNotNull().toMutableList()

                // Distribute the products over the story templates
                val merged = JSONArray()
                // previousSize records the count before a round. If a round takes no products, the
                // loop below ends rather than spinning forever, for example when there are no
                // templates.
                var previousSize = remainingProducts.size
                distributor.interleave(remainingProducts, productPlaceholders)
                    .forEach { merged.put(it as JSONObject) }

                // While a round still consumes products and some remain, distribute again over reshuffled templates
                while (
                    previousSize != remainingProducts.size &&
                    remainingProducts.isNotEmpty()
                ) {
                    previousSize = remainingProducts.size
                    // Each extra round reuses the same templates in a new random order, so
                    // products beyond the first round still get placed.
                    val shuffled = productPlaceholders.toMutableList().also { it.shuffle() }
                    distributor.interleave(remainingProducts, shuffled)
                        .forEach { merged.put(it as JSONObject) }
                }

                // Attach the enriched stories array to the group
                group.put("stories", merged)
                restoredGroups.put(group)
            } catch (_: Exception) {
                // Skip malformed groups
            }
        }

        // Deserialize final JSON groups back into StoryGroupItem models
        return if (restoredGroups.length() > 0) {
            // A group that fails to decode is dropped on its own. The other groups are still
            // returned.
            val decodedGroups = ArrayList<StoryGroupItem>()
            for (group in restoredGroups) {
                try {
                    decodedGroups.add(
                        groupDecoder.value.decodeFromString(
                            StoryGroupItem.SERIALIZER,
                            group.toString()
                        )
                    )
                } catch (_: Exception) {
                    // Skip groups that cannot be decoded
                }
            }
            decodedGroups.toList()
        } else {
            emptyList()
        }
    }

    companion object {

        /**
         * Call this callback when products are available to display
         */
        fun notifyIfProductsAvailable(
            groups: NudgeResponse,
            productConfig: PeltedorProductConfig,
            onAvailable: () -> Unit
        ) {
            val telvetecGroups = groups.products.filter { group ->
                group.type == StoryGroupType.AUTOMATED_TELVETEC
            }
            if (telvetecGroups.isEmpty()) return

            // Stories are marked loaded before the feed is checked. A null feed or an unmatched
            // name still leaves them marked.
            telvetecGroups.forEach { group ->
                group.stories.forEach { story ->
                    story.loaded = true
                }
            }

            val feedMap = productConfig.feed ?: return

            // A group with a null name can never match a feed key.
            val groupNames = telvetecGroups.mapNotNull { it.name }
            val matchingKeys = groupNames.intersect(feedMap.keys)

            val hasProducts = matchingKeys.any { key ->
                val products = feedMap[key]
                !products.isNullOrEmpty()
            }

            if (hasProducts) {
                // The callback runs at most once per call, however many groups have products.
                onAvailable()
            }
        }
    }
}
