// Stand-in for Huawei UCS's helper (the SDK is not served) that app/support/AppUtils.kt's factory
// makes; the app calls nothing on it.
package helper

class Helper
