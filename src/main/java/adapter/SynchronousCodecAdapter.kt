package adapter

import android.media.MediaCodec
import mediacodec.CodecAdapter

/** Drives a configured and started [codec] synchronously. */
class SynchronousCodecAdapter(val codec: MediaCodec) : CodecAdapter
