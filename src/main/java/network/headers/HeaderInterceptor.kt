/*
 * OkHttp interceptor that copies each outgoing request, adds session, locale, store, device,
 * signature and token headers, and passes the rebuilt request down the chain. Session headers are
 * added only when the session holds a value. The rest go on every request, read from the settings
 * objects, signer and token store at call time, so later changes apply to the next request.
 */
package network.headers

import android.os.Build
import app.locale.CountrySettings
import app.signing.RequestSigner
import app.locale.LanguageSettings
import app.session4.SessionPreferences
import media.snapshot.SnapshotUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    val sessionState: SessionPreferences,
    val environmentId: String,
    val osVersion: String,
    snapshotUtils: SnapshotUtils,
    val sensorData: String,
    val storeSettings: CountrySettings,
    val localeSettings: LanguageSettings,
    val signatureProvider: RequestSigner,
    val fcmTokenHolder: TokenStore,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // An empty token or a customerId of 0 means the header is left out.
        if (sessionState.guestSessionToken.isNotEmpty()) {
            builder.addHeader("guestSessionId", sessionState.guestSessionToken)
        }

        if (sessionState.sessionToken.isNotEmpty()) {
            builder.addHeader("sessionToken", sessionState.sessionToken)
        }

        if (sessionState.customerId != 0L) {
            builder.addHeader("customerId", "" + sessionState.customerId)
        }

        if (sessionState.isSensorDataRequired) {
            builder.addHeader("X-acf-sensor-data", sensorData)
        }

        // versionCode and User-Agent repeat the same version literal.
        builder.addHeader("versionCode", "4.0.25")
        builder.addHeader("culture", localeSettings.culture)
        // Appending "" adds nothing; each id goes out as its toString text.
        builder.addHeader("countryId", storeSettings.currentCountryId.toString() + "")
        builder.addHeader("regionId", storeSettings.regionId.toString() + "")
        builder.addHeader("languageId", localeSettings.languageId.toString() + "")
        builder.addHeader("platform", "android")
        builder.addHeader("photoSize", "2X")
        builder.addHeader("warehouseGroupId", storeSettings.warehouseGroupId.toString() + "")
        builder.addHeader("Content-Type", "application/json; charset=UTF-8")
        builder.addHeader("environmentId", environmentId)
        builder.addHeader("User-Agent", "ShopApp/Android/4.0.25")
        builder.addHeader("deviceModel", Build.MODEL)
        // The signature value is read again for every request.
        builder.addHeader("X-Signature", signatureProvider.signature.value)
        builder.addHeader("osVersion", osVersion)
        builder.addHeader("applicationId", "com.example.shopapp")
        builder.addHeader("instanceId", storeSettings.instanceId.toString() + "")
        builder.addHeader("X-FCM-Token", fcmTokenHolder.tokenValue)
        // With no customer these headers carry the text "null", since Kotlin string concatenation
        // turns null into "null".
        builder.addHeader("isLcwEmployee", "" + sessionState.getCustomer()?.isLcwEmployee)
        builder.addHeader("isEcomTester", "" + sessionState.getCustomer()?.isEcomTester)
        // testCluster is sent only when a customer exists and the value is not empty.
        sessionState.getCustomer()?.testCluster?.let {
            builder.takeIf { _ -> it.isNotEmpty() }?.addHeader("testCluster", it)
        }
        // The check runs on the full URL text, including the query, so any occurrence of
        // isPersonalized adds the header.
        request.takeIf { it.url.toString().contains("isPersonalized") }
            ?.let { builder.addHeader("isPersonalized", "true") }

        // addHeader appends, so a header of the same name already on the request stays alongside
        // the new one.
        return chain.proceed(builder.build())
    }
}
