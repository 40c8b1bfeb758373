/*
 * Composable body with two behaviours chosen by caseIndex. Case 0 passes the wrapped composition's
 * view and the content to LocalsProvider.provide. Any other case first records the composer's slot
 * data in a set tagged on the view or its parent. It then remembers two SlotTableEffect objects
 * keyed on the wrapped composition and hands each to b_2.d with the view. Last, it runs a case-0
 * instance of this class through b_2.a, with that set provided as InspectionTables.local.
 */
package app.accessibility

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.inspection.InspectionTables
import app.lambdas.ContentLambdas
import com.belrator.android.R
import kotlin.jvm.internal.Lambda

class SlotContentLambda(
    val wrappedComposition: DialogRequest,
    val content: (Composer, Int) -> Unit,
    val caseIndex: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                // Both cases skip the group when N returns false. N gets the low bit of changed
                // and whether the low two bits differ from 2, so changed = 3 passes 1 and true,
                // while changed = 2 passes 0 and false.
                if (composerImpl.N(
                        changed and 1,
                        changed.and(3) != 2
                    )
                ) {
                    LocalsProvider.provide(this.wrappedComposition.view, content, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val composerImpl = composer as ComposerImpl
                if (!composerImpl.N(
                        changed and 1,
                        changed.and(3) != 2
                    )
                ) {
                    composerImpl.skipToGroupEnd()
                    return
                }
                val wrappedComposition = this.wrappedComposition
                val view: View = wrappedComposition.view
                // Falls back to the parent view's set when the view itself has none.
                @Suppress("UNCHECKED_CAST")
                val slotTables = view.getTag(R.id.inspection_slot_table_set) as? MutableSet<Any?>
                    ?: (view.parent as? View)?.getTag(R.id.inspection_slot_table_set) as? MutableSet<Any?>
                if (slotTables != null) {
                    // Slot data is built once via z_2 and cached in U, so later passes add the
                    // same object to the set.
                    var slotData = composerImpl.U
                    if (slotData == null) {
                        slotData = androidx.compose.runtime.z_2(composerImpl.h)
                        composerImpl.U = slotData
                    }
                    slotTables.add(slotData)
                    // These composer and writer field writes run only when a slot table set was
                    // found.
                    composerImpl.q = true
                    composerImpl.C = true
                    composerImpl.c.c()
                    composerImpl.H.c()
                    val writer = composerImpl.I
                    val table = writer.a_3
                    writer.e = table.j
                    writer.f = table.k
                }
                // A new SlotTableEffect is stored when h reports true for the wrapped composition
                // or nothing was remembered yet; otherwise the remembered effect object is reused.
                val resultChanged = composerImpl.h(wrappedComposition)
                var value3 = composerImpl.rememberedValue()
                if (resultChanged || value3 == Composer.Empty) {
                    value3 = SlotTableEffect(wrappedComposition, 0)
                    composerImpl.updateRememberedValue(value3)
                }
                androidx.compose.runtime.b_2.d(composerImpl, value3 as Function2<*, *, *>, view)
                val finalChanged = composerImpl.h(wrappedComposition)
                var value5 = composerImpl.rememberedValue()
                if (finalChanged || value5 == Composer.Empty) {
                    value5 = SlotTableEffect(wrappedComposition, 1)
                    composerImpl.updateRememberedValue(value5)
                }
                androidx.compose.runtime.b_2.d(composerImpl, value5 as Function2<*, *, *>, view)
                // slotTables is provided even when null. The inner lambda is remembered under a
                // fixed key and always uses case 0, so it does not repeat this setup.
                androidx.compose.runtime.b_2.a(
                    InspectionTables.local.provides(slotTables),
                    ContentLambdas.rememberLambda(
                        -280240369,
                        SlotContentLambda(wrappedComposition, content, 0),
                        composerImpl
                    ),
                    composerImpl,
                    56
                )
            }
        }
    }
}
