package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StorySwipeComponent
import kotlinx.serialization.SerializationException

/** A story's swipe-up action: its button's text and colours, and the link it opens. */
class SwipeActionLayer(
    val buttonText: String,
    val textColor: Color2 = Color2(-1),
    val iconColor: Color2 = Color2(-1),
    val borderColor: Color2? = null,
    val outlink: String? = null,
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
) : SerializationUtil() {
    /** The layer's link, under the name the story's action dispatch reads it by. */
    val actionValue: String? get() = outlink


    /** SwipeActionLayerSerializer's form: bit n of [seen] is set when element n was read. */
    constructor(
        seen: Int,
        buttonText: String?,
        textColor: Color2?,
        iconColor: Color2?,
        borderColor: Color2?,
        outlink: String?,
        isBold: Boolean,
        isItalic: Boolean,
    ) : this(
        buttonText ?: throw SerializationException("Field 'button_text' is required"),
        textColor.takeIf { seen and 2 != 0 } ?: Color2(-1),
        iconColor.takeIf { seen and 4 != 0 } ?: Color2(-1),
        borderColor,
        outlink,
        isBold,
        isItalic,
    )

    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent =
        StorySwipeComponent(
            peltedorLayerItem.id,
            buttonText,
            outlink,
            peltedorLayerItem.productItem?.nonEmptyItemLists()?.flatten(),
            peltedorLayerItem.customPayload,
        )
}
