package screen.scaling

import android.graphics.Rect

/** The screen in pixels: the display's full width and height from the origin. */
fun getScreenRectPx(): Rect =
    Rect(0, 0, ScreenUtils.displayMetrics.widthPixels, ScreenUtils.displayMetrics.heightPixels)
