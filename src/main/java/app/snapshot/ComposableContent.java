/*
 * Stores a ContentRenderer with four object arguments, a Boolean and a change mask, and replays
 * them as one render call each time it is invoked with a composer.
 */
package app.snapshot;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda that stores a renderer and its arguments and calls the renderer with the composer
 * it is invoked with.
 */
public final class ComposableContent implements Function2 {
  public final Object arg1;
  public final Object arg2;
  public final Boolean bool;
  public final Object arg3;
  public final Object arg4;
  public final int changed;
  public final ContentRenderer renderer;

  public ComposableContent(ContentRenderer renderer, Object arg1, Object arg2, Boolean bool, Object arg3, Object arg4, int changed) {
    this.renderer = renderer;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.bool = bool;
    this.arg3 = arg3;
    this.arg4 = arg4;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // The renderer's flags come from the stored changed value passed through b_2.x with bit 1 set;
    // the integer given as the second argument is unboxed but not used.
    int flags = androidx.compose.runtime.b_2.x(changed) | 1;
    renderer.render(arg1, arg2, bool, arg3, arg4, composer, flags);
    return Unit.INSTANCE;
  }
}
