package app.util

import android.content.ComponentCallbacks
import android.os.Bundle
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * Builds the Bundles of analytics events and fragment arguments from key-value pairs; each value
 * goes in under its own type, as androidx.core.os.bundleOf puts it.
 */
object BundleFactory {
    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = createBundle(*pairs)

    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>): Bundle = createBundle(*pairs)

    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = createBundle(*pairs)

    /** An empty Bundle, for an event that merges others into it. */
    @JvmStatic
    fun createEmptyBundle(): Bundle = Bundle()

    @JvmStatic
    fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = createBundle(*pairs)

    /** The number under [key] as an Int (a Long id too), or [default] when there is none. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun get(bundle: Bundle, key: String, default: Int): Int = (bundle.get(key) as? Number)?.toInt() ?: default

    /** The Koin scope of a screen (its own scope, or the root scope), as the view model factory lambdas take it. */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun scopeOf(owner: ComponentCallbacks): Scope = owner.getKoinScope()
}

fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = BundleFactory.createBundle(*pairs)

fun buildBundle(vararg pairs: Pair<String, Any?>): Bundle = BundleFactory.createBundle(*pairs)

fun bundleWithFactory(vararg pairs: Pair<String, Any?>): Bundle = BundleFactory.createBundle(*pairs)

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = BundleFactory.createBundle(*pairs)
