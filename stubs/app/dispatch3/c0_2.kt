// media3's audio renderer as app/core/AppHelpers.kt builds it under the shrinker's name (context,
// codec adapter factory, event handler and listener, sink): handed on to the served
// MediaCodecAudioRenderer with the default codec selector and no decoder fallback.
@file:Suppress("FunctionName")

package app.dispatch3

import android.content.Context
import android.os.Handler
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector

fun c0_2(
    context: Context?,
    codecAdapterFactory: MediaCodecAdapter.Factory,
    handler: Handler,
    listener: AudioRendererEventListener,
    sink: AudioSink,
): MediaCodecAudioRenderer =
    MediaCodecAudioRenderer(requireNotNull(context), codecAdapterFactory, MediaCodecSelector.DEFAULT, false, handler, listener, sink)
