// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves: the tokens and page addresses that the SDK keeps between calls. The shrinker
// merged this object into app.common3.AppUtils, which doesn't hold these members.
package com.mirovia.turkiye.utils

object AppUtils {
    var token = ""
    var clientToken = ""
    var referenceToken = ""
    var url3d = ""
    var url3dSuccess = ""
    var url3dFail = ""
    var loanUrl = ""
    var loanSuccess = ""
    var loanFail = ""
}
