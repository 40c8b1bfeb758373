/*
 * Computes a SHA-256 digest over the app's signing certificates as uppercase hex and exposes it as
 * signatureHash. It also uses that string's length to clamp indices for IndexCoercer. The Context
 * constructor reads the signers from PackageManager, through signingInfo on API 28 and above or
 * the deprecated signatures field below that, and passes them to computeSignatureHash.
 */
package masterpass.core

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import editor.commands.IndexCoercer
import java.security.MessageDigest
import java.util.Locale

/**
 * Helper class to get a signature hash for this application.
 */
class AppSignatureHasher(
    val signatureHash: String
) : IndexCoercer {
    constructor(context: Context) : this(hashOf(context))

    companion object {
        /**
         * Compute the signature hash for the provided signatures
         * @param signatures app signatures
         * @return sha-256 hash of app signatures
         */
        fun computeSignatureHash(signatures: Array<Signature>): String {
            // Every signature feeds one digest in array order, so the result is a single 32-byte
            // hash (64 hex characters), and a different signer order gives a different hash.
            val md: MessageDigest = MessageDigest.getInstance("SHA-256")
            signatures.forEach { signature ->
                md.update(signature.toByteArray())
            }

            val bytes: ByteArray = md.digest()
            val builder = StringBuilder()
            for (b in bytes) {
                // %02X writes two uppercase digits per byte, so byte -1 becomes "FF" and byte 10
                // becomes "0A".
                builder.append(String.format("%02X", b))
            }

            return builder.toString()
        }

        // The non-null assertions throw NullPointerException if the package info carries no
        // signing data.
        private fun hashOf(context: Context): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context
                .packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo!!
                .apkContentsSigners
                .let(AppSignatureHasher::computeSignatureHash)
        } else {
            @Suppress("DEPRECATION")
            context
                .packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                .signatures!!
                .let(AppSignatureHasher::computeSignatureHash)
        }.run(String::uppercase)
    }

    /**
     * Only the upper bound is clamped. With a 64-character hash, 70 becomes 64, while negative
     * indices pass through unchanged.
     */
    override fun coerceStartIndex(index: Int) =
        if (index > signatureHash.length)
            signatureHash.length
        else
            index

    override fun coerceEndIndex(index: Int) =
        if (index > signatureHash.length)
            signatureHash.length
        else
            index
}
