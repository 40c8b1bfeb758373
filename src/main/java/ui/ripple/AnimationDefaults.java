/*
 * Holds one shared ItemAnimationSpec, built from 15 and SpecDefaults.INSTANCE, that is reused
 * wherever this default is referenced.
 */
package ui.ripple;

import app.animation.ItemAnimationSpec;
import app.animation.SpecDefaults;

public abstract class AnimationDefaults {
    public static final ItemAnimationSpec DEFAULT_SPRING = new ItemAnimationSpec(15, SpecDefaults.INSTANCE);
}
