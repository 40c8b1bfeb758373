/*
 * Keeps context menu entries in an observable snapshot list and draws them in the order they were
 * added. addItem$default puts a label provider, optional content and a click callback into a
 * ContextMenuItem, wraps that item in a q2.d_2 and appends it. renderItems later invokes each
 * stored entry as a Function3, passing the shared colors, the composer and a flag mask.
 */
package contextmenu.ui;

import androidx.compose.foundation.lazy.layout.f0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.u1_2;
import androidx.compose.runtime.u_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextMenuBuilder {
    /**
     * Every element must be castable to Function3, because renderItems casts each one before
     * invoking it.
     */
    public final SnapshotStateList items = new SnapshotStateList();

    public static void addItem$default(ContextMenuBuilder contextMenuBuilder, Function2 function2, q2.d_2 composableLambda, Function0 function0, int i) {
        // When bit 8 of i is set, the passed content is dropped and the item gets null content;
        // for example, i = 8 discards composableLambda, while i = 0 keeps it.
        if ((i & 8) != 0) {
            composableLambda = null;
        }
        SnapshotStateList snapshotStateList = contextMenuBuilder.items;
        ContextMenuItem contextMenuItem = new ContextMenuItem(function2, composableLambda, function0);
        snapshotStateList.add(new q2.d_2(contextMenuItem, true, 424163756));
    }

    public final void renderItems(ContextMenuColors contextMenuColors, Composer composer, int i) {
        u_2 composerImpl = (u_2) composer;
        composerImpl.W(1320309496);
        // The mask combines bit 4 or 2 from the colors check, bit 32 or 16 from the builder check,
        // and the caller's bits in i. If both checks are false and i = 0, f = 18, so (f & 19) !=
        // 18 evaluates to false.
        int f = (composerImpl.f(contextMenuColors) ? 4 : 2) | i | (composerImpl.f(this) ? 32 : 16);
        if (!composerImpl.N(f & 1, (f & 19) != 18)) {
            composerImpl.Q();
        } else {
            SnapshotStateList snapshotStateList = this.items;
            int size = snapshotStateList.size();
            // Each entry receives f & 14, which keeps only bits 2, 4 and 8, so the builder's 16
            // and 32 bits are not passed down.
            for (int i2 = 0; i2 < size; i2++) {
                ((Function3) snapshotStateList.get(i2)).invoke(contextMenuColors, composerImpl, f & 14);
            }
        }
        // Only a non-null r() result gets its d field set, to an f0_2 holding this builder, the
        // colors and the original i rather than the computed f.
        u1_2 r = composerImpl.r();
        if (r != null) {
            r.d = new f0_2(this, contextMenuColors, i, 11);
        }
    }
}
