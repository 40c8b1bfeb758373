/*
 * Reports whether the device looks rooted by combining three probes: known su and Superuser paths
 * on disk, a "test-keys" build tag, and running which to find su. An emulator heuristic built from
 * Build fields only decides whether the Magisk directory is probed. The probes run in order and
 * stop at the first positive one.
 */
package com.mirovia.turkiye.cryptology

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object RootDetection {

    fun isDeviceRooted(): Boolean {
        val isEmulator = isEmulator()
        // The su command process is started only when both the file check and the tag check find
        // nothing.
        return checkForRootFiles(isEmulator) ||
                checkTestKeys() ||
                checkForSuCommand()
    }

    private fun isEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT
        val manufacturer = Build.MANUFACTURER
        val product = Build.PRODUCT
        val brand = Build.BRAND
        val hardware = Build.HARDWARE

        // Any single match marks an emulator; for example, any manufacturer string containing
        // "Google" matches, which then skips the Magisk probe.
        return fingerprint.startsWith("generic") ||
                fingerprint.startsWith("unknown") ||
                fingerprint.contains("google_sdk") ||
                fingerprint.contains("Genymotion") ||
                fingerprint.contains("vbox86") ||
                manufacturer.contains("Genymotion") ||
                manufacturer.contains("Google") ||
                when (product) {
                    "google_sdk",
                    "sdk_gphone_x86",
                    "vbox86p" -> true
                    else -> false
                } ||
                when (brand) {
                    "generic" -> true
                    else -> false
                } ||
                when (hardware) {
                    "goldfish",
                    "vbox86" -> true
                    else -> false
                }
    }

    private fun checkForRootFiles(isEmulator: Boolean): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su",
            "/cache/su",
            "/data/su"
        )
        val magiskPaths = arrayOf(
            "/data/adb/magisk"
        )

        // Magisk paths are only checked on non-emulators
        if (!isEmulator) {
            for (magiskPath in magiskPaths) {
                if (File(magiskPath).exists()) {
                    return true
                }
            }
        }

        for (path in paths) {
            if (File(path).exists()) {
                return true
            }
        }
        return false
    }

    private fun checkForSuCommand(): Boolean {
        var process: Process? = null
        try {
            // which is run by absolute path; if that binary is absent, exec throws and the catch
            // reports not rooted.
            process = Runtime.getRuntime().exec(arrayOf( "/system/xbin/which", "su"))
            val input = BufferedReader(InputStreamReader(process.inputStream))
            // which prints su's location when found, so any non-empty first line counts as rooted,
            // while a null or empty one does not.
            return !(input.readLine().isNullOrEmpty())
        } catch (e: Exception) {
            return false
        } finally {
            // Runs on every exit, including after either return, so the child process is always
            // destroyed.
            process?.destroy()
        }
    }

    private fun checkTestKeys(): Boolean {
        val buildTags = Build.TAGS
        // TAGS can be null; a substring match also accepts lists such as "release-keys,test-keys".
        return buildTags != null && buildTags.contains("test-keys")
    }
}
