/*
 * Concrete host whose anchorView is read by getDelegate on its first call.
 */
package ui.fastscroll;

import android.view.View;

public final class FastScrollerHolder extends FastScrollHost {
    public View anchorView;
    public View thumbView;
}
