package app.util

/**
 * An image handed to the barcode scan, under the name its kinds extend: a bitmap
 * (inputimage.FromBitmap) or its raw bytes with size and rotation (inputimage.FromByteArray).
 */
abstract class ViewAnalyticsUtils
