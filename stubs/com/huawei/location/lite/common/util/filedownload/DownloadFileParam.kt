// Stand-in for a class of Huawei's location kit, which no registry serves: the request for one file
// of the kit's file server (its name, the folder it is saved in, and the service and sub-type it is
// filed under). The app rebuilds it from a parcel (which carries no data on this machine) and the
// plugin checks (app.runner.BackgroundTask kind 20, app.selectproduct.MainThreadTask kind 6) fill it.
package com.huawei.location.lite.common.util.filedownload

import android.os.Parcel

class DownloadFileParam() {
    var fileName: String? = null
    var saveFilePath: String? = null
    var serviceType: String? = null
    var subType: String? = null

    constructor(@Suppress("UNUSED_PARAMETER") parcel: Parcel) : this()
}
