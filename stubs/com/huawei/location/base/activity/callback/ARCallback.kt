// Stand-in for Huawei location kit's activity recognition callback (not served).
package com.huawei.location.base.activity.callback

import com.huawei.hms.location.entity.activity.ActivityRecognitionResult

interface ARCallback {
    fun onActivityRecognition(result: ActivityRecognitionResult?)
}
