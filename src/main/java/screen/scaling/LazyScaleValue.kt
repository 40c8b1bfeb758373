/*
 * Computes one derived ScaleMetrics value on each invoke, picked by caseIndex, and casts it to T
 * without a check. Case 0 yields a Point and every other case yields a Float, so a wrong T only
 * shows up where the result is used.
 */
package screen.scaling

import android.graphics.Point

class LazyScaleValue<T>(
  scaleMetrics: ScaleMetrics,
  private val caseIndex: Int,
) : () -> T {
  private val scaleMetrics: ScaleMetrics = scaleMetrics

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): T {

    return when (caseIndex) {
      1 ->
        scaleMetrics.widthFactor / scaleMetrics.heightFactor


      2 ->
        (scaleMetrics.scaleConfig.heightPercent / 100.0f) * ScreenUtils.getAspectRect().height()


      3 ->
        scaleMetrics.widthPx / scaleMetrics.heightPx


      4 ->
        (scaleMetrics.scaleConfig.widthPercent / 100.0f) * ScreenUtils.getAspectRect().width()


      0 ->
        Point(
          scaleMetrics.xValue.toInt(),
          scaleMetrics.yValue.toInt(),
        )


      else ->
        scaleMetrics.xValue / scaleMetrics.yValue

    } as T
  }
}
