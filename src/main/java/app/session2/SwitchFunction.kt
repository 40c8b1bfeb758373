/*
 * Runs one of many unrelated one-argument functions picked by id, first casting the argument to
 * the type that branch expects, so a wrong type throws ClassCastException. Several branches only
 * cast and return Unit, while the character branches return Boolean tests. Ids 18 to 23 turn a
 * d2.r0_2 into a DeleteSurroundingTextCommand or null, and id 25 passes the value to a shared list
 * of callbacks under a lock. Id 12 returns the input, and any unlisted id returns it only if it is
 * a coroutine dispatcher.
 */
package app.session2

import android.util.Log
import com.lcw.feature.product.domain.model.product.QuickFilterUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel
import app.spinner.SpinnerItem

/**
 * Holds several small single-argument functions; [id] selects which one runs.
 */
class SwitchFunction(val id: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                // Logs the CorruptionException as a warning and returns sn.h_2.b as the result.
                val ex = value as androidx.datastore.core.CorruptionException
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session configs DataStore",
                    ex
                )
                return sn.h_2.b
            }
            1 -> {
                // Like ids 3, 4, 13, 14, 17, 26 and 28, this branch only checks the argument's
                // type and returns Unit.
                val it = value as List<*>
                return Unit
            }
            2 -> {
                val it: SpinnerItem = value as SpinnerItem
                return it.label
            }
            3 -> {
                val it: SpinnerItem = value as SpinnerItem
                return Unit
            }
            4 -> {
                val it: SpinnerItem = value as SpinnerItem
                return Unit
            }
            5 -> {
                val it: Char = value as Char
                // Ids 5 and 6 apply the same hyphen test.
                return it == '-'
            }
            6 -> {
                val it: Char = value as Char
                return it == '-'
            }
            7 -> {
                val it: Char = value as Char
                // Accepts both upper and lower case T.
                return it == 'T' || it == 't'
            }
            8 -> {
                val it: Char = value as Char
                return it == ':'
            }
            9 -> {
                val it: Char = value as Char
                return it == ':'
            }
            10 -> {
                val it: Char = value as Char
                // ':' follows '9' in character order, so this accepts only the ASCII digits '0'
                // through '9'; 'a' or '/' gives false.
                return '0' <= it && it < ':'
            }
            11 -> {
                val it = value as Map<*, *>
                return r2.d_2(it)
            }
            12 -> {
                // returns the input unchanged
            }
            13 -> {
                val it: StoreStocksUiModel = value as StoreStocksUiModel
                return Unit
            }
            14 -> {
                val it: ProductBoxUiModel = value as ProductBoxUiModel
                return Unit
            }
            15 -> {
                val entry = value as rx0.k_2
                return j80.a.u(entry.a)
            }
            16 -> {
                val it = value as rx0.k_2
                // Returns true for any rx0.k_2 once the cast succeeds.
                return true
            }
            17 -> {
                val it = value as androidx.compose.ui.text.input.TextFieldValue
                return Unit
            }
            18 -> {
                val it = value as d2.r0_2
                val string: String = it.g.text
                val selection: Long = it.f
                // Only the low 32 bits of f serve as the cursor index; f = 0x0000000300000005
                // gives 5.
                val charIndex: Int = (selection and 0xffffffffL).toInt()
                var start: Int = -1
                // At index 0 nothing precedes the cursor, so start stays -1 and null is returned.
                if (charIndex > 0) {
                    val platformBreak = s1.g0_2.o()
                    // Without a result from s1.g0_2.o(), the start is one code point back, so a
                    // surrogate pair before the cursor spans two chars: index 5 gives 3.
                    if (platformBreak == null) {
                        if (charIndex > 0) {
                            start = Character.offsetByCodePoints(string, charIndex, -1)
                        } else {
                            start = -1
                        }
                    } else {
                        // A negative answer from the lookup falls back to the one-code-point step.
                        start = platformBreak.b(string, charIndex - 1)
                        if (start < 0) {
                            if (charIndex > 0) {
                                start = Character.offsetByCodePoints(string, charIndex, -1)
                            } else {
                                start = -1
                            }
                        }
                    }
                }
                if (start == -1) {
                    return null
                }
                // Deletes cursor minus start chars before the cursor and none after; index 5 with
                // start 3 deletes 2.
                return androidx.compose.ui.text.input.DeleteSurroundingTextCommand(
                    (((it.f and 0xffffffffL).toInt()) - start),
                    0
                )
            }
            19 -> {
                val it = value as d2.r0_2
                val string: String = it.g.text
                val selection: Long = it.f
                // s1.g0_2.k yields an end offset or -1; index 2 with end 4 deletes 0 chars before
                // and 2 after.
                val end: Int = s1.g0_2.k((selection and 0xffffffffL).toInt(), string)
                if (end == -1) {
                    return null
                }
                return androidx.compose.ui.text.input.DeleteSurroundingTextCommand(
                    0,
                    (end - (((it.f and 0xffffffffL).toInt())))
                )
            }
            20 -> {
                val it = value as d2.r0_2
                // Ids 20 and 22 delete backward from the cursor to the offset from it.e() or
                // it.c(), and ids 21 and 23 delete forward to it.d() or it.b(). A null offset
                // yields null; cursor 10 with offset 6 deletes 4 before.
                val number = it.e()
                if (number == null) {
                    return null
                }
                val offset = number.toInt()
                return androidx.compose.ui.text.input.DeleteSurroundingTextCommand(
                    (((it.f and 0xffffffffL).toInt()) - offset),
                    0
                )
            }
            21 -> {
                val it = value as d2.r0_2
                val number = it.d()
                if (number == null) {
                    return null
                }
                val offset = number.toInt()
                return androidx.compose.ui.text.input.DeleteSurroundingTextCommand(
                    0,
                    (offset - (((it.f and 0xffffffffL).toInt())))
                )
            }
            22 -> {
                val it = value as d2.r0_2
                val number = it.c()
                if (number == null) {
                    return null
                }
                val offset = number.toInt()
                return androidx.compose.ui.text.input.DeleteSurroundingTextCommand(
                    (((it.f and 0xffffffffL).toInt()) - offset),
                    0
                )
            }
            23 -> {
                val it = value as d2.r0_2
                val number = it.b()
                if (number == null) {
                    return null
                }
                val offset = number.toInt()
                return androidx.compose.ui.text.input.DeleteSurroundingTextCommand(
                    0,
                    (offset - (((it.f and 0xffffffffL).toInt())))
                )
            }
            24 -> {
                val it = value as List<*>
                // Expects element 1 to be a Boolean that chooses Vertical when true and element 0
                // to be a Float; a shorter list throws IndexOutOfBoundsException.
                val orientation: androidx.compose.foundation.gestures.Orientation =
                    if ((it[1] as Boolean)) androidx.compose.foundation.gestures.Orientation.Vertical else androidx.compose.foundation.gestures.Orientation.Horizontal
                val initial: Float = it[0] as Float
                return s1.a1_2(
                    orientation,
                    initial
                )
            }
            25 -> {
                // Every entry of s2.l_2.i gets the same value in list order while the lock on
                // s2.l_2.c is held, so the callbacks run inside that lock.
                synchronized(s2.l_2.c) {
                    val observers = s2.l_2.i as List<*>
                    for (index in 0 until observers.size) {
                        (observers[index] as Function1<Any?, Any?>).invoke(value)
                    }
                }
                return Unit
            }
            26 -> {
                val it = value as s2.j_2
                return Unit
            }
            27 -> {
                val it: QuickFilterUiModel = value as QuickFilterUiModel
                return it.title
            }
            28 -> {
                val it = value as sv.d_2
                return Unit
            }
            else -> {
                // Any id above 28 lands here. It returns the value only when it is also a kotlinx.coroutines.CoroutineDispatcher,
                // otherwise null.
                val it = value as kotlin.coroutines.CoroutineContext.Element
                return if (it is kotlinx.coroutines.CoroutineDispatcher) it else null
            }
        }
        // Only id 12 reaches this line, because every other branch returns earlier.
        return value
    }
}
