package blur

/** The canvas a BlurView draws its root into: a canvas over the down-sampled bitmap. */
typealias BitmapCanvas = android.graphics.Canvas
