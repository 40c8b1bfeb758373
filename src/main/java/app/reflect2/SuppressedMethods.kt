/*
 * Finds Throwable's public addSuppressed(Throwable) and getSuppressed methods once by reflection,
 * when the object is first initialized. Each field stays null if no match is found, so callers
 * must check for null before they invoke it.
 */
package app.reflect2

import java.lang.reflect.Method

object SuppressedMethods {
    val addSuppressedMethod: Method? = run {
        var result: Method? = null
        for (throwableMethod in Throwable::class.java.methods) {
            if (
                throwableMethod.name == "addSuppressed"
                && throwableMethod.parameterTypes.size == 1
                && throwableMethod.parameterTypes[0] == Throwable::class.java
            ) {
                result = throwableMethod
                break
            }
        }
        result
    }

    val getSuppressedMethod: Method? = run {
        var result: Method? = null
        for (throwableMethod in Throwable::class.java.methods) {
            // getSuppressed is matched by name alone, and the first public method with that name
            // is taken.
            if (throwableMethod.name == "getSuppressed") {
                result = throwableMethod
                break
            }
        }
        result
    }
}
