package app.peltedor.model

import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupBadgeStyle
import com.fentavio.peltedor.StoryGroupStyle
import com.fentavio.peltedor.StoryGroupType
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind

/**
 * Encoding and decoding go through PeltedorSerializer, not a plugin-generated serializer.
 */
@kotlinx.serialization.Serializable(with = StoryGroupItem.Serializer::class)
data class StoryGroupItem(
    val groupId: String,
    val title: String,
    @JvmField var iconImageUrl: String?,
    val iconVideoUrl: String?,
    val iconThumbnailUrl: String?,
    var stories: MutableList<PeltedorItem>,
    val type: StoryGroupType,
    val pinned: Boolean,
    val endDate: Long?,
    @JvmField val thematicIcons: Map<String, Pair<String, String?>?>?,
    val style: GroupStyle?,
    val name: String?,
    val nudge: Boolean,
    @JvmField val userFields: List<Pair<String, Int?>?>?,
    @JvmField val sponsoredData: StoryGroupSponsoredData?,
    @JvmField val products: List<List<GroupProductInformation>>?,
    val impressionCount: Long,
    val likeCount: Long,
    val shareCount: Long
) {
    /**
     * A group as the ad listener (app.dalnotro.AdLoadListener) builds it for a loaded ad: its name
     * is the title, its icon the icon image, its data the stories and its view type the type; the
     * bar's drawing settings it passes (border, colour, badge, order, hashes ...) are not kept.
     */
    constructor(
        groupId: String,
        groupName: String,
        groupIconUrl: String?,
        removeCircularBorder: Boolean,
        colorCode: String?,
        data: MutableList<PeltedorItem>,
        viewType: StoryGroupType,
        ad: Any?,
        badge: StoryGroupBadgeStyle?,
        interactionModel: Any?,
        item: Any?,
        isSelected: Boolean,
        customData: Map<String, String>?,
        previousSiblingId: String?,
        styling: GroupStyle?,
        order: Int?,
        updatedTs: Long,
        contentHash: Long,
        storyListHash: Long,
    ) : this(
        groupId = groupId,
        title = groupName,
        iconImageUrl = groupIconUrl,
        iconVideoUrl = null,
        iconThumbnailUrl = null,
        stories = data,
        type = viewType,
        pinned = false,
        endDate = null,
        thematicIcons = null,
        style = styling,
        name = groupName,
        nudge = false,
        userFields = null,
        sponsoredData = null,
        products = null,
        impressionCount = 0L,
        likeCount = 0L,
        shareCount = 0L,
    )

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor =
            PrimitiveSerialDescriptor("PeltedorGroupItem", PrimitiveKind.STRING)
        @JvmField
        val SERIALIZER: KSerializer<StoryGroupItem> = Serializer
    }

    object Serializer : KindSerializer<StoryGroupItem>(10)

    /**
     * Only the stories are rebuilt (each PeltedorItem and each InteractiveItem), and style via its
     * own copy(). Every other constructor argument and extras are handed over as the same
     * references, so mutating extras on the copy also changes the original.
     */
    fun copy(): StoryGroupItem {
        return StoryGroupItem(
            groupId = groupId,
            title = title,
            iconImageUrl = iconImageUrl,
            iconVideoUrl = iconVideoUrl,
            iconThumbnailUrl = iconThumbnailUrl,
            stories = this.stories.map {
                PeltedorItem(
                    storyId = it.storyId,
                    title = it.title,
                    name = it.name,
                    altText = it.altText,
                    thumbnailUrl = it.thumbnailUrl,
                    videoUrl = it.videoUrl,
                    imageUrl = it.imageUrl,
                    shareType = it.shareType,
                    duration = it.duration,
                    type = it.type,
                    endDate = it.endDate,
                    // Missing conditions are copied as an empty list
                    conditions = ArrayList<List<StoryCondition>>().apply {
                        // Each condition group becomes a new list of new InteractiveItem objects,
                        // so edits to the copy's conditions leave the original alone. The item
                        // data is assigned by reference.
                        it.conditions?.let { conditionGroups ->
                            addAll(conditionGroups.map { conditionGroup ->
                                conditionGroup.map { item ->
                                    StoryCondition().apply {
                                        groupId = item.groupId
                                        storyId = item.storyId
                                        interactiveId = item.interactiveId
                                        rule = item.rule
                                        interactiveType = item.interactiveType
                                        data = item.data
                                    }
                                }
                            })
                        }
                    },
                    previewUrl = it.previewUrl,
                    rawData = it.rawData
                ).also { clonedItem ->
                    clonedItem.pinned = it.pinned
                    // These properties sit outside the constructor, so they must be carried over
                    // by hand or the copy loses its state.
                    clonedItem.watched = it.watched
                    clonedItem.enabled = it.enabled
                    clonedItem.index = it.index
                    clonedItem.updatedAt = it.updatedAt
                    clonedItem.timestamp = it.timestamp
                    clonedItem.pendingGroup = it.pendingGroup
                    clonedItem.loaded = it.loaded
                }
            }.toMutableList(),
            type = type,
            pinned = pinned,
            endDate = endDate,
            thematicIcons = thematicIcons,
            style = style?.copy(),
            name = name,
            nudge = nudge,
            userFields = userFields,
            sponsoredData = sponsoredData,
            products = products,
            impressionCount = impressionCount,
            likeCount = likeCount,
            shareCount = shareCount,
        ).also { newItem ->
            newItem.cachedUnseenCount = this.cachedUnseenCount
            // selectedStory still points at the original's PeltedorItem, not at the matching
            // element of the copied stories list.
            newItem.selectedStory = this.selectedStory
            newItem.selectedIndex = this.selectedIndex
            newItem.seen = this.seen
            newItem.extras = this.extras
            newItem.hidden = this.hidden
            newItem.tag = this.tag
            // cachedBadgeIndex is private, so only this class can carry it into the copy.
            newItem.cachedBadgeIndex = this.cachedBadgeIndex
        }
    }

    /**
     * Properties declared in the body are not part of the data class equals, hashCode or generated
     * copy. Groups that differ only in tag or seen compare equal.
     */
    /** Whether the group is pinned, under the name the bar's adapter reads it by. */
    val isPinned: Boolean get() = pinned

    /** The stories under the name the vertical feed reads and sets them by. */
    var storyItems: MutableList<PeltedorItem>
        get() = stories
        set(storyItems) { stories = storyItems }

    @JvmField
    var tag: String? = null

    /** The product feed an automated group takes its products from (a key of the product config's feed). */
    @JvmField
    var feedId: String? = null

    @JvmField
    var seen: Boolean = false

    /**
     * When set, this overrides the computed unseenCount.
     */
    internal var cachedUnseenCount: Int? = null
    internal var selectedStory: PeltedorItem? = null
    internal var selectedIndex: Int? = null

    /** The story to start from, under the name the vertical feed sets it by (selectedIndex; 0 when unset). */
    var startIndex: Int
        get() = selectedIndex ?: 0
        set(value) {
            selectedIndex = value
        }

    /** The optional suffix of the group's seen-state keys. */
    var seenKeySuffix: String? = null

    /** Where a newly activated group goes among the groups shown; null puts it at the end. */
    var position: Int? = null

    /** The id of a nudge group's chunk (its group id until the feed sets one). */
    var uniqueId: String = groupId

    /** A copy of the group, under the name the vertical feed makes it by. */
    fun duplicate(): StoryGroupItem = copy()
    internal var extras: LinkedHashMap<String, Any>? = null
    internal var hidden: Boolean = false
    /**
     * Built once on first access. Keys are the thematicIcons entries themselves, not their string
     * keys. A null or empty map yields an empty map.
     */
    private val lazyValue = lazy {
        thematicIcons?.let { nonNullThematicIcons ->
            if (nonNullThematicIcons.isNotEmpty()) {
                val mappedThematicIcons = nonNullThematicIcons.map { thematicIcons ->
                    try {
                        // An entry's first value becomes the light icon and its second the alt
                        // text. A null pair gives no light icon.
                        return@map thematicIcons to CombinedThematicIconData(
                            lightIconUrl = thematicIcons.value?.first?.let { lightIconUrl ->
                                ThematicIconData(
                                    url = lightIconUrl, altText = thematicIcons.value?.second
                                )
                            }
                        )
                    } catch (firstError: Throwable) {
                        // If building the light icon throws, the same URL is tried as a dark icon
                        // instead.
                        try {
                            return@map thematicIcons to CombinedThematicIconData(
                                darkIconUrl = thematicIcons.value?.first?.let { darkIconUrl ->
                                    ThematicIconData(
                                        url = darkIconUrl, altText = thematicIcons.value?.second
                                    )
                                }
                            )
                        } catch (secondError: Throwable) {
                            // If both attempts throw, the entry still gets a placeholder light
                            // icon and no dark icon, so no key is dropped.
                            return@map thematicIcons to CombinedThematicIconData(
                                lightIconUrl = ThematicIconData(
                                    url = "", altText = null
                                ),
                                darkIconUrl = null
                            )
                        }
                    }
                }
                mappedThematicIcons.toTypedArray().toMap()
            } else {
                null
            }
        } ?: mapOf()
    }
    /**
     * Starts at -1 until a badge index is cached.
     */
    private var cachedBadgeIndex = -1

    // Index of the first story that is neither pinned nor disabled, or 0 when none is
    val unseenCount: Int
        get() = cachedUnseenCount ?: run {
            // Example: pinned, disabled, then enabled unpinned stories give 2.
            val index = stories.indexOfFirst { story -> !story.pinned && story.enabled }
            index.coerceAtLeast(0)
        }

    /**
     * A null selectedIndex is passed as -1.
     */
    internal fun toStoryGroup(): StoryGroup =
        StoryGroup(
            groupId,
            title,
            iconImageUrl,
            iconVideoUrl,
            iconThumbnailUrl,
            selectedIndex ?: -1,
            seen,
            stories.filter { it.enabled }.map {
                // Disabled stories are left out, so positions in the result can differ from
                // positions in stories.
                it.toStory()
            },
            pinned,
            type,
            style?.run {
                StoryGroupStyle(
                    borderUnseenColors?.map { colorStyle ->
                        colorStyle.modelId
                    },
                    textUnseenColor?.modelId,
                    badge?.run {
                        StoryGroupBadgeStyle(
                            text,
                            textColor?.modelId,
                            backgroundColor?.modelId,
                            endTime,
                            template
                        )
                    }
                )
            },
            name,
            nudge
        )

    /**
     * Prints PeltedorGroupItem and only the constructor properties; tag, seen and the cached fields
     * are omitted.
     */
    override fun toString(): String =
        "PeltedorGroupItem(groupId=$groupId, title=$title, iconImageUrl=$iconImageUrl, iconVideoUrl=$iconVideoUrl" +
            ", iconThumbnailUrl=$iconThumbnailUrl, stories=$stories, type=$type, pinned=$pinned, endDate=$endDate" +
            ", thematicIcons=$thematicIcons, style=$style, name=$name, nudge=$nudge, userFields=$userFields" +
            ", sponsoredData=$sponsoredData, products=$products, impressionCount=$impressionCount, likeCount=$likeCount" +
            ", shareCount=$shareCount)"
}
