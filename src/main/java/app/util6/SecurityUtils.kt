/*
 * Small helpers that stand alone and share no state: they open preferences encrypted when
 * possible, make read-only copies of lists and maps, read a file stream as UTF-8 text, close
 * resources, average the visible list items, and compute Poly1305 tags. The Poly1305 code keeps
 * the key part r and the accumulator h as five 26-bit limbs. It adds each 16-byte block into h,
 * multiplies by r and reduces modulo 2^130 - 5, then packs h into four 32-bit words and adds the
 * key's second half.
 */
package app.util6

import android.content.Context
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Any exception while creating the key or the encrypted file is caught, and an ordinary private
 * preferences file with the same name is returned instead.
 */
fun Context.getEncryptedPreferences(fileName: String): SharedPreferences =
    runCatching {
        EncryptedSharedPreferences.create(
            fileName,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            this,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }.getOrElse { getSharedPreferences(fileName, Context.MODE_PRIVATE) }

fun <T> List<T>.immutableListCopy(): List<T> {
    // The empty and one-element cases skip allocating a list, and the general case wraps a fresh
    // ArrayList, so later changes to the source list do not show in the copy.
    return when (size) {
        0 -> emptyList()
        1 -> Collections.singletonList(single())
        else -> Collections.unmodifiableList(ArrayList(this))
    }
}

 fun <K : Any?, V : Any?> Map<out K, V>.immutableMapCopy(): Map<K, V> {
    // The copy is a LinkedHashMap, so the result keeps the source's iteration order and is not
    // changed by later edits to the source.
    return when (size) {
        0 -> emptyMap()
        1 -> {
            val entry = entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }
}

/**
 * Closing the reader through use also closes this stream, so the caller must not read from it
 * afterwards.
 */
@Throws(IOException::class)
fun FileInputStream.readUtf8Text(): String =
    InputStreamReader(this, "UTF-8").use { reader ->
        StringWriter().use { writer ->
            val buffer = CharArray(0x1000)
            // The text is read in chunks of 4096 chars until read returns -1; each count may be
            // less than the buffer size.
            while (true) {
                val count = reader.read(buffer)
                if (-1 == count) {
                    break
                }
                writer.write(buffer, 0, count)
            }
            writer.toString()
        }
    }


/**
 * When offset equals offset2, the second put replaces the first, so only value2 stays.
 */
fun putTwoEntries(
    offset: Int,
    map: HashMap<Int, String>,
    value: String,
    offset2: Int,
    value2: String
) {
    with(map) {

        put(offset, value)
        put(offset2, value2)
    }
}
/**
 * Integer division truncates, so item sizes 100, 120 and 130 sum to 350, average 116, and spacing
 * 8 gives 124.
 */
fun averageItemsPlusOffset(input: LazyListLayoutInfo): Int {
    val items = input.visibleItemsInfo
    val itemsSum = items.sumOf { it.size }
    val itemsAverage = itemsSum / items.size
    return itemsAverage + input.mainAxisItemSpacing
}
fun closeResource(resource: AutoCloseable?, throwable: Throwable?) {
    // A null resource is a no-op, even when a throwable is pending.
    if (resource == null) return

    // While another throwable is already propagating, a failure in close is attached to it as
    // suppressed instead of replacing it.
    if (throwable != null) {
        try {
            resource.close()
        } catch (t: Throwable) {
            throwable.addSuppressed(t)
        }
    } else {
        // Without a pending throwable, any exception thrown by close reaches the caller.
        when (resource) {
            is AutoCloseable -> resource.close()
            is ExecutorService -> {
                if (resource !== ForkJoinPool.commonPool() && !resource.isTerminated) {
                    resource.shutdown()
                    // Wait until terminated; on the first interruption force shutdown and restore the flag afterwards
                    var terminated = false
                    var interrupted = false
                    while (!terminated) {
                        try {
                            terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                resource.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) Thread.currentThread().interrupt()
                }
            }
            is TypedArray -> resource.recycle()
            is MediaMetadataRetriever -> resource.release()
            is MediaDrm -> resource.release()
            else -> throw IllegalArgumentException()
        }
    }
}
/**
 * Wraps the preferences helper and holds a Poly1305 implementation.
 */
internal object SecurityUtils {
    /** [getEncryptedPreferences] in the form the merged lazy providers call it (ProviderFactory kinds 16 and 17). */
    fun getEncryptedPreferences(context: Context, fileName: String): SharedPreferences =
        context.getEncryptedPreferences(fileName)

    /**
     * Poly1305 message authenticator.
     *
     * @param  key one time authentication key.
     * @param  message data to authenticate.
     *
     * @return authentication tag of the message.
     *
     * @throws IllegalArgumentException if the given key is not 256 bits long.
     */
    fun poly1305Mac(key: ByteArray, message: ByteArray): ByteArray {
        // Only a 32-byte key is accepted: bytes 0..15 give r and bytes 16..31 give s.
        if (32 != key.size) {
            throw IllegalArgumentException("The key length in bytes must be 32.")
        } else {
            // r is clamped as Poly1305 requires while being split into 26-bit limbs, which keeps
            // every limb product small enough for a Long.
            var r0 = readUnsignedIntLe(0, key) and 0x03ffffffL
            var r1 = readUnsignedIntLe(3, key) shr 2 and 0x03ffff03L
            var r2 = readUnsignedIntLe(6, key) shr 4 and 0x03ffc0ffL
            var r3 = readUnsignedIntLe(9, key) shr 6 and 0x03f03fffL
            var r4 = readUnsignedIntLe(12, key) shr 8 and 0x000fffffL

            // Because 2^130 is congruent to 5 modulo 2^130 - 5, product terms that pass 2^130 are
            // folded back by using 5 times the limb.
            val rs1 = 5L * r1
            val rs2 = 5L * r2
            val rs3 = 5L * r3
            val rs4 = 5L * r4

            // The block has room for 16 message bytes plus the 0x01 marker byte. For a full block
            // the marker lands at index 16 and becomes bit 128 of the number.
            var block = ByteArray(1 + 16)
            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L

            // An empty message skips the loop, so h stays 0 and the tag is just s.
            for (offset in 0 until message.size step 16) {
                val length = minOf(16, message.size - offset)

                // This overwrites only length bytes. Bytes left over from an earlier block are
                // cleared by the fill below.
                message.copyInto(block, 0, offset, offset + length)

                block[length] = 0x01.toByte()

                // A 5-byte final chunk puts the marker at index 5 and zeros bytes 6 through 16, so
                // index 16 no longer adds 2^128.
                if (16 != length) {
                    block.fill(
                        0,
                        length + 1,
                        17
                    )
                }

                h0 += (readUnsignedIntLe(
                    0,
                    block
                ) and 0x03ffffffL)
                h1 += (readUnsignedIntLe(
                    3,
                    block
                ) shr 2 and 0x03ffffffL)
                h2 += (readUnsignedIntLe(
                    6,
                    block
                ) shr 4 and 0x03ffffffL)
                h3 += (readUnsignedIntLe(
                    9,
                    block
                ) shr 6 and 0x03ffffffL)
                // Limb 4 starts at bit 104, so shifting the marker byte left by 24 puts it at bit
                // 128.
                h4 += (readUnsignedIntLe(
                    12,
                    block
                ) shr 8 and 0x03ffffffL or (block[16].toLong() shl 24))

                // This is the schoolbook product of h and r modulo 2^130 - 5 in limb form.
                val d0 = h0 * r0 + h1 * rs4 + h2 * rs3 + h3 * rs2 + h4 * rs1
                var d1 = h0 * r1 + h1 * r0 + h2 * rs4 + h3 * rs3 + h4 * rs2
                var d2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * rs4 + h4 * rs3
                var d3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * rs4
                var d4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0

                // The carries leave every limb at 26 bits, with the top carry folded into h0 times
                // 5, so the next block's products stay inside 64 bits.
                h0 = d0 and 0x03ffffffL
                d1 += d0 shr 26
                h1 = d1 and 0x03ffffffL
                d2 += d1 shr 26
                h2 = d2 and 0x03ffffffL
                d3 += d2 shr 26
                h3 = d3 and 0x03ffffffL
                d4 += d3 shr 26
                h4 = d4 and 0x03ffffffL

                h0 += (d4 shr 26) * 5
                h1 += h0 shr 26
                h0 = h0 and 0x03ffffffL
            }

            // This full carry pass leaves h almost reduced, below 2 * (2^130 - 5).
            h2 += h1 shr 26
            h1 = h1 and 0x03ffffffL
            h3 += h2 shr 26
            h2 = h2 and 0x03ffffffL
            h4 += h3 shr 26
            h3 = h3 and 0x03ffffffL

            h0 += (h4 shr 26) * 5
            h4 = h4 and 0x03ffffffL
            h1 += h0 shr 26
            h0 = h0 and 0x03ffffffL

            // h - p and constant time h selection
            val g0 = h0 + 5
            // g holds h + 5 - 2^130, which equals h - p. If g4 ends negative, h was already below
            // p.
            val g1 = h1 + (g0 shr 26)
            val g2 = h2 + (g1 shr 26)
            val g3 = h3 + (g2 shr 26)
            val g4 = h4 + (g3 shr 26) - (1L shl 26)
            // The arithmetic shift gives all ones for a negative g4 and zero otherwise, so masks
            // choose h or g without branching.
            val isNegative = g4 shr 63
            val notNegativeMask = isNegative.inv()

            h0 = (h0 and isNegative) or (g0 and 0x03ffffffL and notNegativeMask)
            h1 = (h1 and isNegative) or (g1 and 0x03ffffffL and notNegativeMask)
            h2 = (h2 and isNegative) or (g2 and 0x03ffffffL and notNegativeMask)
            h3 = (h3 and isNegative) or (g3 and 0x03ffffffL and notNegativeMask)
            h4 = (h4 and isNegative) or (g4 and notNegativeMask)

            // Construct the resulting data
            h0 = (h0 or (h1 shl 26)) and 0xffffffffL
            h1 = ((h1 shr 6) or (h2 shl 20)) and 0xffffffffL
            h2 = ((h2 shr 12) or (h3 shl 14)) and 0xffffffffL
            h3 = ((h3 shr 18) or (h4 shl 8)) and 0xffffffffL

            // Add the second half of the key
            h0 += readUnsignedIntLe(16, key)
            // Each word passes its carry above bit 32 to the next word, and the final carry out of
            // h3 is discarded by the mask when writing.
            h1 += readUnsignedIntLe(20, key) + (h0 shr 32)
            h2 += readUnsignedIntLe(24, key) + (h1 shr 32)
            h3 += readUnsignedIntLe(28, key) + (h2 shr 32)

            // Write result bytes
            val result = ByteArray(16)

            writeUnsignedIntLe(result, h0 and 0xffffffffL, 0)
            writeUnsignedIntLe(result, h1 and 0xffffffffL, 4)
            writeUnsignedIntLe(result, h2 and 0xffffffffL, 8)
            writeUnsignedIntLe(result, h3 and 0xffffffffL, 12)

            return result
        }
    }

    /**
     * The bytes are read little-endian, so 01 02 03 04 gives 0x04030201. Index + 3 must be in
     * range: the key offsets go up to 28 of 32 and the block offsets up to 12 of 17.
     */
    private fun readUnsignedIntLe(index: Int, input: ByteArray): Long =
        (
                (input[index + 0].toInt() and 0xff) or ((input[index + 1].toInt() and 0xff) shl 8) or
                        ((input[index + 2].toInt() and 0xff) shl 16) or
                        ((input[index + 3].toInt() and 0xff) shl 24)
                ).toLong() and 0xffffffffL

    /**
     * The lowest byte is written first, so this reverses readUnsignedIntLe.
     */
    private fun writeUnsignedIntLe(output: ByteArray, x: Long, index: Int) {
        var value = x
        repeat(4) {
            output[index + it] = (value and 0xff).toByte()
            value = value shr 8
        }
    }
}
