package scaling

import androidx.compose.ui.layout.ContentScale

/** Compose UI's content scales under the shrunk name app.support3.CommonUtilsKt uses. */
object ScaleModes {
    @JvmStatic
    val defaultMode: ContentScale get() = ContentScale.Fit
}
