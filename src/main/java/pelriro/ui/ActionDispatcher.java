/*
 * When invoked, calls one of the adapter's click callbacks with the stored item position, choosing
 * the callback by id. Ids 1, 2 and 3 call option, like and dislike respectively. Id 0 and any
 * unlisted id call finish.
 */
package pelriro.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionDispatcher implements Function0 {
    public final PelriRoQuestionAdapter2 adapter;
    public final int position;
    public final int id;

    public ActionDispatcher(final PelriRoQuestionAdapter2 adapter2, final int position, final int id) {
        this.id = id;
        this.adapter = adapter2;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch(this.id) {
            // The default case sits first but still only catches ids other than 0 to 3. Those ids,
            // for example 7, go to the finish callback just like 0.
            default: {
                this.adapter.getOnFinishClick().invoke(this.position);
                break;
            }
            case 3: {
                this.adapter.getOnDislikeClick().invoke(this.position);
                break;
            }
            case 2: {
                this.adapter.getOnLikeClick().invoke(this.position);
                break;
            }
            case 1: {
                this.adapter.getOnOptionClick().invoke(this.position);
                break;
            }
            case 0: {
                // As the last case it needs no break.
                this.adapter.getOnFinishClick().invoke(this.position);
            }
        }
        return Unit.INSTANCE;
    }
}
