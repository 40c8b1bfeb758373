/*
 * Gathers what a key handler needs and applies batches of editor edits. dispatchEvents copies the
 * given actions into a mutable list, puts a fresh EditorCommand at the front, and applies the list
 * through the owner's holderAdapter. It then passes the resulting EditorLayout to onEvent. The key
 * buffer and pending-key holder are supplied by the caller rather than created here.
 */
package app.scroll;

import address.AddressState;
import address.FavoritesViewModel;
import app.immutable.ListUtils;
import editor.EditorCommand;
import editor.EditorLayout;
import editor.EditorPolicy;
import kotlin.jvm.functions.Function1;
import app.misc.HolderAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class KeyEventProcessor {
    public final GetCardPointRequest owner;
    public final AddressState colors;
    public final EditorLayout layoutInfo;
    public final boolean isActive;
    public final boolean isFocused;
    public final FavoritesViewModel keyBuffer;
    public final EditorPolicy layoutPolicy;
    public final KeyMapper keyMapper;
    public final IntegerHolder pendingKey;
    public final KeyDefault defaultValue;
    public final Function1 onEvent;
    public final int maxLength;

    public KeyEventProcessor(GetCardPointRequest ownerInput, AddressState keyColors, EditorLayout layoutSnapshot, boolean activeState, boolean focusedState, FavoritesViewModel bufferState, EditorPolicy layoutPolicy2, KeyMapper keyMapperInput, IntegerHolder pendingKeyHolder, Function1 eventHandler, int maxLengthLimit) {
        this.owner = ownerInput;
        this.colors = keyColors;
        this.layoutInfo = layoutSnapshot;
        this.isActive = activeState;
        this.isFocused = focusedState;
        this.keyBuffer = bufferState;
        this.layoutPolicy = layoutPolicy2;
        this.keyMapper = keyMapperInput;
        this.pendingKey = pendingKeyHolder;
        // defaultValue ignores the constructor arguments and always takes
        // CollectionFragment.modelId.
        this.defaultValue = CollectionFragment.modelId;
        this.onEvent = eventHandler;
        this.maxLength = maxLengthLimit;
    }

    public final void dispatchEvents(List actions) {
        HolderAdapter made = this.owner.holderAdapter;
        // The list must be mutable because an element is inserted at index 0 next.
        ArrayList arrayList = ListUtils.toMutableList((Collection) actions);
        // The new EditorCommand precedes every given action. With an empty input list, only this
        // command is applied.
        arrayList.add(0, new EditorCommand());
        EditorLayout document = made.applyEdits(arrayList);
        // onEvent receives exactly the layout that applyEdits returned, with no further check.
        this.onEvent.invoke(document);
    }
}
