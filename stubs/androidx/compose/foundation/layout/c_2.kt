// A Compose foundation-layout modifier constant under the shrinker's name (c_2.b), as the zoomable
// gallery page (app.installment.InstallmentAction) and the photo viewer's content lambda pass it as
// the modifier of a full-page picture: a modifier that fills the page (the library's fillMaxSize).
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object c_2 {
    @JvmField
    val b: Modifier = Modifier.fillMaxSize()
}
