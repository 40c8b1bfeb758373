/*
 * Predicate whose kind picks one of three checks: two String checks from t0_2, or a non-null test
 * on a ViewItem.
 */
package compat;

import app.view2.ViewItem;

import com.geetest.gtc4.t0_2;

import java.util.Objects;
import java.util.function.Predicate;

public final class ValidatingPredicate implements Predicate {
    // selects which check test() runs
    public final int kind;

    public ValidatingPredicate(int kind) {
        this.kind = kind;
    }

    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return t0_2.a((String) obj);
            case 1:
                return t0_2.b((String) obj);
            default:
                // A null input returns false here, because the cast to ViewItem lets null through.
                return Objects.nonNull((ViewItem) obj);
        }
    }
}
