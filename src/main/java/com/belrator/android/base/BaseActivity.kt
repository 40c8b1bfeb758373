/*
 * Shared base activity that forwards each launch and new intent's data URI to Adjust's deeplink
 * processing. It clears focus and hides the keyboard when a tap lands outside the focused text
 * field. It pauses this activity's Glide requests in onPause, resumes them in onResume, and
 * reports permission results to a single listener. A subclass must set permissionListener before
 * requesting permissions and must use permissionRequestCode, because no other code can produce a
 * grant.
 */
package com.belrator.android.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.bumptech.glide.Glide
import permission.PermissionResultListener

open class BaseActivity : AppCompatActivity() {

    /**
     * Results carrying any request code other than 11 are reported to the listener as denied.
     */
    val permissionRequestCode = 11
    var permissionListener: PermissionResultListener? = null

    /**
     * Copies the base context's configuration into the override and then restores the override's
     * own uiMode, so uiMode is the only setting the override changes; a null override is passed on
     * untouched.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.apply {
            val uiMode = uiMode
            setTo(baseContext.resources.configuration)
            this.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is inspected, and every event still goes to super, so the tap also
        // reaches its target. Example: a field visible at (0,100)-(500,200) and a tap at raw
        // (250,400) falls outside, so focus is cleared and the keyboard is hidden.
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {

                    view.clearFocus()

                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            super.dispatchTouchEvent(ev)
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Adjust.processDeeplink(AdjustDeeplink(intent?.data), applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Adjust.processDeeplink(AdjustDeeplink(intent.data), applicationContext)

    }

    override fun onPause() {
        super.onPause()
        val glide = Glide.with(this)
        // Reads the activity's request manager state while holding the manager's lock, and pauses
        // only if it is not already paused.
        val paused = synchronized(glide) {
            val requestManager = glide
            requestManager.isPaused
        }
        if (!paused) {
            Glide.with(this).pauseRequests()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is interrupted, counts as denied. Otherwise
        // only the first entry decides, so code 11 with [GRANTED, DENIED] reports granted.
        if (grantResults.isNotEmpty()) {
            if (requestCode == permissionRequestCode && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                permissionListener?.onPermissionGranted()
            else
                permissionListener?.onPermissionDenied()
        } else {
            permissionListener?.onPermissionDenied()
        }
    }

    override fun onResume() {
        super.onResume()
        val glide = Glide.get(this).requestManagerRetriever.get(
            this
        )
        synchronized(glide) {
            val requestManager = glide
            requestManager.resumeRequests()
        }
    }


    /**
     * While FLAG_NOT_TOUCHABLE is set, the window receives no touches until unblockTouchInput
     * clears the flag; both do nothing when there is no window.
     */
    fun blockTouchInput() = window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )

    fun unblockTouchInput() = window?.clearFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}
