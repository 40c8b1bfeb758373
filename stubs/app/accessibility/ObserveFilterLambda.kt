package app.accessibility

import androidx.compose.ui.platform.LocalContext

/** The shrunk holder of Compose UI's Android composition locals, as app.support3.CommonUtilsKt reads it. */
object ObserveFilterLambda {
    @JvmStatic
    val localContext get() = LocalContext
}
