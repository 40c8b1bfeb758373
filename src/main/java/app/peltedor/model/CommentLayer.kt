package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import kotlinx.serialization.SerializationException

/** A story's comment box: its theme, texts, colours and the alphas of its borders and input. */
class CommentLayer(
    val modelId: String,
    val scale: Int = 0,
    val title: String = "",
    val hasTitle: Boolean = true,
    val placeholder: String = "",
    val isBold: Boolean = true,
    val isItalic: Boolean = false,
    val primaryColor: Color2? = null,
    val secondaryColor: Color2? = null,
    val bgColor: Color2? = null,
    val borderColor: Color2? = null,
    val textColor: Color2? = null,
    val inputBgColor: Color2? = null,
    val inputBorderColor: Color2? = null,
    val inputColor: Color2? = null,
    val sendBgColor: Color2? = null,
    val sendColor: Color2? = null,
    val aT: String? = null,
    val aH: Float? = null,
    val aLC: Int? = null,
    val aLH: Float? = null,
    val rA: Boolean? = null,
    val rM: String? = null,
    val defaultBorderColorAlpha: Float = 0.1f,
    val defaultInputBackgroundColorAlpha: Float = 0.8f,
    val defaultInputBorderColorAlpha: Float = 0.1f,
) : SerializationUtil() {

    /** CommentLayerSerializer's form: bit n of [seen] is set when element n was read. */
    constructor(
        seen: Int, modelId: String?, scale: Int, title: String?, hasTitle: Boolean, placeholder: String?,
        isBold: Boolean, isItalic: Boolean, primaryColor: Color2?, secondaryColor: Color2?, bgColor: Color2?,
        borderColor: Color2?, textColor: Color2?, inputBgColor: Color2?, inputBorderColor: Color2?,
        inputColor: Color2?, sendBgColor: Color2?, sendColor: Color2?, aT: String?, aH: Float?, aLC: Int?,
        aLH: Float?, rA: Boolean?, rM: String?, defaultBorderColorAlpha: Float,
        defaultInputBackgroundColorAlpha: Float, defaultInputBorderColorAlpha: Float,
    ) : this(
        modelId ?: throw SerializationException("Field 'theme' is required"),
        scale,
        title ?: "",
        if (seen and (1 shl 3) != 0) hasTitle else true,
        placeholder ?: "",
        if (seen and (1 shl 5) != 0) isBold else true,
        isItalic,
        primaryColor, secondaryColor, bgColor, borderColor, textColor, inputBgColor, inputBorderColor,
        inputColor, sendBgColor, sendColor, aT, aH, aLC, aLH, rA, rM,
        if (seen and (1 shl 23) != 0) defaultBorderColorAlpha else 0.1f,
        if (seen and (1 shl 24) != 0) defaultInputBackgroundColorAlpha else 0.8f,
        if (seen and (1 shl 25) != 0) defaultInputBorderColorAlpha else 0.1f,
    )

    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent =
        StoryComponent(peltedorLayerItem.id, StoryComponentType.Comment, peltedorLayerItem.customPayload)
}
