// Stand-ins for the HMS location SDK's task continuation under the shrinker's names, as
// app/misc/HolderAdapter.kt's completion listener chains a task on it: x1_2 is the continuation (its
// kind a and the two values it captured, b and c), l1_2 holds its two bodies. Which calls of the SDK
// they chain is not known; each body hands the completed task on as the next one.
@file:Suppress("ClassName")

package com.huawei.hms.locationSdk

import taskimpl.TaskImpl
import tasks.TaskHandle

class x1_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?)

object l1_2 {
    @JvmStatic
    fun b(first: Any?, second: Any?, completed: TaskImpl): TaskHandle? = completed

    @JvmStatic
    fun c(first: Any?, second: Any?, completed: TaskImpl): TaskHandle? = completed
}
