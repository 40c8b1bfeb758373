/*
 * Static helpers with no state of their own: checking a certificate array's last entry for the
 * software attestation root common name, character and hyphen checks on strings, writing a long's
 * bytes through a lookup table, joining capture-mode flags, and reading leading tags or a seek
 * table from media input. setCurrentAuthenticationToken is the helper that works on shared state.
 * It creates the TokenManager singleton on first use under its lock. It then updates the cached
 * token in preferences and sends a local broadcast when the token changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graph

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.view.autofill.AutofillIdCompat
import app.errors.LogEvent
import androidx.media3.extractor.ExtractorInput as StreamInput
import app.hex.ByteTable
import androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate as CrashReportingCallback
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.common.util.ParsableByteArray
import app.misc.CertificateParser
import app.parcel.creators.AppContextHolder
import app.parcel.creators.TokenManager
import androidx.media3.extractor.FlacStreamMetadata.SeekTable
import app.io.Closeables
import textunit.LayoutInflaterUtils
import app.view2.base64Encode
import androidx.media3.common.Metadata
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenManager.CurrentAuthenticationTokenChangedBroadcastReceiver
import com.huawei.agconnect.crash.internal.g_2
import java.io.EOFException
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate
import java.util.Arrays
import org.json.JSONException

object SecurityUtils {
    const val reserved0 = 0

    /**
     * @param certificates The array of certificates.
     *
     * @return boolean true is root cert is support.
     * @throws LogEvent perhaps throws the exception.
     */
    @JvmStatic
    @Throws(LogEvent::class)
    fun isAttestationRootCert(certificates: Array<Certificate?>?): Boolean {
        // A null or empty array throws a LogEvent with code 1022 instead of returning false.
        if (certificates == null || certificates.size <= 0) {
            throw LogEvent(
                1022L,
                "isRootCertSupport params certificates is null!"
            )
        } else {
            // Only the last array element is examined; earlier entries never affect the result.
            val endCert: Certificate? = certificates[certificates.size - 1]
            if (endCert == null) {
                throw LogEvent(
                    1022L,
                    "params certificate is null!"
                )
            } else {
                var x509cert: X509Certificate? = null
                try {
                    // The certificate's encoding goes through base64Encode with 0 before parsing;
                    // a CertificateEncodingException becomes a LogEvent with the exception message
                    // appended.
                    x509cert = CertificateParser.parseCertificate(
                        base64Encode(0, endCert.encoded)
                    )
                } catch (e: CertificateEncodingException) {
                    throw LogEvent(
                        1022L,
                        MessageBuilder.create("get certificate param fail: ")
                            .append(e.message).toString()
                    )
                }
                // The subject DN is split on commas, and the first component starting with CN=
                // decides the result by exact, case-sensitive comparison. For example, "CN=Android
                // Keystore Software Attestation Root,O=x" gives true, while a subject with no CN
                // component falls through to false.
                val subjectNameArray = x509cert!!.subjectDN.name.split(",")
                for (s in subjectNameArray) {
                    if (s.startsWith("CN=")) {
                        return "Android Keystore Software Attestation Root" ==
                        s.substring("CN=".length)
                    }
                }
            }
        }
        return false
    }

    const val reserved1 = 0

    /**
     * Returns true at the first character whose code is 128 or above, or that Character.isLetter
     * accepts. So "123-" gives false, "12a" gives true, and an empty string gives false.
     */
    fun hasLetterOrNonAscii(e: String): Boolean {
        for (ch in e) if (ch.code >= 128 || Character.isLetter(ch)) return true
        return false
    }

    const val reserved2 = 0

    /**
     * A non-hyphen at index throws IllegalArgumentException with a message naming the index and
     * the character found. An index outside the string fails in the character lookup itself,
     * before the message is built.
     */
    fun expectHyphenAt(index: Int, e: String) {
        require(!(e[index] != '-')) {
            val message =
                LayoutInflaterUtils.buildIndexMessage(index, "Expected '-' (hyphen) at index ", ", but was '")
                    .append(e[index])
                    .append('\'')
                    .toString()
            message
        }
    }

    /**
     * Writes the bytes of [index] from position [endIndex] down to [lastByte] as two-byte table entries.
     */
    fun writeLongBytes(
        index: Long,
        buffer: ByteArray,
        startIndex: Int,
        endIndex: Int,
        lastByte: Int
    ) {
        // Byte positions count from 0 for the lowest byte. it starts at 7 - endIndex and steps
        // down to 8 - lastByte. For example, endIndex 0 and lastByte 8 give positions 7 down to 0:
        // all eight bytes, most significant first, filling sixteen buffer bytes from startIndex.
        var it = 7 - endIndex
        val i = 8 - lastByte
        var pos: Int = startIndex
        // When the start position is already below the stop position, nothing is written.
        if (i <= it) {
            while (true) {
                // it shl 3 turns the byte position into a bit offset, e.g. position 2 shifts by
                // 16.
                val byte = ((index shr (it shl 3)) and 0xffL).toInt()
                val shift = ByteTable.pairs[byte]
                // Each table entry is written as two bytes, high byte first, so the buffer needs
                // two free bytes per written position.
                buffer[pos] = (shift shr 8).toByte()
                buffer[pos + 1] = shift.toByte()
                pos += 2
                if (it == i) return
                it--
            }
        }
    }

    fun autofillIdOf(paramView: View): AutofillIdCompat? {
        // Below API 26 the view has no autofill id, so null is returned.
        return if (Build.VERSION.SDK_INT >= 26) AutofillIdCompat.toAutofillIdCompat(paramView.autofillId) else null
    }

    /**
     * Flags appear in the fixed order IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE, not in bit order. For
     * example, 7 gives "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", 3 gives "PREVIEW|VIDEO_CAPTURE", and
     * 0 gives an empty string.
     */
    fun describeCaptureModes(param3: Int): String {
        val paramSrc: MutableList<String> = ArrayList()
        if ((param3 and 4) != 0) paramSrc.add("IMAGE_CAPTURE")
        if ((param3 and 1) != 0) paramSrc.add("PREVIEW")
        if ((param3 and 2) != 0) paramSrc.add("VIDEO_CAPTURE")
        val v = StringBuilder()
        val it: MutableIterator<String> = paramSrc.iterator()
        if (it.hasNext()) {
            while (true) {
                v.append(it.next())
                if (it.hasNext()) {
                    v.append("|")
                } else {
                    break
                }
            }
        }
        return v.toString()
    }

    /**
     * Scans consecutive tags at the current input position. Only the first tag is decoded; the
     * frames of later tags are skipped.
     */
    fun readId3Tag(
        scrollAxes: StreamInput,
        id3Data: Boolean
    ): Metadata? {
        // When id3Data is false, Id3Decoder.NO_FRAMES_PREDICATE is passed instead of null.
        val predicate: CrashReportingCallback? = if (id3Data) null else Id3Decoder.NO_FRAMES_PREDICATE
        val bytesInAxis = ParsableByteArray(10)
        var metadata: Metadata? = null
        var totalReadBytes = 0
        while (true) {
            try {
                // Reaching end of input while peeking a header ends the scan quietly.
                scrollAxes.peekFully(bytesInAxis.data, 0, 10)
            } catch (a: EOFException) {
                break
            }
            bytesInAxis.setPosition(0)
            val id = bytesInAxis.readUnsignedInt24()
            // The first three header bytes must equal the tag identifier constant. Any other value
            // stops the scan, and the reset below discards that peeked header.
            if (id != 4801587) {
                break
            }
            bytesInAxis.skipBytes(3) // version and flags
            // The size is synchsafe and excludes the 10-byte header, so a frames length of 1000
            // gives a tagLength of 1010.
            val framesLength = bytesInAxis.readSynchSafeInt()
            val tagLength = framesLength + 10
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                System.arraycopy(bytesInAxis.data, 0, tagData, 0, 10)
                // The header is copied from the already-peeked buffer, and the frames are peeked
                // directly after it.
                scrollAxes.peekFully(tagData, 10, framesLength)
                metadata = Id3Decoder(predicate).decode(tagData, tagLength)
            } else {
                scrollAxes.advancePeekPosition(framesLength)
            }
            totalReadBytes += tagLength
        }
        // Peeking consumes nothing. Resetting and then skipping totalReadBytes moves the real read
        // position past every tag found, so the caller continues after them.
        scrollAxes.resetPeekPosition()
        scrollAxes.skipFully(totalReadBytes)
        // A tag that decodes to zero entries is returned as null, the same as no tag.
        return if (metadata == null || metadata.length() == 0) {
            null // Return null if no frames were decoded.
        } else metadata
    }

    fun readSeekTable(
        infoLen: ParsableByteArray
    ): SeekTable {
        // The first byte is skipped; the next three bytes give the block's payload length.
        infoLen.skipBytes(1)
        val err = infoLen.readUnsignedInt24()
        // startingError is the absolute position where the block ends. It is used at the end to
        // skip any bytes left unread.
        val startingError = infoLen.position.toLong() + err
        // each seek point takes 18 bytes
        val start = err / 18
        // Each point takes 18 bytes. For example, a length of 54 gives 3 points, and a length of
        // 60 also gives 3, with the spare 6 bytes skipped at the end.
        var time = LongArray(start)
        var offset = LongArray(start)
        for (var1 in 0 until start) {
            val timeUs = infoLen.readLong()
            // A first field of -1 truncates both arrays at that point. The remaining points are
            // skipped, not parsed.
            if (timeUs == -1L) {
                time = Arrays.copyOf(time, var1)
                offset = Arrays.copyOf(offset, var1)
                break
            }
            time[var1] = timeUs
            offset[var1] = infoLen.readLong()
            // The last 2 bytes of each point are skipped.
            infoLen.skipBytes(2)
        }

        // Jump over any padding or unused characters.
        infoLen.skipBytes((startingError - infoLen.position).toInt())
        return SeekTable(
            time,
            offset
        )
    }

    fun setCurrentAuthenticationToken(currentAuthenticationToken: AuthenticationToken?) {
        var manager = TokenManager.instance
        // instance is read again inside TokenManager.lock, so a thread that waited on the lock
        // reuses a manager another thread has just created.
        if (manager == null) {
            synchronized(TokenManager.lock) {
                manager = TokenManager.instance
                if (manager == null) {
                    val broadcastManager =
                        LocalBroadcastManager.getInstance(AppContextHolder.getApplicationContext())
                    val created = TokenManager(broadcastManager, g_2(6))
                    // Storing the new manager before use lets later calls skip the lock.
                    TokenManager.instance = created
                    manager = created
                }
            }
        }
        val tokenManager = manager!!
        val cache = tokenManager.cache as g_2
        // The previous token is captured before replacement so the change check and the broadcast
        // can report it.
        val oldToken = tokenManager.currentToken as AuthenticationToken?
        tokenManager.currentToken = currentAuthenticationToken
        if (currentAuthenticationToken != null) {
            try {
                // If JSON conversion fails, the token is still set in memory, but the cached entry
                // in preferences is left as it was.
                val json = currentAuthenticationToken.toJSONObject()
                (cache.b as SharedPreferences).edit()
                    .putString("com.facebook.AuthenticationManager.CachedAuthenticationToken", json.toString())
                    .apply()
            } catch (e: JSONException) {
            }
        } else {
            (cache.b as SharedPreferences).edit()
                .remove("com.facebook.AuthenticationManager.CachedAuthenticationToken")
                .apply()
            // Clearing the token also calls Closeables.clearSession on the application context.
            Closeables.clearSession(AppContextHolder.getApplicationContext())
        }
        // A broadcast is sent only when the old and new tokens differ by equals, so setting an
        // equal token again sends nothing.
        if (oldToken != currentAuthenticationToken) {
            val intent = Intent(
                AppContextHolder.getApplicationContext(),
                CurrentAuthenticationTokenChangedBroadcastReceiver::class.java
            )
            intent.action = "com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"
            intent.putExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN", oldToken)
            intent.putExtra("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN", currentAuthenticationToken)
            tokenManager.broadcastManager.sendBroadcast(intent)
        }
    }
}
