// Stand-ins for the camera view library's GL preview, whose renderer is stubs/preview/PreviewRenderer.kt,
// and the release task that it queues on the GL thread, as app.selectproduct.MainThreadTask kind 12
// reads them.
package preview

class GlPreview(@JvmField val surface: PreviewRenderer)

class ReleaseTask(@JvmField val owner: GlPreview)
