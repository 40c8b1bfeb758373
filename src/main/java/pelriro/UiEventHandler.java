package pelriro;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One callback class serves five UI hooks, chosen by handlerId. 0 sends a question selection. 1–3
 * send the primary (continue), secondary (back) and tertiary (result) actions and ignore the argument. Any other id treats
 * the argument as a question index for the date picker.
 */
public final class UiEventHandler implements Function1 {
    public final PelriRoFragment fragment;
    public final int handlerId;

    public UiEventHandler(PelriRoFragment fragment, int handlerId) {
        this.handlerId = handlerId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        int handlerId = this.handlerId;
        Unit unit = Unit.INSTANCE;
        PelriRoFragment fragment = this.fragment;
        // The cast runs before the switch, so every id needs an Integer (or null) argument. A null
        // argument only fails for ids that call intValue.
        Integer it = (Integer) p0;
        switch (handlerId) {
            case 0:
                int position = it.intValue();
                fragment.getViewModel().handleAction(new OnQuestionSelected(position));
                return unit;
            case 1:
                fragment.getViewModel().handleAction(OnContinueClicked.INSTANCE);
                return unit;
            case 2:
                fragment.getViewModel().handleAction(NavigateBack.INSTANCE);
                return unit;
            case 3:
                fragment.getViewModel().handleAction(OnResultClicked.INSTANCE);
                return unit;
            default:
                int questionIndex = it.intValue();
                fragment.getViewModel().handleAction(new OnDateClickedRequested(questionIndex));
                return unit;
        }
    }
}
