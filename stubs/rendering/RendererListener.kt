// Stand-in for the camera view library's renderer listener (app.tasks2.DispatchRunnable's last kind).
package rendering

interface RendererListener {
    fun onTextureReady(textureId: Int)

    fun onFilterChanged(filter: Any?)
}
