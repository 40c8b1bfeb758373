/*
 * Measures a layout by ignoring its children and filling the incoming constraints. The result is
 * exactly the maximum width and maximum height allowed, passed with EmptySet.INSTANCE and the
 * shared RangeSpec(24).
 */
package app.scroll;

import java.util.List;

import app.immutable.EmptySet;
import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;
import range.RangeSpec;
import textunit.Constraints;

public final class ContentSizeMeasurePolicy implements MeasurePolicy {
    /**
     * Holds no state, so this single shared instance can serve every layout.
     */
    public static final ContentSizeMeasurePolicy instance = new ContentSizeMeasurePolicy();
    public static final RangeSpec defaultSpacing = new RangeSpec(24);

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        return measureScope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), EmptySet.INSTANCE, defaultSpacing);
    }
}
