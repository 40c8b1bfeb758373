/*
 * Abstract FrameLayout base whose only constructor passes a null Context to FrameLayout.
 */
package app.widget3;

import android.widget.FrameLayout;

public abstract class BaseFrameLayout extends FrameLayout {
    protected BaseFrameLayout() {
        super(null);
    }
}
