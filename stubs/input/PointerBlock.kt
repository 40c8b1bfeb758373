// Stand-in for a Compose pointer handler under the shrinker's name: the pointer input scope a
// gesture block reads its pointers in (app.suspend.SuspendActionRunner kind 7).
package input

import androidx.compose.ui.input.pointer.PointerInputScope

class PointerBlock(val scope: PointerInputScope, val kind: Int)
