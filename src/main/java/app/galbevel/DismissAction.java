/*
 * Wraps dismissal of a GalbeVelDialogFragment as a no-argument Kotlin function, so code that only
 * accepts a Function0 can close the bottom sheet; each call returns Unit.
 */
package app.galbevel;

import app.codec.DefaultMediaCallbacks;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissAction implements Function0 {
    public final int mode;
    public final GalbeVelDialogFragment fragment;

    public DismissAction(GalbeVelDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * The mode picks a switch branch, but both branches read DEFAULT_ARGS and then call dismiss().
     * Any mode value, 0 or not, closes the dialog and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        BottomSheetDialogFragment dialog = this.fragment;
        switch (mode) {
            case 0: {
                DefaultMediaCallbacks defaultArgs = GalbeVelDialogFragment.Companion.getDEFAULT_ARGS();
                dialog.dismiss();
                return unit;
            }
            default: {
                DefaultMediaCallbacks defaultArgs = GalbeVelDialogFragment.Companion.getDEFAULT_ARGS();
                dialog.dismiss();
                return unit;
            }
        }
    }
}
