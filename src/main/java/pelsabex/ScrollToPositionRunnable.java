/*
 * Runnable that smooth-scrolls one of the fragment's two recyclers to a stored position: mode 0
 * picks the first recycler and any other mode picks the second. The binding is read when run is
 * called, not at construction.
 */
package pelsabex;

import app.util4.CryptoHelper;

public final class ScrollToPositionRunnable implements Runnable {

    public final int mode;
    public final PelsaBexFragment fragment;
    public final int position;

    /**
     * The arguments come in the order fragment, position, mode, which differs from the field
     * order, so a call that swaps position and mode still compiles.
     */
    public ScrollToPositionRunnable(PelsaBexFragment fragment, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int position = this.position;
        PelsaBexFragment fragment = this.fragment;
        switch(mode) {
            case 0:
                CryptoHelper companion = PelsaBexFragment.companion;
                fragment.getBinding().firstRecycler.smoothScrollToPosition(position);
                return;
            default:
                companion = PelsaBexFragment.companion;
                fragment.getBinding().secondRecycler.smoothScrollToPosition(position);
        }
    }
}
