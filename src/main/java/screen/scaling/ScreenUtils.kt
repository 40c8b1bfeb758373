package screen.scaling

import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import kotlin.math.roundToInt

object ScreenUtils {

  val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }
  /**
   * This must be assigned before getAspectRect runs. Reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var screenRectPx: Rect

  /** The window's rect, under the name the stories' vertical feed sets it by. */
  var windowRect: Rect
    get() = screenRectPx
    set(value) {
      screenRectPx = value
    }

  /** The window's rect once it is set, else the whole screen's. */
  fun currentWindowRect(): Rect = if (::screenRectPx.isInitialized) screenRectPx else getScreenRectPx()

  /** The screen's size, as the cart sheet spaces its rows by it: the window's rect. */
  fun getScreenSize(): Rect = currentWindowRect()

  /** The full screen in pixels, as the story layers place themselves in percentages of it. */
  fun screenBounds(): Rect = screenRectPx

  /**
   * Converts an input Int representing the [dp] of an element to its [px] equivalent
   */
  fun dpToPx(dp: Int): Float {
    val metrics = Resources.getSystem().displayMetrics
    // The scale is densityDpi divided by 160, read from system resources. For example, 10 dp at
    // 480 dpi gives 30 px.
    val px = dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    return px
  }

  /**
   * Helper method to convert dp to rounded Int with pixel value equivalent
   */
  fun dpToPxRounded(dp: Int?): Int {
    // A null dp throws NullPointerException.
    return (dp!!.toFloat() * displayMetrics.density)
      .roundToInt()
  }

  /**
   * Helper method to take metrics from the full screen size and convert it to ratio of 9:16
   *
   * Screens at least as tall as 16:9 keep their width, all others keep their height.
   */
  fun getAspectRect(): Rect {
    // For a 1080x2400 screen the ratio is 2.22, at least 1.78, so the result is 1080x1920. For
    // 1200x1600 the ratio is 1.33, so the result is 900x1600. toInt() truncates.
    return if (screenRectPx.height().toFloat() / screenRectPx.width() >= 16f / 9f) {
      Rect(0, 0, screenRectPx.width(), (screenRectPx.width() * (16f / 9f)).toInt())
    } else {
      Rect(0, 0, (screenRectPx.height() / (16f / 9f)).toInt(), screenRectPx.height())
    }
  }
}
