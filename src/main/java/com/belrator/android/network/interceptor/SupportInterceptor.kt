/*
 * Copies every request and attaches session, customer, locale, region, device and client values
 * through builder.a before passing the rebuilt request to chain.a. The values are read from
 * ConfigHelper, LcwApplication and the device settings on each call, so a change there shows up on
 * the next request.
 */
package com.belrator.android.network.interceptor

import android.content.Context
import android.provider.Settings

import com.belrator.android.LcwApplication

import oo.c0_2
import oo.f0_2
import oo.x_2

import util.ConfigHelper
import util.UserAgentInfo

/**
 * Session,Customer,Region vs bilgilerinin header a eklendiği interceptor
 */
class SupportInterceptor(val mcontext: Context) : x_2 {

    override fun intercept(chain: x_2.a_2): f0_2 {
        val request: c0_2 = chain.request()
        val builder = c0_2.a_2(request)

        val sessionToken = ConfigHelper.sessionToken(mcontext)

        if (!sessionToken.isNullOrEmpty()) {
            builder.a("sessionToken", sessionToken)
        }


        val customerId = ConfigHelper.customerId(mcontext)
        // customerId is skipped for the initialize call and for "0", and together with the
        // guestSessionId check below the two never go together: customer "0" with guest "g1" sends
        // only guestSessionId, and customer "42" on initialize sends neither.
        if (!chain.request().b.j.contains("v3/initialize.json") && !customerId.isNullOrEmpty() && customerId != "0") {
            builder.a("customerId", customerId)
        }

        val guestSessionId = ConfigHelper.guestSessionId(mcontext)

        if (!guestSessionId.isNullOrEmpty() && (customerId.isNullOrEmpty() || customerId == "0")) {
            builder.a("guestSessionId", ConfigHelper.guestSessionId(mcontext)!!)
        }

        builder.a("versionCode", "3.3.75")
        // A null locale falls back to tr-TR, and a missing region to "1".
        builder.a("culture", ConfigHelper.locale(mcontext, null)?.toLanguageTag() ?: "tr-TR")
        builder.a("countryId", ConfigHelper.countryId(mcontext))

        val regionId = ConfigHelper.regionId(mcontext)
        builder.a(
            "regionId",
            if (regionId.isNullOrEmpty()) "1" else ConfigHelper.regionId(mcontext)
        )

        builder.a("platform", "android")
        builder.a("photoSize", "2X")
        builder.a("warehouseGroupId", LcwApplication.sessionState.toString())

        val androidId = Settings.Secure.getString(mcontext.contentResolver, Settings.Secure.ANDROID_ID)

        builder.a("environmentId", androidId)


        builder.a("User-Agent", UserAgentInfo.userAgent)

        if (LcwApplication.languageCode?.isNotEmpty() == true) {
            builder.a("X-acf-sensor-data", LcwApplication.languageCode ?: "")
        }

        return chain.a(builder.b())
    }

}
