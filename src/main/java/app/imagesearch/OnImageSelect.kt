/*
 * Gallery action carrying a picked bitmap, which is scaled but not rotated.
 */
package app.imagesearch

import android.graphics.Bitmap

data class OnImageSelect constructor(val bitmap: Bitmap) : ImageSearchAction
