/*
 * Groups static helpers for Compose drawing, wrapping SharedPreferences, loading an image-loading
 * module class by name, writing Bundle entries and reading a whole stream into a String.
 * parseModule relies on throwInstantiateGlideModuleException, which always throws, to turn each
 * reflective failure into a RuntimeException.
 */
package app.util8

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.compose.runtime.Composable

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule

import java.io.BufferedReader
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException

import spacing.SpacerLayout
import storage.SharedPreferencesStore
import tournament.UiModifier

abstract class ModuleUtils {

    companion object {

        @JvmStatic
        @Composable
        fun DrawCanvas(modifier: UiModifier, onDraw: (Any?) -> Unit) {
            // Emits a spacer whose modifier is the given one combined with onDraw.
            SpacerLayout.spacer(androidx.compose.ui.draw.a.a(modifier, onDraw))
        }

        @JvmStatic
        fun SharedPreferences.toStore(): SharedPreferencesStore {
            // Returns a new wrapper on every call.
            return SharedPreferencesStore(this)
        }

        /**
         * Loads className, calls its no-argument constructor and returns the instance only if it
         * is an OkHttpGlideModule.
         */
        @JvmStatic
        fun parseModule(className: String): OkHttpGlideModule {
            val clazz: Class<*>
            try {
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                // A missing class becomes IllegalArgumentException, while constructor failures
                // become RuntimeException.
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            // Starts as null because the catch branches do not assign it; they all throw, so the
            // check below only ever sees a created object.
            var module: Any? = null
            try {
                module = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwInstantiateGlideModuleException(clazz, e)
            } catch (e: IllegalAccessException) {
                throwInstantiateGlideModuleException(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiateGlideModuleException(clazz, e)
            } catch (e: InvocationTargetException) {
                throwInstantiateGlideModuleException(clazz, e)
            }
            // An instance of another type throws RuntimeException naming that instance.
            if (module !is OkHttpGlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        @JvmStatic
        fun putNullString(bundle: Bundle, key: String) {
            bundle.putString(key, null)
        }

        @JvmStatic
        fun putDeepLinkIntent(intent: Intent, bundle: Bundle) {
            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
        }

        @JvmStatic
        fun putBundle(key: String, bundle: Bundle, value: Bundle) {
            bundle.putBundle(key, value)
        }

        @JvmStatic
        fun putString(bundle: Bundle, key: String, value: String) {
            bundle.putString(key, value)
        }

        @JvmStatic
        fun putStringArray(bundle: Bundle, key: String, value: Array<String>) {
            bundle.putStringArray(key, value)
        }

        @JvmStatic
        fun putStringArrayList(key: String, list: List<String>, bundle: Bundle) {
            // An ArrayList is passed as is; any other list is copied into a new ArrayList.
            bundle.putStringArrayList(key, if (list is ArrayList<String>) list else ArrayList(list))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readText(reader: BufferedReader): String {
            val writer = StringWriter()
            // Reads in chunks of 8192 chars until read returns -1; the reader is left open for the
            // caller.
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun throwInstantiateGlideModuleException(clazz: Class<*>, e: ReflectiveOperationException) {
            // Always throws; because it is declared as returning Unit, parseModule still needs
            // module initialised before its try.
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }
    }
}
