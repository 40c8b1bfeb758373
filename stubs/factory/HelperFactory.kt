// Stand-in for Huawei UCS's helper factory (the SDK is not served), as app/support/AppUtils.kt makes
// its helper (helper.Helper).
package factory

interface HelperFactory {
    fun createHelper(): Any
}
