/*
 * Runs a Facebook login for a fragment and turns its outcome into two callbacks. Added as a
 * lifecycle observer, onCreate creates the CallbackManager, registers the login callback and
 * starts tracking the access token. onDestroy stops the tracking. A successful login reaches
 * authProvider only through the token tracker. A cancel or error calls resultCallback.
 */
package app.addressselect

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.fragment.BaseAnalyticsFragment
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import java.util.Date

/**
 * Simplifies the process of launching a Facebook login request.
 */
class FacebookLoginLauncher(
    private val fragment: BaseAnalyticsFragment,
    private val authProvider: (String) -> Unit,
    private val resultCallback: () -> Unit
) : DefaultLifecycleObserver {

    /**
     * It is set only in onCreate, so reading it before the observer's onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbackManager: CallbackManager

    private val tokenChangeReceiver = object : AccessTokenTracker() {
        override fun onCurrentAccessTokenChanged(
            oldAccessToken: AccessToken?,
            currentAccessToken: AccessToken?
        ) {
            // A null new token, such as after a logout, is ignored. Only a non-null token's string
            // reaches authProvider.
            currentAccessToken?.let {
                authProvider(it.token)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The callback is registered before tracking starts, and both happen before launchLogin
        // can be used.
        callbackManager()
        tokenChangeReceiver.startTracking()
    }

    override fun onDestroy(owner: LifecycleOwner) = tokenChangeReceiver.stopTracking()

    private fun callbackManager() {
        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                // The new token arrives through tokenChangeReceiver
                override fun onSuccess(result: LoginResult) = Unit

                override fun onCancel() = resultCallback()

                override fun onError(error: FacebookException) = resultCallback()
            }
        )
    }

    fun launchLogin() {
        val accessToken = AccessToken.getCurrentAccessToken()
        // A token counts as live while the current time is not after its expiry. A token expiring
        // tomorrow is logged out, while one that expired yesterday is not.
        if (accessToken != null && !Date().after(accessToken.expires)) {
            // A still valid session is logged out before logging in again
            LoginManager.getInstance().logOut()
        }
        // The fragment hosts the login, which asks for the email and public_profile permissions.
        LoginManager.getInstance().logInWithReadPermissions(fragment, listOf("email", "public_profile"))
    }

}
