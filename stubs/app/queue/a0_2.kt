// The player's listener of its renderers' events (ExoPlayer's internal component listener) under the
// shrinker's name, as app/core/AppHelpers.kt builds the renderers for it: one listener of the video,
// audio, text and metadata renderers (the served media3 interfaces).
@file:Suppress("ClassName")

package app.queue

import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.VideoRendererEventListener

interface a0_2 : VideoRendererEventListener, AudioRendererEventListener, TextOutput, MetadataOutput
