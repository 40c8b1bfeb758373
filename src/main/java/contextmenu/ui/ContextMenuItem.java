/*
 * One context menu entry, drawn when it is invoked as a Function3 with colors, a composer and a
 * flag mask. It asks labelProvider for the label, checks that the label is not blank, then hands
 * the label, colors, content and onClick to DiffItemCallback.renderLabel.
 */
package contextmenu.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import app.filter.m_2;

public final class ContextMenuItem implements Function3 {
    public final Function3 content;
    public final Function0 onClick;
    public final Function2 labelProvider;

    public ContextMenuItem(Function2 function2, Function3 function3, Function0 function0) {
        this.labelProvider = function2;
        this.content = function3;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the caller leaves bits 2 and 4 unset, the colors check fills them in with 4 or 2.
        if ((intValue & 6) == 0) {
            intValue |= ((u_2) composer).f(contextMenuColors) ? 4 : 2;
        }
        if (!((u_2) composer).N(intValue & 1, (intValue & 19) != 18)) {
            ((u_2) composer).Q();
        } else {
            // labelProvider is called with the composer and 0 and must return a String, otherwise
            // the cast fails. Empty and whitespace-only labels both count as blank.
            String str = (String) this.labelProvider.invoke((u_2) composer, 0);
            if (StringsKt.isBlank(str)) {
                k1.a.c("Label must not be blank");
            }
            // Shifting left by 6 and masking with 896 moves the colors bits into place: 4 becomes
            // 256 and 2 becomes 128.
            DiffItemCallback.renderLabel(str, contextMenuColors, m_2.b, this.content, this.onClick, (u_2) composer, (intValue << 6) & 896);
        }
        return Unit.INSTANCE;
    }
}
