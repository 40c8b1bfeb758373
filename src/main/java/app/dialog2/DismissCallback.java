package app.dialog2;

import app.util4.CryptoHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback for {@link CameraInjector}.
 *
 * Index 1 runs the dialog's stored callback before dismissing; every other index only
 * dismisses the dialog.
 */
public final class DismissCallback implements Function0 {

    /** Source index used to select the invoke branch. */
    public final int index;

    /** Dialog that is dismissed. */
    public final CameraInjector dialog;

    /** Creates a callback for the supplied dialog and source index. */
    public DismissCallback(CameraInjector dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    /** Dismisses the dialog, running its stored callback first for index 1. */
    @Override
    public final Object invoke() {
        // Index 0 and the default branch are identical. Only index 1 differs, by running the
        // stored callback.
        int i = index;
        Unit unit = Unit.INSTANCE;
        CameraInjector dialog = this.dialog;

        switch (i) {
            case 0: {
                CryptoHelper helper = CameraInjector.cryptoHelper;
                dialog.dismiss();
                return unit;
            }
            case 1:
                // The stored callback runs before dismiss, so it sees the dialog before it closes.
                // If it throws, dismiss is skipped.
                dialog.onDismiss.invoke();
                dialog.dismiss();
                return unit;
            default: {
                CryptoHelper helper = CameraInjector.cryptoHelper;
                dialog.dismiss();
                return unit;
            }
        }
    }
}
