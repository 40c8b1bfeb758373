package app.support

import app.callbacks2.HeightDto
import mediacodec.AdapterConfiguration
import mediacodec.CodecAdapter

/**
 * Creates a component from the registry of the components it depends on, and a started codec's
 * adapter from its configuration (app.core2.CommonHelper writes both).
 */
interface CheckoutArgs {
    fun createComponent(container: HeightDto): Any

    fun createDecoder(configuration: AdapterConfiguration): CodecAdapter
}
