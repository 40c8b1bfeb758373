/*
 * Singleton Function3 that draws a thin divider for previews, using the same flag handling as
 * ContextMenuItem. It reads contentPadding and dividerHeight from ContextMenuDefaults and takes
 * its color from the colors passed in.
 */
package contextmenu.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import l1.i;

import app.filter.m_2;
import app.filter.p_2;

public final class ContextMenuPreviewContent implements Function3 {
    public static final ContextMenuPreviewContent INSTANCE = new ContextMenuPreviewContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        if ((intValue & 6) == 0) {
            intValue |= ((u_2) composer).f(contextMenuColors) ? 4 : 2;
        }
        if (!((u_2) composer).N(intValue & 1, (intValue & 19) != 18)) {
            ((u_2) composer).Q();
        } else {
            // The padding is contentPadding, which is 8 through verticalPadding, and the thickness
            // is dividerHeight, which is 1.
            float f = ContextMenuDefaults.contentPadding;
            float f2 = ContextMenuDefaults.dividerHeight;
            // Thin line in the icon color, padded vertically.
            p_2 modifier = androidx.compose.foundation.layout.c_2.a(
                    androidx.compose.foundation.layout.b_2.b(m_2.b, 0.0f, f, 1).e(androidx.compose.foundation.layout.c_2.a), f2);
            // The line takes iconColor, so changing the icon color also recolors the divider.
            i.a(androidx.compose.foundation.a.a(contextMenuColors.iconColor, modifier), (u_2) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
