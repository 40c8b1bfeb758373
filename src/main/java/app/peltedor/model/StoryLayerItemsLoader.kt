/*
 * Runs one of two loads for a PeltedorItem, chosen by kind. Kind 0 produces the item's StoryGroup2
 * by reusing a pending group or decoding rawData. It stores the group on the owner and, for video
 * stories, refines the owner's type from the layers while setting watched when products appear.
 * Any other kind obtains the group through loadStoryGroup and returns the first media or video
 * layer that has both sizing and position, wrapped in a PositionedLayer. Both paths return null
 * when no group is available.
 */
package app.peltedor.model

import app.peltedor.layout.PositionedLayer
import com.fentavio.peltedor.StoryType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json

@OptIn(InternalSerializationApi::class)
internal class
StoryLayerItemsLoader(
    private val owner: PeltedorItem,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val storyGroup: StoryGroup2
                // A pending group skips decoding and the scan below; it becomes owner.group as it
                // is.
                owner.pendingGroup?.apply {
                    owner.group = this
                    return this
                }

                // Any exception, including a failed cast of lazyDefault to Json or malformed
                // rawData, is caught. Its message goes into owner.language, and owner.group is
                // left unset.
                storyGroup = try {
                    (owner.lazyDefault.value as Json).decodeFromString(
                        StoryGroup2.serializer(),
                        owner.rawData
                    )
                } catch (e: Exception) {
                    owner.language = e.message
                    return null
                }

                for (item in storyGroup.items) {
                    // Only a Video owner is retyped, so the first Long or Live video layer decides
                    // the type. After that, the owner is no longer Video and later layers are
                    // ignored.
                    if (owner.type == StoryType.Video) {
                        val videoType = (item?.layer as? PeltedorVideoLayer)?.videoType
                        when {
                            videoType == StoryVideoType.Long -> {
                                owner.type = StoryType.LongVideo
                            }
                            videoType == StoryVideoType.Live -> {
                                owner.type = StoryType.Live
                            }
                        }
                    }

                    // watched is only ever set to true here, never cleared.
                    if (item?.productItem?.products != null) {
                        owner.watched = true
                    }

                    // Stop scanning once the type is long video or live and the flag is set
                    if (owner.type in listOf(StoryType.LongVideo, StoryType.Live) && owner.watched) {
                        break
                    }
                }
                owner.group = storyGroup
                return storyGroup
            }
            else -> {
                // Null items and layers of other classes are skipped. For example, a text layer,
                // then a media layer without a position, then a video layer with both sizing and
                // position yield the video layer.
                val storyGroup = owner.loadStoryGroup() ?: return null
                // First layer that has both a sizing and a position
                return storyGroup.items.mapNotNull { item ->
                    if (item == null) {
                        null
                    } else {
                        when (val layer = item.layer) {
                            is PeltedorMediaLayer -> {
                                val sizing = layer.sizing
                                val position = layer.position
                                if (sizing != null && position != null) PositionedLayer(item, sizing, position) else null
                            }
                            is PeltedorVideoLayer -> {
                                val sizing = layer.sizing
                                val position = layer.position
                                if (sizing != null && position != null) PositionedLayer(item, sizing, position) else null
                            }
                            else -> null
                        }
                    }
                }.firstOrNull()
            }
        }
    }

}
