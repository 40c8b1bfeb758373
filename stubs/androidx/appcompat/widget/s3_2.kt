// Stand-in for the builder of the Huawei AppGallery Connect network SDK's BaseRequest, which the
// shrinker moved under this name: the request's parts, which the request (analytics.AnalyticsTracker
// of kind 3) reads back.
package androidx.appcompat.widget

class s3_2(
    /** The path. */
    @JvmField var d: Any?,
) {
    /** The query parameters (a TreeMap). */
    @JvmField var b: Any? = null
    /** The base URL. */
    @JvmField var c: Any? = null
    /** The body. */
    @JvmField var e: Any? = null
    /** The content type. */
    @JvmField var f: Any? = null
    /** The method. */
    @JvmField var g: Any? = null
    /** The headers. */
    @JvmField var h: Any? = null
}
