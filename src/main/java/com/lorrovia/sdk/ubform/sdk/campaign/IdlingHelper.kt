/*
 * Satisfies IdlingResourcesHelper with counters that do nothing; getIdlingResource always throws
 * ClassNotFoundException instead of returning a resource.
 */
package com.lorrovia.sdk.ubform.sdk.campaign

import com.lorrovia.sdk.ubform.IdlingResourcesHelper

class IdlingHelper(nameIdlingResources: String) : IdlingResourcesHelper {

    override fun decrement() {
    }

    override fun increment() {
    }

    @Throws(ClassNotFoundException::class)
    fun getIdlingResource() : Any {
        throw ClassNotFoundException("Idling resources not present in Release build type")
    }
}
