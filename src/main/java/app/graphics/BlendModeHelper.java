package app.graphics;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

import blending.BlendModeMapper;
import drawing.CompatPaint;

/** Assigns a compositing operation to a paint. */
public abstract class BlendModeHelper {
  /** Constant value for no blend mode. */
  public static final int NO_BLEND;

  static {
    NO_BLEND = 0;
    new ThreadLocal<>();
  }

  /** Assigns a {@code paint} the compositing operation given by {@code mode}. */
	public static void applyBlendMode(int mode, CompatPaint paint) {
    // From Android Q the paint takes a blend mode object; older releases fall back to a PorterDuff
    // transfer mode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      Object blendMode = null;
      // NO_BLEND passes null, clearing any blend mode.
      if (mode != NO_BLEND) {
        blendMode = AmountInfoDtoSerializer.blendModeFor(mode);
      }
      AmountInfoDtoSerializer.applyPaintBlendMode(paint, blendMode);
    } else {
      final PorterDuff.Mode porterDuffMode;
      porterDuffMode = mode != NO_BLEND ? BlendModeMapper.toPorterDuffMode(mode) : null;
      // A mode with no PorterDuff equivalent clears the transfer mode rather than keeping the old
      // one.
      paint.setXfermode(porterDuffMode != null ? new PorterDuffXfermode(porterDuffMode) : null);
    }
  }
}
