/*
 * Runs the image quiz view's load-failure callback. Both kind branches make the same call, so kind
 * has no effect on the result.
 */
package app.peltedor.ui

internal class LayerLoadFailRunnable(private val layer: ImageQuizView, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                layer.onLayerLoadFail.invoke()
            }
            else -> {
                layer.onLayerLoadFail.invoke()
            }
        }
    }
}
