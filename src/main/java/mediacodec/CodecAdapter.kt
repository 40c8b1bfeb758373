package mediacodec

/** Drives one MediaCodec. */
interface CodecAdapter
