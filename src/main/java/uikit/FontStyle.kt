package uikit

import com.belrator.android.R

/** A text weight with the font resource it is drawn in. */
enum class FontStyle(val fontRes: Int) {
    Light(R.font.nunito_light),
}
