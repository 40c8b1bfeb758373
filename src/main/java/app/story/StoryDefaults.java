/*
 * Holds shared wrapped defaults: an empty list, a size of 4096 by 4096, and false and true flags.
 */
package app.story;

import app.common2.ParameterUtils;
import holder.Wrapped;
import app.immutable.EmptyLists;
import size.Dimension;
import app.size.Size2;

public abstract class StoryDefaults {
    public static final Wrapped falseFlag;
    public static final Wrapped fieldSerializer;
    public static final Wrapped mapSerializer;
    public static final Wrapped trueFlag;

    static {
        EmptyLists emptyLists = EmptyLists.INSTANCE;
        fieldSerializer = new Wrapped(emptyLists);
        // Each 4096 pixel value is checked by validatePx before a Dimension is built from it, once
        // for each side of the size.
        ParameterUtils.validatePx(4096);
        Dimension dimension = new Dimension(4096);
        ParameterUtils.validatePx(4096);
        mapSerializer = new Wrapped(new Size2(dimension, new Dimension(4096)));
        falseFlag = new Wrapped(Boolean.FALSE);
        trueFlag = new Wrapped(Boolean.TRUE);
    }
}
