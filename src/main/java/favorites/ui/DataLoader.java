/*
 * A deferred call that hands its stored list to a helper reached through the view model's
 * navigator and returns that helper's result as is. Kind 0 uses listHandler.handle and any other
 * kind uses listConverter.convert.
 */
package favorites.ui;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class DataLoader implements Function0 {
    public final int kind;
    public final List items;
    public final FavoritesViewModel owner;

    public DataLoader(FavoritesViewModel favoriteListViewModel, List list, int i) {
        this.kind = i;
        this.owner = favoriteListViewModel;
        this.items = list;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.navigator.listHandler.handle(this.items);
            default:
                return this.owner.navigator.listConverter.convert(this.items);
        }
    }
}
