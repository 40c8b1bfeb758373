package source

import java.io.IOException

/** Hears the loads of a media source, each for a window and, where known, a period. */
interface SourceEventListener {
    fun onLoadStarted(p0: Int, p1: PeriodId?, p2: LoadInfo, p3: LoadData)

    fun onLoadCanceled(p0: Int, p1: PeriodId?, p2: LoadInfo, p3: LoadData)

    fun onLoadError(p0: Int, p1: PeriodId?, p2: LoadInfo, p3: LoadData, p4: IOException, p5: Boolean)

    fun onDownstreamFormatChanged(p0: Int, p1: PeriodId?, p2: LoadData)

    fun onLoadCompleted(p0: Int, p1: PeriodId?, p2: LoadInfo, p3: LoadData)

    fun onUpstreamDiscarded(p0: Int, p1: PeriodId?, p2: LoadData)
}
