// The shrinker's names for WorkManager's ListenableWorker results that the decompiled workers build:
// k_2 is Result.Retry, j_2 is Result.Failure.
@file:Suppress("ClassName")

package androidx.work

typealias k_2 = ListenableWorker.Result.Retry
typealias j_2 = ListenableWorker.Result.Failure
