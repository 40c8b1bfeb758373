// Stand-in for Compose text's ShaderBrushSpan (internal to the served ui-text) under the shrinker's
// name: a text span's shader brush and the state of the size it is drawn at, from which
// app.dispatch5.ActionDispatcher kind 23 makes the span's shader (the served ShaderBrush.createShader).
package app.reflect

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

class ChartConfig(val brush: ShaderBrush, val sizeState: MutableState<Size> = mutableStateOf(Size.Unspecified))
