package app.util8

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.util.TypedValue
import android.webkit.WebView
import android.widget.EdgeEffect
import androidx.compose.ui.unit.Density
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashReporter
import androidx.core.widget.EdgeEffectCompat as EdgeEffectHelper
import fling.FlingConstants
import app.editor.MultiRoleHolder
import binding.HeaderBinding2
import com.facebook.appevents.ml.ModelManager.TaskHandler as ModelConfig
import analytics.bridge.ModelInference
import model.HeaderModel
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.HashMap
import java.util.Locale
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt

/**
 * Absorbs the fling velocity into the edge effect when the expected fling distance
 * fits into the current edge effect distance.
 *
 * @return The absorbed velocity, or 0f if the velocity was not absorbed.
 */
fun absorbFlingIfNeeded(edgeEffect: EdgeEffect, velocity: Float, size: Float, density: Density): Float {
    val physicalCoefficient = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
    val scaledVelocity = (abs(velocity) * 0.35f).toDouble()
    val frictionCoefficient = FlingConstants.friction * physicalCoefficient
    // The expected travel is f·k·(0.35·|v| / (f·k))^(r / (r − 1)), where f is friction, k is
    // physicalCoefficient and r is the deceleration rate.
    val flingDistance = (exp(
        FlingConstants.decelerationRate / FlingConstants.decelerationRateMinusOne * ln(scaledVelocity / frictionCoefficient)
    ) * frictionCoefficient).toFloat()
    val sdkInt = Build.VERSION.SDK_INT
    // EdgeEffect.getDistance exists only from API 31. Below that the available distance counts as
    // 0, so only a non-positive fling distance is absorbed.
    if (flingDistance <= (if (sdkInt >= 31) EdgeEffectHelper.getDistance(edgeEffect) else 0.0f) * size) {
        val roundedVelocity = velocity.roundToInt()
        if (sdkInt >= 31) {
            edgeEffect.onAbsorb(roundedVelocity)
            return velocity
        }
        // Before API 31, onAbsorb is called only when the effect is idle, but the velocity is
        // still reported as absorbed.
        if (edgeEffect.isFinished) {
            edgeEffect.onAbsorb(roundedVelocity)
        }
        return velocity
    }
    return 0.0f
}

/**
 * Appends [count] comma separated "?" placeholders to the builder.
 */
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    if (count <= 0) {
        return
    }
    // Example: count 3 appends "?,?,?". A zero or negative count appends nothing.
    val placeholders = ArrayList<String>(count)
    for (i in 0 until count) {
        placeholders.add("?")
    }
    builder.append(placeholders.joinToString(","))
}

/**
 * Builds a model configuration from its JSON description, or returns null if it can't be read.
 */
fun parseModelConfig(json: JSONObject?): ModelConfig? {
    var config: ModelConfig? = null
    if (json == null) {
        return null
    }
    try {
        val useCase = json.getString("use_case")
        val assetUri = json.getString("asset_uri")
        // rules_uri is optional and may be null. A missing use_case, asset_uri, version_id or
        // thresholds entry throws, and the whole config becomes null.
        val rulesUri = json.optString("rules_uri", null)
        val versionId = json.getInt("version_id")
        val inference = ModelInference
        val jsonArray = json.getJSONArray("thresholds")
        val thresholds: FloatArray? = if (!CrashReporter.isObjectCrashing(ModelInference::class.java)) {
            try {
                if (!CrashReporter.isObjectCrashing(inference) && jsonArray != null) {
                    try {
                        val values = FloatArray(jsonArray.length())
                        val length = jsonArray.length()
                        for (i in 0 until length) {
                            try {
                                // An entry that is not a number throws NumberFormatException. The
                                // outer catch handles it, which makes thresholds null while the
                                // config is still built.
                                values[i] = jsonArray.getString(i).toFloat()
                            } catch (e: JSONException) {
                                // Entries that can't be read stay 0
                            }
                        }
                        values
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(e, inference)
                        null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(e, ModelInference::class.java)
                null
            }
        } else {
            null
        }
        config = ModelConfig(useCase, assetUri, rulesUri, versionId, thresholds)
    } catch (e: Exception) {
        // Invalid configurations yield null
    }
    return config
}

fun createHeaderModel(binding: HeaderBinding2): HeaderModel {
    MultiRoleHolder(5, null)
    HashMap<Any, Any>()
    // Always fails with a NullPointerException
    throw NullPointerException()
}

/**
 * Deletes files of other versions of the model's use case and passes the model file
 * to the callbacks, downloading it first when it isn't stored yet: the Facebook SDK's own
 * model task run (ModelManager.TaskHandler.execute), which this is a copy of.
 */
@Suppress("UNCHECKED_CAST")
fun downloadModelIfNeeded(config: ModelConfig, handlers: ArrayList<*>) {
    ModelConfig.execute(config, handlers as List<ModelConfig>)
}

/**
 * Converts dp (density-independent pixels) to pixels (px).
 * 
 * Example:
 * ```
 * val width = 100.dpToPx(context)  // Converts 100dp to actual pixels
 * imageView.layoutParams.width = width
 * ```
 * 
 * @receiver Value in dp units
 * @param context Context to access display metrics
 * @return Value in pixels
 */
fun Int.dpToPx(context: Context): Int {
    // toInt() truncates: 3dp at density 1.5 is 4.5px, which becomes 4.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

/**
 * Loads HTML data into a WebView with UTF-8 encoding.
 * 
 * @param url The HTML data to load (UTF-8 string)
 *
 * @see WebView.loadDataWithBaseURL
 */
fun WebView.loadHtmlData(url: String) {
    val htmlUtf8Data = url.toString()
    // A null mime type falls back to text/html. A null base URL loads the page as about:blank.
    this.loadDataWithBaseURL(null, htmlUtf8Data, null, "UTF-8", null)
}

/**
 * Color'ı rgba() formatına çevirir.
 * Renk int değerinden transparency destekli rgba string'ine çevirir.
 */
fun colorToRgba(colorInt: Int): String {
    val r = Color.red(colorInt)
    val g = Color.green(colorInt)
    val b = Color.blue(colorInt)
    // Example: 0x80FF0000 gives "rgba(255,0,0,0.502)". Locale.US keeps '.' as the decimal
    // separator.
    val a = Color.alpha(colorInt) / 255.0

    return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", r, g, b, a)
}

/**
 * Calculates the horizontal offset for drawing an ellipsis when the text content
 * on a given line starts outside the visible view boundaries.
 *
 * This function effectively calculates the necessary offset to compensate for
 * negative starting coordinates (like `layout.getLineLeft(line)`) in LTR text.
 *
 * @param paint The paint object used to draw the text and measure the ellipsis.
 * @return The calculated horizontal shift (offset) in pixels required for drawing,
 * or 0f if the conditions (ellipsis present, LTR direction, negative line left)
 * are not met.
 */
fun Layout.getEllipsisLeftOffset(lineNum: Int, paint: Paint): Float {
    val lineLeft = getLineLeft(lineNum)

    run {
        return if (getEllipsisCount(lineNum) > 0 &&
            getParagraphDirection(lineNum) == Layout.DIR_LEFT_TO_RIGHT &&
            lineLeft < 0
        ) {
            val lineStart = getLineStart(lineNum)
            // This is the text width up to the ellipsis start plus the width of the ellipsis
            // glyph.
            val ellipsisWidth = (getPrimaryHorizontal(getEllipsisStart(lineNum) + lineStart) - lineLeft) +
                    paint.measureText("\u2026")
            return if (getParagraphAlignment(lineNum) == Layout.Alignment.ALIGN_CENTER) {
                // Centered lines take half of the remaining width; other alignments take all of
                // it.
                abs(lineLeft) + (width - ellipsisWidth) / 2f
            } else {
                abs(lineLeft) + (width - ellipsisWidth)
            }
        } else {
            0f
        }
    }
}

fun Layout.getEllipsisRightOffset(line: Int, paint: Paint): Float {
    return run {
        // This mirrors the left offset for right-to-left lines whose right edge extends past the
        // layout width.
        return if (getEllipsisCount(line) > 0 && getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT && width < getLineRight(line)) {
            val ellipsisWidth = (getLineRight(line) -
                    getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line))) + paint.measureText("\u2026")
            return if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                (width - getLineRight(line)) - (width - ellipsisWidth) / 2f
            } else {
                (width - getLineRight(line)) - (width - ellipsisWidth)
            }
        } else {
            0f
        }
    }
}
