/*
 * Tints a MaterialButton with configured colors and re-applies them whenever the button's enabled
 * state changes. Both colors are read once from BitmapConfigs in the constructor, and updateColors
 * chooses the tint based on isEnabled.
 */
package com.obremex.obremex_sdk.ui.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.graphics.ColorUtils
import app.util6.BitmapConfigs
import com.google.android.material.button.MaterialButton
import com.belrator.android.R

class SDKCustomButton : MaterialButton {

    /**
     * Fixed at construction, so later changes to BitmapConfigs do not reach an existing button.
     */
    val backgroundColor: Int
    val textColor: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        backgroundColor = BitmapConfigs.buttonBackgroundColor
        textColor = BitmapConfigs.buttonTextColor
        updateColors()
    }

    fun updateColors() {
        // The disabled branch never sets the text color, so the text keeps its previous color.
        if (isEnabled) {
            setTextColor(textColor)
            setBackgroundTintList(ColorStateList.valueOf(backgroundColor))
        } else {
            // A custom color is dimmed to half alpha; the default primary color uses the disabled color
            if (backgroundColor != context.getColor(R.color.obremex_sdk_primary_color)) {
                setBackgroundTintList(
                    ColorStateList.valueOf(
                        ColorUtils.withAlpha(
                            backgroundColor,
                            128
                        )
                    )
                )
            } else {
                setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.obremex_sdk_color_disabled)))
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first so that isEnabled already reports the new state when updateColors reads
        // it.
        super.setEnabled(enabled)
        updateColors()
    }

}
