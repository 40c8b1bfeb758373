// Stand-in for Huawei's crash reporting privacy switch (the SDK is not served), as
// app/support/AppUtils.kt's uploadCrashReports asks it: while processing is restricted no report is
// read or sent. The app sets it; it starts unrestricted.
package privacy

object ProcessingPolicy {
    @Volatile
    var restricted: Boolean = false

    @JvmStatic
    fun isRestricted(): Boolean = restricted
}
