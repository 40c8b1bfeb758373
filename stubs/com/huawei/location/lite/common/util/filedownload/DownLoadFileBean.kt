// Stand-ins for Huawei location kit's downloadable file record and its filter (which files a
// download keeps; app.dispatch2.TaskRouter implements the filter for the car GWI file manager).
package com.huawei.location.lite.common.util.filedownload

class DownLoadFileBean(val fileName: String?, val fileVersion: String?, val url: String?)

fun interface e_2 {
    fun a(bean: DownLoadFileBean): Boolean
}
