package com.lorrovia.sdk.ubform

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.belrator.android.R
import com.lorrovia.sdk.ubform.utils.getPackageInfo

/**
 * Class gathering info about the environment where the app is running.
 */
open class Environment : Parcelable {

    /** Name of the app.  */
    var appName: String

    /** Version of the app.  */
    var appVersion: String

    /** Status of the Google Play Store.  */
    val isPlayStoreAvailable: Boolean

    /** Intent to open the Google Play Store.  */
    val playStoreIntent: Intent

    /**
     * Constructor.
     *
     * @param context The context from where you want to gather the info.
     */
    private constructor(context: Context) {
        val applicationContext = context.applicationContext
        val packageManager = applicationContext.packageManager
        val packageInfo = applicationContext.getPackageInfo()
        val packagePackage = applicationContext.packageName

        // Falls back to the package name when the lookup fails, including when the label is not a
        // plain String and the cast throws.
        appName = try {
            val appInfo = packageManager.getApplicationInfo(applicationContext.applicationInfo.packageName, 0)
            packageManager.getApplicationLabel(appInfo) as String
        } catch (e: Exception) {
            packageInfo.packageName
        }

        // A missing version name becomes an empty string.
        appVersion = packageInfo.versionName.orEmpty()
        val playStorePrefix = applicationContext.getString(R.string.ub_playStore_prefix)
        // The prefix resource is a format pattern taking the package name as its one argument.
        val playStoreUrl = String.format(playStorePrefix, packagePackage)
        val playStoreUri = Uri.parse(playStoreUrl)
        playStoreIntent = Intent(Intent.ACTION_VIEW, playStoreUri)
        // True only when some installed activity can handle this view intent.
        isPlayStoreAvailable = playStoreIntent.resolveActivity(applicationContext.packageManager) != null
    }

    /**
     * Constructor.
     *
     * @param isPlayStoreAvailable Status of the Google Play Store.
     */
    internal constructor(isPlayStoreAvailable: Boolean) {
        this.isPlayStoreAvailable = isPlayStoreAvailable
        this.appName = "test"
        this.appVersion = "test"
        this.playStoreIntent = Intent()
    }

    override fun describeContents(): Int {
        return 0
    }

    /** {@inheritDoc}  */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the read order in the Parcel constructor.
        dest.writeString(appName)
        dest.writeString(appVersion)
        dest.writeByte(if (isPlayStoreAvailable) 1.toByte() else 0.toByte())
        dest.writeParcelable(playStoreIntent, flags)
    }

    /**
     * Deserializing constructor.
     *
     * @param in Data that has been serialized.
     */
    protected constructor(`in`: Parcel) {
        appName = `in`.readString()!!
        appVersion = `in`.readString()!!
        // Any nonzero byte reads back as true.
        isPlayStoreAvailable = `in`.readByte().toInt() != 0
        playStoreIntent = `in`.readParcelable<Intent>(Intent::class.java.classLoader)!!
    }

    companion object {

        internal var instance: Environment? = null

        /**
         * Built once from the first context passed; later calls return that instance and ignore
         * their argument.
         */
        fun getInstance(context: Context): Environment {
            if (instance === null) {
                instance = Environment(context)
            }
            return instance!!
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Environment> = object : Parcelable.Creator<Environment> {
            override fun createFromParcel(source: Parcel): Environment = Environment(source)

            override fun newArray(size: Int): Array<Environment?> = arrayOfNulls(size)
        }
    }
}
