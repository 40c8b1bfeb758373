// Stand-in for the screenshot taker of the Facebook SDK's codeless view indexer
// (com.facebook.appevents.codeless.ViewIndexer's ScreenshotTaker, private in facebook-core), under the
// shrinker's name that the indexer's timer task (app.ui.tasks.DeferredTask, kind 1) calls it by.
package com.huawei.location.router.dispatch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class a(rootView: View) : Callable<String> {
    private val view = WeakReference(rootView)

    /** The view drawn into a bitmap, as a base64 JPEG; "" when the view is gone or has no size. */
    override fun call(): String {
        val view = view.get() ?: return ""
        if (view.width == 0 || view.height == 0) return ""
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        view.draw(Canvas(bitmap))
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
