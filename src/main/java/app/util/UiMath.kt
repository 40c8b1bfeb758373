package app.util

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.unit.Constraints
import n3.r_2
import n3.s_2
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.io.Serializable

/**
 * Returns a [q4.e_2] built with 1.0 for both of its values.
 */
fun unitScale(): q4.e_2 = q4.e_2(1.0f, 1.0f)
/**
 * Applies underline / strikethrough spans based on [layer] text style.
 */
fun applyTextDecoration(text: String,layer: mc.w_2?): SpannableString {
    val spannable = SpannableString(text)
    // A null layer or a plain style leaves the text without spans.
    when (layer?.l) {
        jc.e_2.UNDERLINE,
        jc.e_2.UNDERLINE_AND_STRIKE_THROUGH -> spannable.setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        else -> Unit
    }
    // A second, separate check lets UNDERLINE_AND_STRIKE_THROUGH get both spans.
    when (layer?.l) {
        jc.e_2.STRIKE_THROUGH,
        jc.e_2.UNDERLINE_AND_STRIKE_THROUGH -> spannable.setSpan(StrikethroughSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        else -> Unit
    }
    return spannable
}
/**
 * Converts dp to px.
 */
val Int.dpToPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun cr.b_2.drawSeries(series: s_2, selectedIndex: Long) {
    if (r_2.a(series)) {
        E()
    }
    val time = series.b
    if (!r_2.c(series)) {
        // A null k is treated as an empty history.
        val history = series.k ?: emptyList()
        for (index in 0 until history.size) {
            val label_ = history[index]
            q(label_.a, a3.b_2.f(label_.c, selectedIndex))
        }
        q(time, a3.b_2.f(series.l, selectedIndex))
    }
    // Calls E() when r_2.c holds and more than 40 has passed since the previous time stored in b.
    if (r_2.c(series) && time - b > 40L) E()
    // Saved so the next call can measure the gap.
    b = time
}
fun uw0.h_2.cancelSilently() {
    l(null, false)
}
/**
 * Computes the dot product of two vectors.
 */
fun dotProduct(p1: FloatArray, p2: FloatArray): Float {
    var sum = 0f
    // Loops over p1's length. p2 must be at least as long; its extra values are ignored.
    for (index in p1.indices) {
        sum += p1[index] * p2[index]
    }
    return sum
}

fun computeLayoutSize(
    constraints: Long,
    vertical: Boolean,
    strategy: Int,
    ratio: Float
): Long {
    // The upper bound is used only for vertical or strategy 2, 4 or 5, and only when the width is
    // bounded. Otherwise it is unbounded.
    val maxPrimary = if (
        (vertical || strategy == 2 || strategy == 4 || strategy == 5) && Constraints(constraints).hasBoundedWidth
    ) Constraints(constraints).maxWidth
    else Int.MAX_VALUE
    val w = if (Constraints(constraints).minWidth != maxPrimary) u6.b_2.g(s1.g0_2.i(ratio), Constraints(constraints).minWidth, maxPrimary) else maxPrimary
    // Width takes priority and both minimums are zero.
    return constrainPrioritizingWidth(0, w, 0, Constraints(constraints).maxHeight)
}

/**
 * Returns the value associated with the given key, or [defaultValue] if the key is absent.
 */
fun MutablePreferences.getOrDefault(key: Preferences.Key<*>, defaultValue: Serializable): Any =
    get(key) ?: defaultValue

fun polyFitLeastSquares(x: FloatArray, y: FloatArray, n: Int, coefficients: FloatArray) {
    if (n == 0) {
        q3.a.a("At least one point must be provided")
    }
    var degree = 2
    // The degree is capped by the point count: one point gives a constant, two give a line, and
    // three or more give a quadratic.
    degree = kotlin.math.min(degree, n - 1)

    val terms = degree + 1

    // Basis matrix: [degree + 1][n]
    val a = Array(terms) { FloatArray(n) }
    for (i in 0 until n) {
        a[0][i] = 1f
        for (j in 1 until terms) {
            // Row j holds x^j, so a[2][i] = x[i] * x[i].
            a[j][i] = a[j - 1][i] * x[i]
        }
    }

    // Orthonormal basis [degree + 1][n], and coordinate matrix R [degree + 1][degree + 1]
    val v = Array(terms) { FloatArray(n) }
    val r = Array(terms) { FloatArray(terms) }

    // Gram-Schmidt process to compute orthonormal bases V
    var r_col = 0
    while (r_col < terms) {
        val v_col = v[r_col]
        a[r_col].copyInto(v_col, 0, 0, n)
        // Removes the projection onto each earlier column. This uses the already reduced v_col
        // each time.
        for (k in 0 until r_col) {
            val v_col_k = v[k]
            val dot_product = dotProduct(v_col, v_col_k)
            for (i in 0 until n) {
                v_col[i] -= v_col_k[i] * dot_product
            }
        }
        val dot_product = dotProduct(v_col, v_col)
        var denom = Math.sqrt(dot_product.toDouble()).toFloat()
        // Keeps repeated x values, which make columns dependent, from causing a division by zero.
        if (denom < 1e-6f) {
            denom = 1e-6f
        }
        denom = 1f / denom
        for (i in 0 until n) {
            v_col[i] *= denom
        }

        val r_col_arr = r[r_col]
        for (i in 0 until terms) {
            // R is upper triangular, so entries below the diagonal are zero.
            r_col_arr[i] = if (i < r_col) 0f else dotProduct(v_col, a[i])
        }
        r_col++
    }

    // Solve R * coefficients = V^T * y
    for (i in degree downTo 0) {
        val v_col = v[i]
        var rhs_i = dotProduct(v_col, y)

        val r_i = r[i]
        for (j in degree downTo i + 1) {
            rhs_i -= r_i[j] * coefficients[j]
        }
        coefficients[i] = rhs_i / r_i[i]
    }
}
