// The shrinker's name for the map a lifecycle holder keeps of its observers (androidx.lifecycle.c1_2.e),
// read only for its values (app.dispatch7.DispatchTask kind 1); it hands on to Kotlin's Map.
package com.huawei.location

typealias a = Map<*, *>
