/*
 * Shows a Material 3 checkbox in Compose whose checked state lives in a MutableState, and copies
 * that state onto a separate MPCheckBox view when asked. Render lays the label before or after the
 * box, and each tap writes the new value into isChecked, which recomposes the box. The MPCheckBox
 * is not touched by taps; getMPCheckBox pushes the current value into it before returning it, so
 * it is only as current as the last call.
 */
package com.mirovia.turkiye.view

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mirovia.turkiye.enums.LabelPosition
import androidx.compose.material3.CheckboxDefaults as CheckMarkDefaults
import androidx.compose.material3.CheckboxColors as EffectColors
import androidx.compose.material3.Checkbox as checkbox

/**
 * A wrapper class to the [MPCheckBox] to allow it to work with Composer
 */
class SecureCheckBox(
    context: Context,
) {
    /**
     * Built once with the given context and returned by every getMPCheckBox call.
     */
    private val mpCheckBox = MPCheckBox(context)
    /**
     * Starts false and changes only through Render's onCheckedChange.
     */
    private var isChecked: MutableState<Boolean> = mutableStateOf(false)

    @Composable
    fun Render(
        modifier: Modifier = Modifier.size(24.dp),
        enabled: Boolean = true,
        colors: EffectColors = CheckMarkDefaults.colors(),
        labelPosition: LabelPosition = LabelPosition.END,
        label: @Composable () -> Unit = {},
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // START gives label, 8 dp gap, box; END gives box, gap, label; any other value shows
            // the box alone.
            if (labelPosition == LabelPosition.START) {
                label()
                Spacer(modifier = Modifier.width(8.dp))
            }
            checkbox(
                checked = isChecked.value,
                onCheckedChange = {
                    isChecked.value = it
                },
                modifier = modifier,
                enabled = enabled,
                colors = colors,
            )
            if (labelPosition == LabelPosition.END) {
                Spacer(modifier = Modifier.width(8.dp))
                label()
            }
        }
    }

    fun getMPCheckBox(): MPCheckBox {
        mpCheckBox.setChecked(isChecked.value)
        return mpCheckBox
    }
}
