// Stand-in for the CPU model lookup of Huawei's AppGallery Connect SDK, which no registry serves:
// the device's hardware name.
package com.huawei.agconnect.common.api

import android.os.Build

object CPUModelUtil {
    @JvmStatic
    fun getCpuModel(): String = Build.HARDWARE
}
