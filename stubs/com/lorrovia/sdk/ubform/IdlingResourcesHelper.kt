// Stand-in for the Lorrovia feedback SDK's idling-resource counter (the SDK's other classes stand in
// the tree under com.lorrovia.sdk.ubform): what the SDK raises while it loads and lowers when done.
package com.lorrovia.sdk.ubform

interface IdlingResourcesHelper {
    fun increment()

    fun decrement()
}
