/*
 * Zero-argument callback tied to a QuickLookFragment: index 0 sends BasketArgs.INSTANCE to the
 * fragment's view model through onEvent, and any other index dismisses the fragment; both return
 * Unit.
 */
package app.quicklook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentCallback implements Function0 {
    public final int caseIndex;
    public final QuickLookFragment fragment;

    public FragmentCallback(QuickLookFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                this.fragment.getViewModel().onEvent(BasketArgs.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
