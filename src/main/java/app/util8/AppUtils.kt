/*
 * Holds three overridable hooks for an image-loading module and a companion of independent static
 * helpers. The helpers build condition groups, compare and hash Bundles by content, write
 * preferences, run one SQL statement, read a clock value from a transport-stream packet and
 * dry-run a camera use-case configuration. The only shared state is cameraUseCaseAdapterProvider,
 * which must be assigned before simulateUseCases is called or that method throws.
 * contentDeepEquals and contentDeepHashCode use the same per-type rules, so two distinct IntArrays
 * with equal elements compare equal and add the same hash part.
 */
package app.util8

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Range

import adapter.UseCaseAdapter
import adapter.UseCaseAdapterException

import app.common3.SqlConnection

import camera.AdapterInfo
import camera.CameraDetails
import camera.CameraRegistry
import camera.ConfigDefaults
import camera.ConfigFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.google.firebase.messaging.t_2
import com.lcw.image.CustomGlideModule

import composition.CompositionDefaults
import conditions.Condition
import conditions.ConditionGroup
import conditions.ConditionSource
import coordinator.UseCaseCoordinator
import feature.FeatureCombination
import logging.CameraLog
import media.ByteReader
import session.SessionSetup
import store.PreferenceStore
import surfaces.SurfaceSpecManager

import java.util.Arrays
import java.util.LinkedHashSet

abstract class AppUtils {

    /**
     * Does nothing by default; subclasses override it when they need setup.
     */
    open fun configure() {}

    /**
     * Returns false only when this instance is a CustomGlideModule; every other subclass keeps
     * manifest parsing on.
     */
    open fun isManifestParsingEnabled(): Boolean {
        return this !is CustomGlideModule
    }

    /**
     * No-op by default, so subclasses that register nothing need not override it.
     */
    open fun registerComponents(context: Context, glide: Glide, registry: Registry) {}

    companion object {

        /**
         * Must be set before simulateUseCases runs; that method reads it once and throws
         * IllegalStateException while it is null.
         */
        @JvmField
        var cameraUseCaseAdapterProvider: t_2? = null

        /**
         * Builds a ConditionGroup with argument 0 and sets the given conditions as its operands;
         * groupOf does the same with argument 2 and a ConditionSource.
         */
        @JvmStatic
        fun allOf(vararg conditions: Condition): ConditionGroup {
            val group = ConditionGroup(0)
            group.operands = conditions
            return group
        }

        @JvmStatic
        fun contentDeepEquals(bundle: Bundle, other: Bundle): Boolean {
            // The same instance returns true before any key is read.
            if (bundle === other) {
                return true
            }
            // Bundles with different entry counts cannot be equal, and this check lets the loop
            // walk only the first bundle's keys.
            if (bundle.size() != other.size()) {
                return false
            }
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                val otherValue = other.get(key)
                // A match by identity or equals() skips the per-type checks. A key absent from
                // other reads as null there, so it fails below unless this bundle also maps it to
                // null.
                if (value !== otherValue && value != otherValue) {
                    if (value == null || otherValue == null) {
                        return false
                    }
                    // Nested bundles recurse, so equality holds through any depth of bundles.
                    if (value is Bundle && otherValue is Bundle) {
                        if (!contentDeepEquals(value, otherValue)) {
                            return false
                        }
                    } else if (value is Array<*> && otherValue is Array<*>) {
                        if (!value.contentDeepEquals(otherValue)) {
                            return false
                        }
                    } else if (value is ByteArray && otherValue is ByteArray) {
                        // Primitive arrays compare element by element, so two separate IntArrays
                        // [1, 2] are equal here even though equals() on them is false.
                        if (!Arrays.equals(value, otherValue)) {
                            return false
                        }
                    } else if (value is ShortArray && otherValue is ShortArray) {
                        if (!Arrays.equals(value, otherValue)) {
                            return false
                        }
                    } else if (value is IntArray && otherValue is IntArray) {
                        if (!Arrays.equals(value, otherValue)) {
                            return false
                        }
                    } else if (value is LongArray && otherValue is LongArray) {
                        if (!Arrays.equals(value, otherValue)) {
                            return false
                        }
                    } else if (value is FloatArray && otherValue is FloatArray) {
                        if (!Arrays.equals(value, otherValue)) {
                            return false
                        }
                    } else if (value is DoubleArray && otherValue is DoubleArray) {
                        if (!Arrays.equals(value, otherValue)) {
                            return false
                        }
                    } else if (value is CharArray && otherValue is CharArray) {
                        if (!Arrays.equals(value, otherValue)) {
                            return false
                        }
                    } else if (value is BooleanArray && otherValue is BooleanArray) {
                        if (!Arrays.equals(value, otherValue)) {
                            return false
                        }
                    } else if (!value.equals(otherValue)) {
                        // Any other pair, including arrays of different element types, falls back
                        // to equals().
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Starts at 1 and folds in each value as result * 31 + part, in keySet iteration order.
         * For a single key holding Int 5 the result is 1 * 31 + 5 = 36.
         */
        @JvmStatic
        fun contentDeepHashCode(bundle: Bundle): Int {
            var result = 1
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                // Each array type hashes its contents and nested bundles recurse, matching the
                // per-type rules of contentDeepEquals; a null value adds 0.
                result = result * 31 + when (value) {
                    is Bundle -> contentDeepHashCode(value)
                    is Array<*> -> Arrays.deepHashCode(value)
                    is ByteArray -> Arrays.hashCode(value)
                    is ShortArray -> Arrays.hashCode(value)
                    is IntArray -> Arrays.hashCode(value)
                    is LongArray -> Arrays.hashCode(value)
                    is FloatArray -> Arrays.hashCode(value)
                    is DoubleArray -> Arrays.hashCode(value)
                    is CharArray -> Arrays.hashCode(value)
                    is BooleanArray -> Arrays.hashCode(value)
                    else -> value?.hashCode() ?: 0
                }
            }
            return result
        }

        /**
         * Runs transform on the current data inside store.updateData and hands the same object
         * back as the new data, so only changes transform makes in place are kept. Returns
         * whatever updateData returns.
         */
        @JvmStatic
        suspend fun edit(store: PreferenceStore, transform: suspend (Any?) -> Unit): Any? {
            return store.updateData { preferences ->
                transform(preferences)
                preferences
            }
        }

        @JvmStatic
        suspend fun execSql(connection: SqlConnection, sql: String) {
            // Prepares sql and steps the statement once; no rows are read back.
            connection.usePrepared(sql) { statement -> statement.step() }
        }

        /**
         * Returns -9223372036854775807L whenever no value can be read. That covers fewer than 5
         * bytes from startOfPacket, the top header bit set, a PID other than pcrPid, or no flagged
         * adaptation data of at least 7 bytes.
         */
        @JvmStatic
        fun readPcrFromPacket(packetBuffer: ByteReader, startOfPacket: Int, pcrPid: Int): Long {
            packetBuffer.setPosition(startOfPacket)
            // The sync byte plus three header bytes must be present before anything is read.
            if (packetBuffer.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            // The first byte is the sync byte; the header bits follow it.
            packetBuffer.readUnsignedByte()
            // Reads the three bytes after the sync byte as one 24-bit value.
            val header = packetBuffer.readUnsignedInt24()
            if ((0x800000 and header) != 0) {
                return -9223372036854775807L
            }
            // Masks 13 bits and shifts them down by 8 to compare with pcrPid; header 0x012345
            // gives (0x012345 and 0x1fff00) shr 8 = 0x0123.
            if ((0x1fff00 and header) shr 8 != pcrPid) {
                return -9223372036854775807L
            }
            // The conditions run left to right and each read advances the reader. The length byte
            // is read only when bit 0x20 is set, and the flags byte only when the length is at
            // least 7 and at least 7 bytes remain.
            if ((header and 0x20) != 0 &&
                packetBuffer.readUnsignedByte() >= 7 &&
                packetBuffer.bytesLeft() >= 7 &&
                (packetBuffer.readUnsignedByte() and 0x10) == 16
            ) {
                val pcrBytes = ByteArray(6)
                packetBuffer.readBytes(0, 6, pcrBytes)
                // Joins 33 bits: all of bytes 0 to 3 plus the top bit of byte 4. Bytes 00 00 00 01
                // 80 give (1 shl 1) or (0x80 shr 7) = 3, while byte 5 and the low 7 bits of byte 4
                // are ignored.
                return ((pcrBytes[0].toLong() and 0xffL) shl 25) or
                        ((pcrBytes[1].toLong() and 0xffL) shl 17) or
                        ((pcrBytes[2].toLong() and 0xffL) shl 9) or
                        ((pcrBytes[3].toLong() and 0xffL) shl 1) or
                        ((pcrBytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        /**
         * Tests the types in the order String, Int, Boolean, Float, Long. Each supported type gets
         * its own editor and apply(), so SharedPreferences queues the write asynchronously.
         */
        @JvmStatic
        fun SharedPreferences.putPreference(key: String?, value: Any?) {
            if (value is String) {
                val editor = edit()
                editor.putString(key, value)
                editor.apply()
                return
            }
            if (value is Int) {
                val editor = edit()
                editor.putInt(key, value)
                editor.apply()
                return
            }
            if (value is Boolean) {
                val editor = edit()
                editor.putBoolean(key, value)
                editor.apply()
                return
            }
            if (value is Float) {
                val editor = edit()
                editor.putFloat(key, value)
                editor.apply()
                return
            }
            // Anything else, including null, Double or a Set, throws UnsupportedOperationException
            // without writing.
            if (value !is Long) {
                throw UnsupportedOperationException("Not yet implemented")
            }
            val editor = edit()
            editor.putLong(key, value)
            editor.apply()
        }

        /**
         * Builds a temporary UseCaseAdapter for the camera whose id is in cameraInfo and applies
         * the session's effects, frame-rate range and use cases. It then runs stream-spec
         * calculation only to see whether it succeeds; the return value of calculateStreamSpecs is
         * not used.
         */
        @JvmStatic
        @Throws(UseCaseAdapterException::class)
        fun simulateUseCases(cameraInfo: CameraDetails, sessionSetup: SessionSetup, featureCombination: FeatureCombination) {
            val provider = cameraUseCaseAdapterProvider
                ?: throw IllegalStateException("mCameraUseCaseAdapterProvider must be initialized first!")
            val cameraId = cameraInfo.getCameraId()
            // The registry, coordinator, surface-spec manager and config factory all come from
            // provider fields by cast, so a provider holding other types fails with
            // ClassCastException.
            val camera = (provider.b as CameraRegistry).getCamera(cameraId)
            val adapterInfo = AdapterInfo(camera.getInternalInfo(), ConfigDefaults.DEFAULT)
            val compositionSettings = CompositionDefaults.DEFAULT
            val adapter = UseCaseAdapter(
                camera,
                null,
                adapterInfo,
                null,
                compositionSettings,
                compositionSettings,
                provider.c as UseCaseCoordinator,
                provider.e as SurfaceSpecManager,
                provider.d as ConfigFactory
            )
            synchronized(adapter.lock) {}
            val effects = sessionSetup.effects as List<*>
            synchronized(adapter.lock) {
                adapter.effects = effects
            }
            synchronized(adapter.lock) {}
            val frameRateRange = sessionSetup.frameRateRange as Range<*>
            synchronized(adapter.lock) {
                adapter.targetFrameRate = frameRateRange
            }
            // Only logged here; these are merged with the adapter's own use cases below.
            val useCases = sessionSetup.useCases as List<*> as Collection<*>
            CameraLog.debug(
                "CameraUseCaseAdapter",
                "simulateAddUseCases: appUseCasesToAdd = $useCases, featureGroup = $featureCombination"
            )
            // Everything that reads or changes adapter state in this step runs under adapter.lock,
            // the same lock used for the effects and frame rate above.
            synchronized(adapter.lock) {
                val primaryCamera = adapter.primaryCamera
                val cameraConfig = adapter.cameraConfig
                // The adapter's camera config goes to the primary camera, and to the secondary one
                // when present, before specs are computed.
                primaryCamera.setExtendedConfig(cameraConfig)
                val secondaryCamera = adapter.secondaryCamera
                secondaryCamera?.setExtendedConfig(cameraConfig)
                // The LinkedHashSet keeps the adapter's use cases first in insertion order and
                // drops any requested use case already present.
                val useCaseSet = LinkedHashSet(adapter.appUseCases)
                useCaseSet.addAll(useCases)
                // applyFeatureCombination changes the use-case configs and returns the originals,
                // which the finally block restores whether the calculation succeeds or throws.
                val originalConfigs = UseCaseAdapter.applyFeatureCombination(useCaseSet, featureCombination)
                try {
                    adapter.calculateStreamSpecs(useCaseSet, adapter.secondaryCamera != null)
                } catch (e: IllegalArgumentException) {
                    // Only IllegalArgumentException becomes the declared UseCaseAdapterException;
                    // other exceptions propagate unchanged after the configs are restored.
                    throw UseCaseAdapterException(e)
                } finally {
                    UseCaseAdapter.restoreUseCaseConfigs(originalConfigs)
                }
            }
        }

        /**
         * Same construction as allOf, but with argument 2 and a ConditionSource as operands.
         */
        @JvmStatic
        fun groupOf(source: ConditionSource): ConditionGroup {
            val group = ConditionGroup(2)
            group.operands = source
            return group
        }
    }
}
