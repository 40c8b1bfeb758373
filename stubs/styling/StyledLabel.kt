// Stand-in for a library's label whose typeface is loaded later (outside code under the shrinker's
// name), as compose.graphics.CallbackDispatcher (kind 4) hands it a loaded typeface: the typeface is
// set on the label's text view, on the main thread, in the style its font spec asks for.
package styling

import android.graphics.Typeface
import android.widget.TextView
import typography.FontSpec

class StyledLabel(@JvmField val textView: TextView) {
    fun applyTypeface(typeface: Typeface, spec: FontSpec) {
        textView.setTypeface(typeface, spec.style)
    }
}
