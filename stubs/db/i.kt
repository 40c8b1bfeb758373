// Stand-in for CameraX's closeable image reader under the shrinker's name, as app.callbacks2.DispatchTask
// kind 3 closes it (b) before the image writer.
package db

class i(private val onClose: () -> Unit = {}) {
    @Volatile var closed = false
        private set

    fun b() {
        if (!closed) {
            closed = true
            onClose()
        }
    }
}
