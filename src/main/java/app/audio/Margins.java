/*
 * Immutable value of five integers, with field-by-field equality, a matching hash, and a renderer
 * that is built lazily and cached per instance.
 */
package app.audio;

import model.Persistable;

import rendering.MarginsRenderer;

public final class Margins implements Persistable {
    /**
     * Shared instance. Its hash traces as 17, 527, 16337, 506448, 15699889, 486696559.
     */
    public static final Margins EMPTY = new Margins(0, 0, 1, 1, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int extra;

    public Margins(int left, int top, int right, int bottom, int extra) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.extra = extra;
    }

    /**
     * Created on the first getRenderer call and reused afterward. It takes no part in equals or
     * hashCode, so equal margins may hold different renderers.
     */
    public MarginsRenderer cachedRenderer;

    public final MarginsRenderer getRenderer() {
        if (cachedRenderer == null) {
            cachedRenderer = new MarginsRenderer(this);
        }
        return cachedRenderer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Margins other = (Margins) obj;
        return left == other.left
                && top == other.top
                && right == other.right
                && bottom == other.bottom
                && extra == other.extra;
    }

    @Override
    public final int hashCode() {
        // Folds all five fields with multiplier 31, in the same order and over the same fields
        // that equals compares.
        int result = 17;
        result = 31 * result + left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        result = 31 * result + extra;
        return result;
    }
}
