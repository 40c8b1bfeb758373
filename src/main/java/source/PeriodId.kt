package source

/**
 * Names a period of a media source: the uid of its period and the sequence number of its window.
 */
data class PeriodId(val periodUid: Any?, val windowSequenceNumber: Long) {

    /** The same period under another uid, as a child source's period is named in its parent. */
    fun copyWithPeriodUid(newPeriodUid: Any?): PeriodId =
        if (periodUid == newPeriodUid) this else PeriodId(newPeriodUid, windowSequenceNumber)
}
