/*
 * Holds the translation property and the mutable translation and width values shared by every
 * `SnapBackState`.
 */
package og

import android.util.Property
import android.view.View

abstract class TranslationState {
    companion object {
        val translationXProperty: Property<View, Float> = View.TRANSLATION_X
        /**
         * These companion fields are shared across all instances, so each snap-back overwrites the
         * values stored by the previous one.
         */
        var currentTranslationX: Float = 0f
        var viewWidth: Int = 0
    }
}
