package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import app.peltedor.ui.ObjectProvider
import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryType
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonObject

/**
 * Equality and hash use only the constructor properties; state set after construction (pinned,
 * watched, group, index and the rest) never affects them.
 */
@Serializable(with = PeltedorItem.Serializer::class)
class PeltedorItem(
    val storyId: String,
    val title: String,
    val name: String?,
    val altText: String?,
    val thumbnailUrl: String?,
    val videoUrl: String?,
    val imageUrl: String?,
    val shareType: ShareType?,
    var duration: Long?,
    var type: StoryType,
    val endDate: Long?,
    val conditions: List<List<StoryCondition>>?,
    val previewUrl: String?,
    val rawData: JsonObject
) {
    /**
     * A story as the ad listener (app.dalnotro.AdLoadListener) builds it for a loaded ad: its id
     * and profile name, how it is shared, how long it shows, its type and its raw payload; the
     * layers come later as its pendingGroup.
     */
    constructor(
        groupId: String,
        id: String,
        profileName: String?,
        profileImageUrl: String?,
        storyLayer: StoryLayerItemList?,
        style: GroupStyle?,
        languageCode: String?,
        shareUrl: String?,
        shareType: ShareType?,
        duration: Long?,
        storyType: StoryType,
        zoomType: String?,
        products: List<STRProductItem>?,
        payload: JsonObject,
    ) : this(
        storyId = id,
        title = profileName.orEmpty(),
        name = profileName,
        altText = null,
        thumbnailUrl = profileImageUrl,
        videoUrl = null,
        imageUrl = null,
        shareType = shareType,
        duration = duration,
        type = storyType,
        endDate = null,
        conditions = null,
        previewUrl = null,
        rawData = payload,
    ) {
        language = languageCode
        pendingGroup = storyLayer
    }

    var pinned: Boolean = false
    var watched: Boolean = false
    var updatedAt: Long = 0
    var timestamp: Long = 0
    var language: String? = null
    var loaded: Boolean = false
    var pendingGroup: StoryLayerItemList? = null

    private val lazyDefault = lazy(ObjectProvider.initializer)
    /**
     * Built once, on first access: it copies pendingGroup's layer items into a new list, so later
     * changes to pendingGroup are not seen. A null pendingGroup gives an empty list with a null
     * actionUrl and null products.
     */
    private val lazyPreviewGroup = lazy {
        StoryLayerItemList(ArrayList(pendingGroup?.layerItems.orEmpty()), pendingGroup?.actionUrl, pendingGroup?.products)
    }
    private val lazyGroup = lazy {
        if (previewUrl != null) lazyPreviewGroup.value else group
    }

    val previewGroup: StoryLayerItemList
        get() = lazyPreviewGroup.value

    var group: StoryLayerItemList? = null

    /** The story's content under the name the reels group view reads it by; null until parsed. */
    var storyData: StoryLayerItemList?
        get() = group
        set(value) {
            group = value
        }

    /** Why the content could not be parsed, as the reels group view reports it. */
    var error: String? = null

    /** The play time the reels group view keeps while the story plays. */
    var currentTime: Long = 0

    /** Whether the story's conditions were checked already (a hidden story stays hidden then). */
    var isConditionResolved = false

    var index = -1
    var enabled = true

    /** The story's id and whether it was watched, under the names the vertical feed reads them by. */
    val itemId: String
        get() = storyId
    var seen: Boolean
        get() = watched
        set(value) {
            watched = value
        }

    /** Whether the story is shown, under the name the vertical feed reads it by. */
    val active: Boolean
        get() = enabled

    /**
     * components is null when group or its layerItems is null. It is an empty list when every
     * entry is dropped.
     */
    fun toStory(): Story {
        // Items without a layer component are skipped
        val components: List<StoryComponent>? = group?.layerItems?.mapNotNull { item ->
            item?.let { it.layer.toStoryComponent(it) }
        }
        // group is read once here, so actionUrl and products come from the same instance even if
        // group is reassigned meanwhile.
        val currentGroup = group
        return Story(
            storyId, index, title, name, pinned, updatedAt, previewUrl, components,
            currentGroup?.actionUrl,
            currentGroup?.products
        )
    }

    /** The story as the app's callbacks take it. */
    fun story(): Story = toStory()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeltedorItem) return false

        if (storyId != other.storyId) return false
        if (title != other.title) return false
        if (name != other.name) return false
        if (altText != other.altText) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (shareType != other.shareType) return false
        if (duration != other.duration) return false
        if (type != other.type) return false
        if (endDate != other.endDate) return false
        if (conditions != other.conditions) return false
        if (previewUrl != other.previewUrl) return false
        if (rawData != other.rawData) return false

        return true
    }

    /**
     * Covers exactly the fields compared in equals, in the same order; a null field adds 0. A
     * field added to one must be added to the other.
     */
    override fun hashCode(): Int {
        var result = storyId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (altText?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (shareType?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (conditions?.hashCode() ?: 0)
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        result = 31 * result + rawData.hashCode()
        return result
    }

    override fun toString(): String {
        return "PeltedorItem(storyId=" + storyId + ", title=" + title + ", name=" + name + ", altText=" + altText +
            ", thumbnailUrl=" + thumbnailUrl + ", videoUrl=" + videoUrl + ", imageUrl=" + imageUrl +
            ", shareType=" + shareType + ", duration=" + duration + ", type=" + type + ", endDate=" + endDate +
            ", conditions=" + conditions + ", previewUrl=" + previewUrl + ", rawData=" + rawData + ")"
    }

    object Serializer : KindSerializer<PeltedorItem>(11)

    companion object {
        val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PeltedorItem", PrimitiveKind.STRING)
    }
}
