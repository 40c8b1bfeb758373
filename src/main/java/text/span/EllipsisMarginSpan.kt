/*
 * Reserves no leading margin, but on the layout's last line, when that line is ellipsized, moves
 * the canvas right by the sum of the left and right ellipsis offsets. Nothing happens when the
 * layout or paint is null.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.util8.getEllipsisLeftOffset
import app.util8.getEllipsisRightOffset

/**
 * Son satır kısaltılmışsa (ellipsis) çizimi sol ve sağ ellipsis ofsetlerinin toplamı kadar kaydırır
 */
class EllipsisMarginSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean) = 0

    // padding / margin ayarı yapmıyoruz, çizmek için ayarlama yapıyoruz
    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int, end: Int,
        first: Boolean,
        layout: Layout?,
    ) {

        layout?.let { lineLayout ->
            p?.let { paint ->
                val line = lineLayout.getLineForOffset(start)

                if (line== lineLayout.lineCount-1 && lineLayout.getEllipsisCount(line) > 0) {
                    val leftOffset = lineLayout.getEllipsisLeftOffset(line, paint)
                    val rightOffset = lineLayout.getEllipsisRightOffset(line, paint)
                    // A total of zero skips the translate.
                    if (rightOffset + leftOffset == 0f) return

                    // The !! throws NullPointerException if no canvas was passed.
                    c!!.translate(rightOffset + leftOffset, 0f)
                }
            }
        }
    }

}
