package drm

import java.io.IOException
import source.LoadData
import source.LoadInfo
import source.PeriodId
import source.SourceEventListener

/**
 * Hands a source's load events to its listeners, for one window index and period.
 */
class EventDispatcher(
    @JvmField val listeners: List<Any>,
    @JvmField val windowIndex: Int,
    @JvmField val periodId: PeriodId?
) {
    private fun forEachListener(action: (SourceEventListener) -> Unit) {
        for (listener in listeners) if (listener is SourceEventListener) action(listener)
    }

    fun loadStarted(info: LoadInfo, data: LoadData) =
        forEachListener { it.onLoadStarted(windowIndex, periodId, info, data) }

    fun loadCanceled(info: LoadInfo, data: LoadData) =
        forEachListener { it.onLoadCanceled(windowIndex, periodId, info, data) }

    fun loadError(info: LoadInfo, data: LoadData, error: IOException, wasCanceled: Boolean) =
        forEachListener { it.onLoadError(windowIndex, periodId, info, data, error, wasCanceled) }

    fun downstreamFormatChanged(data: LoadData) =
        forEachListener { it.onDownstreamFormatChanged(windowIndex, periodId, data) }

    fun loadCompleted(info: LoadInfo, data: LoadData) =
        forEachListener { it.onLoadCompleted(windowIndex, periodId, info, data) }

    fun upstreamDiscarded(data: LoadData) =
        forEachListener { it.onUpstreamDiscarded(windowIndex, periodId, data) }
}
