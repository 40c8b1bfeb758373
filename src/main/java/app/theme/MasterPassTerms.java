/*
 * Draws a fixed terms-and-conditions string in a composition, using a text style that a subtree
 * can set and that merges with the inherited one. showTerms hands the merged style to its content.
 * showTermsWithDefaults fills default text settings and delegates to showTermsContent, which
 * resolves the color and draws the string. Each function packs per-argument bits into a dirty
 * mask, runs or skips its body based on those bits, and stores a lambda holding its own arguments
 * in the d field of the scope from r().
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.u1_2;

import app.filter.EmptyFilterState;
import app.filter.FilterState;
import app.scroll.CollectionFragment;
import app.snapshot.ComposableContent;
import compose.graphics.ColorUtils;
import beltatia.LazyProvider;
import textunit.TextUnit;
import util.range.EventChannel;

public abstract class MasterPassTerms {
    public static final androidx.compose.runtime.e0_2 LocalMasterPassTextStyle = new androidx.compose.runtime.e0_2(new LazyProvider(26));

    public static final void showTerms(EventChannel masterPassTextStyle, ComposableContent content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.W(15327438);
        // Slot bits are 4 or 2 for the style and 32 or 16 for content, ORed with the caller's
        // changed bits.
        int dirty = (composerImpl.f(masterPassTextStyle) ? 4 : 2) | changed | (composerImpl.h(content) ? 32 : 16);
        // 19 keeps bits 0, 1 and 4. The body is skipped only when these equal 18, meaning both
        // slots got the values chosen when f and h returned false, and bit 0 is clear.
        if (composerImpl.N(dirty & 1, (dirty & 19) != 18)) {
            androidx.compose.runtime.e0_2 localTextStyle = LocalMasterPassTextStyle;
            EventChannel eventChannel = (EventChannel) composerImpl.j(localTextStyle);
            eventChannel.getClass();
            // A null style, or one equal to EventChannel.DEFAULT, reuses the inherited style.
            // Otherwise the span and paragraph parts are merged separately, by calling merge on
            // the inherited parts with the given ones.
            EventChannel textStyle = (masterPassTextStyle == null || masterPassTextStyle.equals(EventChannel.DEFAULT)) ? eventChannel : new EventChannel(eventChannel.spanStyle.merge(masterPassTextStyle.spanStyle), eventChannel.paragraphStyle.merge(masterPassTextStyle.paragraphStyle));
            androidx.compose.runtime.b_2.a(localTextStyle.a(textStyle), content, composerImpl, (dirty & 112) | 8);
        } else {
            composerImpl.Q();
        }
        u1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new androidx.compose.foundation.lazy.layout.f0_2(masterPassTextStyle, content, changed, 9);
        }
    }

    public static final void showTermsWithDefaults(FilterState filterState, long color, long fontSize, long spacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, EventChannel eventChannel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.W(-2055108902);
        // ORing 0x36db6db0 sets both bits of every 3-bit slot from bit 4 to bit 29. Those slots
        // therefore always match in the test below, and only bits 0 and 1 of changed decide
        // whether the body runs.
        int dirty = changed | 0x36db6db0;
        FilterState filterState2;
        EventChannel eventChannel2;
        if (composerImpl.N(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composerImpl.S();
            // The caller's values are replaced unless bit 0 of changed is set and x() returns
            // false. The replacements are an unset color, an unspecified line height, the local
            // style, an empty filter state, overflow 1, wrapping on, and 1 to Integer.MAX_VALUE
            // lines.
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                filterState2 = filterState;
                eventChannel2 = eventChannel;
            } else {
                color = ColorUtils.unsetColor;
                lineHeight = TextUnit.UNSPECIFIED;
                eventChannel2 = (EventChannel) composerImpl.j(LocalMasterPassTextStyle);
                EmptyFilterState defaultFilterState = EmptyFilterState.INSTANCE;
                overflow = 1;
                softWrap = true;
                minLines = 1;
                maxLines = Integer.MAX_VALUE;
                filterState2 = defaultFilterState;
                // This order makes fontSize and spacing both equal TextUnit.UNSPECIFIED, taken
                // from lineHeight.
                fontSize = lineHeight;
                spacing = fontSize;
            }
            composerImpl.q();
            showTermsContent(filterState2, color, fontSize, spacing, lineHeight, overflow, softWrap, maxLines, minLines, eventChannel2, composerImpl, 920350134, 1797558);
        } else {
            composerImpl.Q();
            filterState2 = filterState;
            eventChannel2 = eventChannel;
        }
        u1_2 scope = composerImpl.r();
        if (scope != null) {
            // If the body was skipped, the lambda keeps the caller's values; otherwise it keeps
            // any defaults filled in above.
            scope.d = new TermsWithDefaultsLambda(filterState2, color, fontSize, spacing, lineHeight, overflow, softWrap, maxLines, minLines, eventChannel2, changed);
        }
    }

    public static final void showTermsContent(FilterState filterState, long color, long fontSize, long spacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, EventChannel eventChannel, Composer composer, int changed, int changedExtra) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.W(1809465675);
        int dirty = changed;
        // Each slot is filled only when the caller left it zero, so a non-zero slot from the
        // caller is kept unchanged.
        if ((changed & 6) == 0) {
            dirty |= composerImpl.f("MasterPass terms & conditions") ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.f(filterState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.e(color) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(null) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.e(fontSize) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.f(null) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerImpl.f(null) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerImpl.f(null) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composerImpl.e(spacing) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= composerImpl.f(null) ? 536870912 : 268435456;
        }
        int dirtyExtra = (changedExtra & 6) == 0 ? (composerImpl.f(null) ? 4 : 2) | changedExtra : changedExtra;
        if ((changedExtra & 48) == 0) {
            dirtyExtra |= composerImpl.e(lineHeight) ? 32 : 16;
        }
        if ((changedExtra & 384) == 0) {
            dirtyExtra |= composerImpl.d(overflow) ? 256 : 128;
        }
        if ((changedExtra & 3072) == 0) {
            dirtyExtra |= composerImpl.g(softWrap) ? 2048 : 1024;
        }
        if ((changedExtra & 24576) == 0) {
            dirtyExtra |= composerImpl.d(maxLines) ? 16384 : 8192;
        }
        if ((changedExtra & 196608) == 0) {
            dirtyExtra |= composerImpl.d(minLines) ? 131072 : 65536;
        }
        if ((changedExtra & 1572864) == 0) {
            dirtyExtra |= composerImpl.h(null) ? 1048576 : 524288;
        }
        if ((changedExtra & 12582912) == 0) {
            dirtyExtra |= composerImpl.f(eventChannel) ? 8388608 : 4194304;
        }
        // The body is skipped only if bit 0 is clear and every slot holds the lower value. In that
        // case dirty masked by 0x12492493 equals 0x12492492, and dirtyExtra masked by 0x492493
        // equals 0x492492.
        if (!composerImpl.N(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x492493 & dirtyExtra) != 4793490)) {
            composerImpl.Q();
        } else {
            composerImpl.S();
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
            }
            composerImpl.q();
            composerImpl.V(-565217106);
            long textColor;
            // 16 is treated as "no color". An explicit color wins, then the style's color, and if
            // that is also 16 the color from LocalContentColor is used.
            if (color != 16) {
                textColor = color;
            } else {
                composerImpl.V(-565216333);
                long styleColor = eventChannel.getColor();
                textColor = styleColor == 16 ? ((ColorUtils) composerImpl.j(ContentColorProvider.LocalContentColor)).value : styleColor;
                composerImpl.p(false);
            }
            composerImpl.p(false);
            EventChannel textStyle = EventChannel.copyWith(eventChannel, textColor, fontSize, spacing, Integer.MIN_VALUE, lineHeight, 16609104);
            // Shifting by 6 moves the extra slots into the callee's layout. For example,
            // overflow's slot at bits 7 to 9 lands on bits 13 to 15, which mask 57344 keeps.
            int shifted = dirtyExtra << 6;
            CollectionFragment.text("MasterPass terms & conditions", filterState, textStyle, overflow, softWrap, maxLines, minLines, composerImpl, (dirty & 126) | ((dirtyExtra >> 9) & 7168) | (57344 & shifted) | (shifted & 458752) | (shifted & 3670016) | (shifted & 29360128) | ((dirty << 18) & 1879048192), 256);
        }
        u1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new TermsContentLambda(filterState, color, fontSize, spacing, lineHeight, overflow, softWrap, maxLines, minLines, eventChannel, changed, changedExtra);
        }
    }
}
