package app.parcel.creators

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.Executor

/** The Facebook SDK's shared settings (com.facebook.FacebookSdk) under the name the code uses. */
object AppContextHolder {

    /** Added to a value's text length by ViewHelpers.computeOffset; nothing sets it. */
    @JvmField
    var offset: Int = 0

    @JvmStatic
    fun getApplicationContext(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun applicationContext(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    val context: Context
        get() = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun getAppId(): String = FacebookSdk.getApplicationId()

    /** The SDK's background executor. */
    @JvmStatic
    fun getExecutor(): Executor = FacebookSdk.getExecutor()
}
