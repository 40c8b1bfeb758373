package feed

import android.os.Handler
import android.os.Looper
import functions.BooleanProvider
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A story feed's visibility as its poller keeps it (app.runner.BackgroundTask kind 26, which
 * app.productdetail.LazyValueProvider kind 18 creates): every 2 s on [getHandler], while an owner
 * is set, the answer of [visibilityCheck] becomes [isVisible]; with no check the feed counts as not
 * visible.
 */
class FeedStateHolder(private val handler: Handler = Handler(Looper.getMainLooper())) {
    @JvmField
    var owner: Any? = null

    @JvmField
    var visibilityCheck: BooleanProvider? = null

    @JvmField
    val visibleState: ReadWriteProperty<Any?, Boolean> = Delegates.observable(false) { _, _, _ -> }

    var isVisible: Boolean by visibleState

    fun getHandler(): Handler = handler

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(FeedStateHolder::isVisible)
    }
}
