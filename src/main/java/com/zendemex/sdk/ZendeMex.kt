/*
 * Starts a payment checkout from a host activity. The Checkout is validated first, and any failure
 * throws CorvusSDKException before anything is launched. A valid checkout then opens either an
 * installed app, with the checkout sent as JSON, or the SDK's WebViewActivity, with the Checkout
 * object and a base URL chosen from the environment string. Every launch uses request code 135, so
 * the caller's onActivityResult gets the result under that code.
 */
package com.zendemex.sdk

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.zendemex.sdk.helpers.AnimationHelper
import com.zendemex.sdk.helpers.CorvusSDKException
import com.zendemex.sdk.models.Checkout
import com.zendemex.sdk.views.WebViewActivity
import com.google.gson.Gson

object ZendeMex {

    /**
     * @param activity Current activity.
     * @param checkout Checkout object which will be passed to the server.
     * @param environmentSdk Corvus SDK environment.
     */
    fun checkout(activity: Activity, checkout: Checkout, environmentSdk: String) {
        // Validation must come before any launch, so an invalid checkout never starts an activity.
        checkIfDataIsValid(checkout)
        Log.d("Checkout sdk", checkout.toString())
        // A card-profile checkout always uses the web view. A null useCardProfiles counts as false
        // here.
        if (checkout.useCardProfiles == true && !checkout.userCardProfilesId.isNullOrEmpty()) {
            activity.startActivityForResult(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra("intent_extra_checkout", checkout)
                    .putExtra("base_url_extra", setSdkEnvironment(environmentSdk)),
                135
            )
            AnimationHelper.enterAnimation(activity)
        } else {
            // This returns null when the package is not installed or has no launchable activity,
            // which sends control to the web-view fallback.
            val intent =
                activity.packageManager.getLaunchIntentForPackage("com.zendemex.app")
            if (intent != null) {
                // Setting flags to 0 clears the new-task flag that a launch intent carries. The
                // app then runs in the caller's task, and a result can come back.
                intent.putExtra(
                    "intent_extra_bundle",
                    Gson().toJson(checkout)
                ).flags = 0
                activity.startActivityForResult(
                    intent,
                    135
                )
            } else {
                // The app is unavailable, so the same web-view launch as the card-profile path is
                // used.
                activity.startActivityForResult(
                    Intent(activity, WebViewActivity::class.java)
                        .putExtra("intent_extra_checkout", checkout)
                        .putExtra("base_url_extra", setSdkEnvironment(environmentSdk)),
                    135
                )
                AnimationHelper.enterAnimation(activity)
            }
        }
    }

    /**
     * Checks run in this order, and the first failure throws. With a blank orderId and a blank
     * cart, only the order ID message is reported.
     */
    private fun checkIfDataIsValid(checkout: Checkout) {
        if (checkout.orderId.isBlank())
            throw CorvusSDKException("Order ID cannot be empty.")
        if (checkout.cart.isBlank())
            throw CorvusSDKException("Cart cannot be empty.")
        if (checkout.signature.isNullOrBlank())
            throw CorvusSDKException("Signature cannot be empty.")
        if (checkout.moreThanOneInstallmentParameterPresent())
            throw CorvusSDKException("Either installmentParams or installmentsMap object may be defined.")
        if (checkout.bestBeforeInvalid())
            throw CorvusSDKException("BestBefore parameter has to be a valid future timestamp.")
    }

    /**
     * Matching is exact. "Production" or any unknown string falls back to the test URL.
     */
    private fun setSdkEnvironment(environment: String): String {
        return when (environment) {
            "production" -> "https://wallet.zendemex.com/checkout/"
            "test" -> "https://test-wallet.zendemex.com/checkout/"
            "dev" -> "https://wallet.zendemex.dev/checkout/"
            else -> "https://test-wallet.zendemex.com/checkout/"
        }
    }
}
