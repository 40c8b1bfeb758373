package app.filter

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Compose UI's Modifier and Alignment under the shrunk names app.support3.CommonUtilsKt uses. */
typealias FilterModifier = Modifier

typealias FilterStyle = Alignment

object FilterDefaults {
    /** The image's default alignment. */
    @JvmStatic
    val style: Alignment get() = Alignment.Center
}
