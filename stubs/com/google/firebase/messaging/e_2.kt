// Stand-in for the shrinker's outline of an API 26 JobInfo.Builder call under this name, which the
// Insider SDK's session payload job makes on API 26 and later (guess: the call asks that the job
// wait while the battery is low).
package com.google.firebase.messaging

import android.app.job.JobInfo

object e_2 {
    @JvmStatic
    fun n(builder: JobInfo.Builder): JobInfo.Builder = builder.setRequiresBatteryNotLow(true)
}
