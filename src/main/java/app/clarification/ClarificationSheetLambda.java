/*
 * Turns one of three sheet actions into a call on the host fragment's view model. Ids 0 and 1 each
 * send one event. Any other id sends a clarification-text event and then opens the text bottom
 * sheet as a child of the host. As a no-argument function, it can be held by a click handler and
 * invoked later.
 */
package app.clarification;

import app.util.BundleFactory;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import clarification.ui.ClarificationTextFragment;
import guest.ClarificationTextEvent;
import guest.PrimaryActionEvent;
import guest.SecondaryActionEvent;

public final class ClarificationSheetLambda implements Function0<Unit> {
    public final int actionId;
    public final GuestFragment host;

    public ClarificationSheetLambda(GuestFragment guestFragment, int actionId) {
        this.actionId = actionId;
        this.host = guestFragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.actionId) {
            case 0:
                this.host.getViewModel().onEvent(PrimaryActionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.host.getViewModel().onEvent(SecondaryActionEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                GuestFragment fragment = this.host;
                fragment.getViewModel().onEvent(ClarificationTextEvent.INSTANCE);
                ClarificationTextFragment.Companion.getClass();
                // The event is sent before the sheet is shown. The sheet gets showHeader set to
                // true and is added under the fixed tag through the host's child fragment manager.
                ClarificationTextFragment sheet = new ClarificationTextFragment();
                Pair[] pairArr = new Pair[1];
                Boolean bool = Boolean.TRUE;
                pairArr[0] = new Pair("showHeader", bool);
                sheet.setArguments(BundleFactory.bundleOf(pairArr));
                sheet.show(fragment.getChildFragmentManager(), "ClarificationTextBottomSheetFragment");
                return Unit.INSTANCE;
        }
    }
}
