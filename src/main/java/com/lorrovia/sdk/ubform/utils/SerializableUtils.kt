package com.lorrovia.sdk.ubform.utils

import com.lorrovia.sdk.ubform.eventengine.TargetingOptionsModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.InvocationTargetException

internal object SerializableUtils {

    /**
     * Converts a given [targetingOptions] to a ByteArray.
     *
     * @param targetingOptions the targeting options to convert.
     * @return the targeting options converted to a ByteArray.
     */
    fun targetingOptionsModelToByteArray(targetingOptions: TargetingOptionsModel): ByteArray {
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            ObjectOutputStream(byteArrayOutputStream).use {
                it.writeObject(targetingOptions)
                it.flush()
            }
            // Read after the object stream is closed, so its buffered bytes are already written.
            return byteArrayOutputStream.toByteArray()
        }
    }

    /**
     * Converts the given byte array to a TargetingOptionsModel.
     *
     * @param byteArray the byte array to convert.
     * @return TargetingOptionsModel for the given byte array.
     */
    @Throws(UnserializableException::class)
    fun byteArrayToTargetingOptionsModel(byteArray: ByteArray): TargetingOptionsModel {
        try {
            ByteArrayInputStream(byteArray).use { byteArrayInputStream ->
                ObjectInputStream(byteArrayInputStream).use {
                    // Data holding another type throws ClassCastException, which is not wrapped.
                    return it.readObject() as TargetingOptionsModel
                }
            }
        } catch (e: InvocationTargetException) {
            throw UnserializableException()
        } catch (e: InvalidClassException) {
            throw UnserializableException()
        }
    }
}
