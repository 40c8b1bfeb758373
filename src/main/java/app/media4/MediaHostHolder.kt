package app.media4

/** The media host that app/support3/CommonUtilsKt.kt keeps in hostHolder; no member of it is read. */
class MediaHostHolder
