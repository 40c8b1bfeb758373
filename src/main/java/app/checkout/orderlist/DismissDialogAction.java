/*
 * Closes a popup dialog fragment when invoked, choosing how by classId; every branch returns Unit.
 */
package app.checkout.orderlist;

import android.app.Dialog;

import lottie.listener.PopupDialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissDialogAction implements Function0 {
    public final int classId;
    public final PopupDialogFragment dialogFragment;

    public DismissDialogAction(PopupDialogFragment dialogFragment, int classId) {
        this.classId = classId;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Id 0, and any value other than 1, uses dismissAllowingStateLoss, which does not
                // throw when the fragment's state has already been saved.
                this.dialogFragment.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 1:
                // Id 1 dismisses only the fragment's current Dialog and does nothing when
                // getDialog returns null.
                Dialog dialog = this.dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            default:
                this.dialogFragment.dismissAllowingStateLoss();
                return Unit.INSTANCE;
        }
    }
}
