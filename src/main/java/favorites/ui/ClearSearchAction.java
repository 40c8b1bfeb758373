/*
 * A no-argument callback that empties the favorites search field through the fragment's binding
 * and then sends CommentClickHandler.INSTANCE to the view model as an event. Every value of kind
 * takes this same path and returns Unit.
 */
package favorites.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSearchAction implements Function0 {
    public final int kind;
    public final FavoritesFragment fragment;

    public ClearSearchAction(FavoritesFragment favoritesFragment, int i) {
        this.kind = i;
        this.fragment = favoritesFragment;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.getBinding().searchEditText.setText("");
                this.fragment.getViewModel().onEvent(CommentClickHandler.INSTANCE);
                break;
            default:
                this.fragment.getBinding().searchEditText.setText("");
                this.fragment.getViewModel().onEvent(CommentClickHandler.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
