package camera

import android.util.Size

/** Mends the output sizes that a camera reports for a format, where a device reports them wrong. */
fun interface OutputSizeCorrector {
    fun applyCorrections(sizes: Array<Size>, format: Int): Array<Size>
}
