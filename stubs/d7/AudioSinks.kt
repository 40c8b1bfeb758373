// Stand-ins for media3's audio sink builder (its fields under the shrinker's names) and its build, as
// app/core/AppHelpers.kt's createRenderers fills and builds it: built (a), the audio processor chain
// (d) and the context holder (g, a hu.o_2); a0_2 hands them on to the served DefaultAudioSink.Builder.
@file:Suppress("ClassName")

package d7

import android.content.Context
import androidx.media3.common.audio.AudioProcessorChain
import androidx.media3.exoplayer.audio.DefaultAudioSink

class t_2(@JvmField val context: Context?) {
    @JvmField var a = false
    @JvmField var d: AudioProcessorChain? = null
    @JvmField var g: Any? = null
}

fun a0_2(builder: t_2): DefaultAudioSink {
    val context = (builder.g as? hu.o_2)?.a_3 ?: builder.context
    val sink = if (context != null) DefaultAudioSink.Builder(context) else DefaultAudioSink.Builder()
    builder.d?.let { sink.setAudioProcessorChain(it) }
    return sink.build()
}
