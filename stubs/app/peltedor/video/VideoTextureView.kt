// Stand-in for the stories SDK's texture view of a bar item's video (outside code, not served): the
// TextureView its video view makes for itself (checkout/address/ui/FactoryLambda.kt kind 18), tied to
// that video view.
package app.peltedor.video

import android.content.Context
import android.view.TextureView

class VideoTextureView(val videoView: PeltedorVideoView, context: Context) : TextureView(context)
