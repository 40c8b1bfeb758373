package map

/** A map whose content is redrawn on update; app.selectproduct.MainThreadTask kind 14 runs it on the main thread. */
fun interface MapController {
    fun update()
}
