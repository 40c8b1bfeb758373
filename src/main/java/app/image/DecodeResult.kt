/*
 * Pairs a decoded drawable with whether decoding downsampled it.
 */
package app.image

import imaging.DrawableResult

data class DecodeResult(
    
    val image: DrawableResult, 
    
    val isSampled: Boolean,
)
