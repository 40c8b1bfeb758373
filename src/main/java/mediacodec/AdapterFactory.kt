package mediacodec

import java.io.IOException

/** Makes the adapter a codec is driven through. */
interface AdapterFactory {
    @Throws(IOException::class)
    fun createAdapter(codecInfo: AdapterConfiguration): CodecAdapter
}
