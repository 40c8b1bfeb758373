package app.net

import android.graphics.Typeface
import kotlinx.serialization.Serializable as SerializableModel

/**
 * The url default means a font given without a url still loads a fixed font file.
 */
@SerializableModel
data class STRFont(
    val name: String? = null,
    val url: String = "https://fonts.gstatic.com/s/inter/v13/UcCO3FwrK3iLTeHuS_fvQtMwCp50KnMw2boKoduKmMEVuLyfMZhrib2Bg-4.ttf",
    @kotlinx.serialization.Transient
    val typeface: Typeface? = null,
)
