package app.peltedor.model

import android.graphics.Color
import app.peltedor.serializers.ColorPalette
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryPollComponent
import kotlinx.serialization.SerializationException

/**
 * A story's poll: its question (pText), the two options with their vote counts (modelId is the
 * left option's), its theme and colours.
 */
class StoryLayer(
    val modelId: Int,
    val rOVoteCount: Int,
    val lOText: String,
    val rOText: String,
    val pText: String,
    val oH: Float,
    val theme: String? = null,
    val scale: Int = 2,
    val hasTitle: Boolean = true,
    val primaryColor: Color2? = null,
    val secondaryColor: Color2? = null,
    val pBorderColor: Color2? = null,
    val pMiddleColor: Color2? = null,
    val pTextColor: Color2? = null,
    val pTextShadowColor: Color2? = null,
    val lOTextColor: Color2? = null,
    val rOTextColor: Color2? = null,
    val oPercentageColor: Color2? = null,
    val oButtonColor: Color2? = null,
    val isBold: Boolean = true,
    val isItalic: Boolean = false,
    val pOptionIsBold: Boolean = true,
    val pOptionIsItalic: Boolean = false,
    val isResult: Boolean = false,
    val rPV: Boolean = true,
    val defaultPrimaryColor: Color2 = if (theme == "Dark") Color2(Color.BLACK) else Color2(Color.WHITE),
    val defaultSecondaryColor: Color2 =
        (if (theme == "Dark") ColorPalette.COLOR_CCFFFFFF else ColorPalette.COLOR_CC000000).toColor(),
) : SerializationUtil() {

    /** PeltedorPollLayerSerializer's form: bit n of [seen] is set when element n was read. */
    constructor(
        seen: Int, modelId: Int, rOVoteCount: Int, lOText: String?, rOText: String?, pText: String?, oH: Float,
        theme: String?, scale: Int, hasTitle: Boolean, primaryColor: Color2?, secondaryColor: Color2?,
        pBorderColor: Color2?, pMiddleColor: Color2?, pTextColor: Color2?, pTextShadowColor: Color2?,
        lOTextColor: Color2?, rOTextColor: Color2?, oPercentageColor: Color2?, oButtonColor: Color2?,
        isBold: Boolean, isItalic: Boolean, pOptionIsBold: Boolean, pOptionIsItalic: Boolean, isResult: Boolean,
        rPV: Boolean, defaultPrimaryColor: Color2?, defaultSecondaryColor: Color2?,
    ) : this(
        modelId, rOVoteCount,
        lOText ?: throw SerializationException("Field 'l_o_text' is required"),
        rOText ?: throw SerializationException("Field 'r_o_text' is required"),
        pText ?: throw SerializationException("Field 'p_text' is required"),
        oH, theme,
        if (seen and (1 shl 7) != 0) scale else 2,
        if (seen and (1 shl 8) != 0) hasTitle else true,
        primaryColor, secondaryColor, pBorderColor, pMiddleColor, pTextColor, pTextShadowColor, lOTextColor,
        rOTextColor, oPercentageColor, oButtonColor,
        if (seen and (1 shl 19) != 0) isBold else true,
        isItalic,
        if (seen and (1 shl 21) != 0) pOptionIsBold else true,
        pOptionIsItalic, isResult,
        if (seen and (1 shl 24) != 0) rPV else true,
        defaultPrimaryColor ?: if (theme == "Dark") Color2(Color.BLACK) else Color2(Color.WHITE),
        defaultSecondaryColor
            ?: (if (theme == "Dark") ColorPalette.COLOR_CCFFFFFF else ColorPalette.COLOR_CC000000).toColor(),
    )

    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent =
        StoryPollComponent(peltedorLayerItem.id, pText, listOf(lOText, rOText), -1, peltedorLayerItem.customPayload)
}
