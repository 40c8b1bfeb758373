// Stand-in for Compose foundation's drag gesture constants (internal in the library): a mouse
// pointer's slop as a share of the touch slop (mouse slop 0.125 dp over the default touch slop
// 18 dp), as app.util9's selection gestures scale it.
package gesture

object DragGestures {
    const val mouseSlopMultiplier: Float = 0.125f / 18f
}
