package trace

import android.os.Trace

/** Marks a traced section, as the platform's Trace does. */
object Tracing {
    @JvmStatic
    fun beginSection(name: String) = Trace.beginSection(name)

    @JvmStatic
    fun endSection() = Trace.endSection()
}
