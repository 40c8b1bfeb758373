/*
 * Builds timing curves keyed by an integer id: each call returns a new GradientTransition for that
 * id and ignores the converter, and equality and hashing use only the id, so equal ids make
 * interchangeable map keys.
 */
package app.animation;

import app.gradient.GradientTransition;

public final class CurveFactory implements SpecFactory {
    public final int id;

    public CurveFactory(int id) {
        this.id = id;
    }

    @Override
    public final TimingCurve createSpec(TwoWayConverter converter) {
        return new GradientTransition(this.id, 2);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof CurveFactory) {
            return ((CurveFactory) object).id == this.id;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.id;
    }

}
