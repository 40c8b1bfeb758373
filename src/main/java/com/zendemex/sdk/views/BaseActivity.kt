/*
 * Gives checkout screens shared helpers: hiding the soft keyboard, toggling a progress overlay,
 * and running an action only when a network is up. verifyNetworkAndExecute runs the action
 * synchronously when online; otherwise it shows a toast and stores the action in pendingOperation.
 * A back press finishes the activity and then plays the exit animation, so subclasses set their
 * result before calling up to it.
 */
package com.zendemex.sdk.views

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.belrator.android.R
import com.zendemex.sdk.helpers.AnimationHelper

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the last action refused for lack of network, and is reset to a no-op after an action
     * runs.
     */
    private var pendingOperation: () -> Unit = {}

    fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideProgressBar(){
        // The subclass layout must contain R.id.layout_progress, or the !! throws.
        findViewById<FrameLayout>(R.id.layout_progress)!!.apply {
            visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        finish()
        AnimationHelper.exitAnimation(this)
    }

    fun showProgressBar(){
        findViewById<FrameLayout>(R.id.layout_progress)!!.apply {
            visibility = View.VISIBLE
        }
    }

    fun verifyNetworkAndExecute(action: () -> Unit) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        if (connectivityManager != null) {
            val network = connectivityManager.activeNetwork

            if (network != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)!!

                // Only cellular or Wi-Fi counts as online, so an active network with just another
                // transport, such as Ethernet, takes the toast branch.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

                    action()
                    pendingOperation = {}
                } else {
                    Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
                    pendingOperation = action
                }
            } else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
                pendingOperation = action
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            pendingOperation = action
        }
    }
}
