/*
 * Describes a border by an enabled flag, a width and a packed color, and builds the modifier node
 * for it for a given interaction source. Value equality over the three fields lets two equal
 * descriptions count as the same.
 */
package app.theme;

import app.dispatch4.NodeFactory;
import app.media4.ColorProducer;
import compose.graphics.ColorUtils;
import contact.flow.InteractionSource;
import hashing.FloatHashing;
import node.ModifierNode;
import textunit.Dimension;

public final class BorderStyle implements NodeFactory {
    public final long color;
    public final boolean enabled;
    public final float width;

    public BorderStyle(boolean enabled, float width, long color) {
        this.enabled = enabled;
        this.width = width;
        this.color = color;
    }

    @Override // app.dispatch4.NodeFactory
    public final ModifierNode create(InteractionSource interactionSource) {
        // The color producer is built around this whole instance rather than around the color
        // value alone.
        ColorProducer colorProducer = new ColorProducer(this);
        return new FilterUiBase(interactionSource, this.enabled, this.width, colorProducer);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BorderStyle) {
            BorderStyle borderStyle = (BorderStyle) other;
            if (this.enabled == borderStyle.enabled && Dimension.areEqual(this.width, borderStyle.width)) {
                return ColorUtils.equalsColor(this.color, borderStyle.color);
            }
        }
        return false;
    }

    public final int hashCode() {
        // The hash mixes width and enabled first, then adds the color's long hash, so it covers
        // the same three fields that equals checks.
        int hash = FloatHashing.mix(this.width, Boolean.hashCode(this.enabled) * 31, 961);
        int i = ColorUtils.hashSeed;
        return Long.hashCode(this.color) + hash;
    }
}
