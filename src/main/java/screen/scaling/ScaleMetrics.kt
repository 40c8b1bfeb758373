/*
 * Holds a layer's config, sizing and position and exposes derived scaling values, each delegated
 * to lazyValue with either an ObserveFilterLambda provider or a LazyScaleValue case. Some values
 * build on others: widthHeightRatio divides widthPx by heightPx. Those two are percentages of
 * ScreenUtils.getAspectRect, which needs screenRectPx to be set before they are read.
 */
package screen.scaling

import android.graphics.Point
import delegates.lazyValue
import lambdas.ObserveFilterLambda
import layers.LayerItem
import layers.Position
import app.peltedor.model.StorySizing

class ScaleMetrics(
  val scaleConfig: LayerItem,
  val scaleSizing: StorySizing,
  val scalePosition: Position
) {


  val xValue: Float by lazyValue(ObserveFilterLambda.xValueProvider)
  val yValue: Float by lazyValue(ObserveFilterLambda.yValueProvider)
  val aspectRatio: Float by lazyValue(LazyScaleValue<Float>(this, 5))
  val widthFactor: Float by lazyValue(ObserveFilterLambda.widthFactorProvider)
  val heightFactor: Float by lazyValue(ObserveFilterLambda.heightFactorProvider)
  val factorRatio: Float by lazyValue(LazyScaleValue<Float>(this, 1))
  val widthPx: Float by lazyValue(LazyScaleValue<Float>(this, 4))
  val heightPx: Float by lazyValue(LazyScaleValue<Float>(this, 2))
  val widthHeightRatio: Float by lazyValue(LazyScaleValue<Float>(this, 3))
  val origin = Point(0, 0)
  val scaledPoint: Point by lazyValue(LazyScaleValue<Point>(this, 0))
}
