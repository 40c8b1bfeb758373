// Stand-ins for media3's video renderer builder (its fields under the shrinker's names) and its build,
// as app/core/AppHelpers.kt's createRenderers fills and builds it: codec adapter factory (c), allowed
// joining time (d), event handler (e) and listener (f), dropped frames to report (g), built (b); j_2
// hands them on to the served MediaCodecVideoRenderer.Builder.
@file:Suppress("ClassName")

package p7

import android.content.Context
import android.os.Handler
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener

class h_2(@JvmField val context: Context?) {
    @JvmField var b = false
    @JvmField var c: MediaCodecAdapter.Factory? = null
    @JvmField var d = 0L
    @JvmField var e: Handler? = null
    @JvmField var f: VideoRendererEventListener? = null
    @JvmField var g = 0
}

fun j_2(builder: h_2): MediaCodecVideoRenderer {
    val renderer = MediaCodecVideoRenderer.Builder(requireNotNull(builder.context))
        .setAllowedJoiningTimeMs(builder.d)
        .setMaxDroppedFramesToNotify(builder.g)
    builder.c?.let { renderer.setCodecAdapterFactory(it) }
    builder.e?.let { renderer.setEventHandler(it) }
    builder.f?.let { renderer.setEventListener(it) }
    return renderer.build()
}
