package orderreturn.ui

/** The image types the return form shows a picked file as. */
enum class ImageMimeType(val mimeType: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
}
