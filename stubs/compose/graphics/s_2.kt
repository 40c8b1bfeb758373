// Stand-in for Compose UI's Color constants under their shrunk name (compose.graphics.s_2), as the
// MasterPass text field (com/mirovia/turkiye/view/SecureTextField.kt) reads them: b the text and
// cursor colour, c the field's background; handed on to the served androidx.compose.ui.graphics.Color.
package compose.graphics

import androidx.compose.ui.graphics.Color

object s_2 {
    val b: Color = Color.Black
    val c: Color = Color.White
}
