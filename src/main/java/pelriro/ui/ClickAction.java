/*
 * When invoked, calls the adapter's nextListener for id 0 and its backListener for any other id.
 */
package pelriro.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClickAction implements Function0 {
    public final PelriRoQuestionAdapter adapter;
    public final int id;

    public ClickAction(final PelriRoQuestionAdapter adapter, final int id) {
        this.id = id;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        if (id != 0) {
            // Id 1 and every other non-zero id both end up at backListener, so only id 0 moves
            // forward.
            if (id != 1) {
                this.adapter.backListener.invoke();
            } else {
                this.adapter.backListener.invoke();
            }
        } else {
            this.adapter.nextListener.invoke();
        }

        return Unit.INSTANCE;
    }
}
