package io

/** Whether ML Kit's bundled (thick) barcode model is in the app. */
object ModuleAvailability {
    @JvmStatic
    fun isThickModelAvailable(): Boolean =
        runCatching { Class.forName("com.google.mlkit.vision.barcode.bundled.internal.ThickBarcodeScannerCreator") }.isSuccess
}
