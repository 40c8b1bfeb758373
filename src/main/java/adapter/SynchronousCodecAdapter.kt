package adapter

import android.media.MediaCodec
import android.os.Build
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import mediacodec.CodecAdapter

/** Drives a configured and started [codec] synchronously; a [controller] adjusts its loudness on Android 15 and later. */
class SynchronousCodecAdapter @JvmOverloads constructor(val codec: MediaCodec, val controller: LoudnessCodecController? = null) : CodecAdapter {
    init {
        if (controller != null && Build.VERSION.SDK_INT >= 35) controller.addMediaCodec(codec)
    }
}
