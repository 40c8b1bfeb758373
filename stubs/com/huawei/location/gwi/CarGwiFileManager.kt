// Stand-in for Huawei location kit's car GWI (vehicle positioning) file manager: it keeps the file
// name it wants and accepts a downloaded file by that name.
package com.huawei.location.gwi

import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean

class CarGwiFileManager(val fileName: String) {
    companion object {
        @JvmStatic
        fun a(manager: CarGwiFileManager, bean: DownLoadFileBean): Boolean = bean.fileName == manager.fileName
    }
}
