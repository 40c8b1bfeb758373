/*
 * Produces a key-input modifier. It first obtains a FavoritesViewModel and an IntegerHolder from
 * the composer, creating each only when K returns the sentinel n_2.a. It then builds a
 * KeyEventProcessor from those two objects and the captured fields. That processor is wrapped in
 * an EventFunctionAdapter, which androidx.compose.ui.input.key.a.a turns into the returned
 * modifier. The opening V(851809892) is followed by p(false) just before returning.
 */
package app.scroll;

import androidx.compose.runtime.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.z0_2;

import address.AddressState;
import address.FavoritesViewModel;
import editor.EditorLayout;
import editor.EditorPolicy;
import app.checkout.event.EventFunctionAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import reflect.KFunction;
import tournament.FilterModifier;

public final class KeyInputModifierFactory implements Function3 {
    public final GetCardPointRequest stateHolder;
    public final AddressState colors;
    public final EditorLayout layoutInfo;
    public final boolean isActive;
    public final boolean isFocused;
    public final EditorPolicy layoutPolicy;
    public final KeyMapper keyMapper;
    public final Function1 onEvent;
    public final int maxLength;

    public KeyInputModifierFactory(GetCardPointRequest stateHolder, AddressState colors, EditorLayout layoutInfo, boolean isActive, boolean isFocused, EditorPolicy layoutPolicy, KeyMapper keyMapper, Function1 onEvent, int maxLength) {
        this.stateHolder = stateHolder;
        this.colors = colors;
        this.layoutInfo = layoutInfo;
        this.isActive = isActive;
        this.isFocused = isFocused;
        this.layoutPolicy = layoutPolicy;
        this.keyMapper = keyMapper;
        this.onEvent = onEvent;
        this.maxLength = maxLength;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        FilterModifier modifier = (FilterModifier) modifierArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        u_2 block = (u_2) composer;
        block.V(851809892);
        Object elapsedNanos = block.K();
        z0_2 append = n_2.a;
        // A new buffer is created and passed to f0 only on the sentinel. Otherwise the object K
        // returned is used as is.
        if (elapsedNanos == append) {
            elapsedNanos = new FavoritesViewModel();
            block.f0(elapsedNanos);
        }
        FavoritesViewModel array2 = (FavoritesViewModel) elapsedNanos;
        Object elapsedNanos2 = block.K();
        // The pending-key holder follows the same sentinel rule as the buffer above.
        if (elapsedNanos2 == append) {
            elapsedNanos2 = new IntegerHolder();
            block.f0(elapsedNanos2);
        }
        IntegerHolder key = (IntegerHolder) elapsedNanos2;
        // A new processor is built on every call, whether or not any input changed.
        KeyEventProcessor index3 = new KeyEventProcessor(this.stateHolder, this.colors, this.layoutInfo, this.isActive, this.isFocused, array2, this.layoutPolicy, this.keyMapper, key, this.onEvent, this.maxLength);
        boolean deadline = block.h(index3);
        Object elapsedNanos3 = block.K();
        // The adapter is rebuilt when h(index3) returns true or when K returned the sentinel.
        // Otherwise the earlier adapter, with the processor it wraps, is kept.
        if (deadline || elapsedNanos3 == append) {
            EventFunctionAdapter adapter = new EventFunctionAdapter(1, index3, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 26);
            block.f0(adapter);
            elapsedNanos3 = adapter;
        }
        // The adapter, cached or new, is cast through KFunction to Function1 before it becomes the
        // modifier.
        FilterModifier result = androidx.compose.ui.input.key.a.a((Function1) (KFunction) elapsedNanos3);
        block.p(false);
        return result;
    }
}
