// Stand-in for a Compose pointer handler under the shrinker's name: the pointer input scope a
// gesture block reads its pointers in (app.suspend.SuspendActionRunner kind 7).
package input

class PointerBlock(val scope: PointerScope, val kind: Int)
