/*
 * Applies emitted screen state to the views of a CollectionFragment, with one class covering two
 * kinds of state chosen by type. Type 0 takes a CollectionListUiState: it submits both collection
 * lists to their adapters, styles the two tab labels and switches the visibility of the layouts.
 * Any other type takes a CollectionListViewState and copies its strings into the labels, hints and
 * button. invoke builds a copy of the same kind through create, stores the state in value and runs
 * invokeSuspend, which always returns Unit without suspending.
 */
package app.collection2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import app.collection.ui.ActionLambda;
import kotlin.jvm.functions.Function2;
import app.holder.UserCollectionsAdapter;
import kotlin.Unit;
import kotlin.ResultKt;
import app.text.spans.SpanUtils;
import app.view.ViewBackgrounds;

public final class CollectionStateUpdate extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Selects the behaviour: 0 means list and visibility state, and any other value means text
     * state. create turns every non-zero type into 1, so copies only ever carry 0 or 1.
     */
    public final int type;
    /**
     * State to render; set by create before invokeSuspend casts and reads it.
     */
    public Object value;
    public final CollectionFragment fragment;

    public CollectionStateUpdate(final int type, final Continuation completion, final CollectionFragment fragment) {
        super(2, completion);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        CollectionStateUpdate update;
        // Example: an instance with type 5 produces a copy with type 1 and therefore still takes
        // the text-state path.
        switch (this.type) {
            case 0:
                update = new CollectionStateUpdate(0, completion, this.fragment);
                update.value = value;
                return update;
            default:
                update = new CollectionStateUpdate(1, completion, this.fragment);
                update.value = value;
                return update;
        }
    }

    @Override
    public final Object invoke(final Object state, final Object completion) {
        switch (this.type) {
            case 0:
                // The state is cast to the type that matches this.type, so passing the other state
                // class throws ClassCastException.
                return ((CollectionStateUpdate) this.create(((CollectionListUiState) state), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CollectionStateUpdate) this.create(((CollectionListViewState) state), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        switch (this.type) {
            case 0:
                CollectionListUiState state = (CollectionListUiState)this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Both lists are submitted with a completion task. The first gets an ActionLambda
                // and the second a RunnableTask, which sends ScrollToTop(1) when
                // scrollToTopFollowingList is set.
                CollectionFragment fragment1 = this.fragment;
                ((UserCollectionsAdapter) fragment1.firstListAdapter.getValue()).submitList(state.userCollectionList, new ActionLambda(29, state, fragment1));
                ((UserCollectionsAdapter) fragment1.secondListAdapter.getValue()).submitList(state.followingCollectionList, new RunnableTask(state, fragment1));
                // Each tab label gets its text, a text colour resource and a background colour
                // resource from the state, which is how the selected tab is marked.
                fragment1.getBinding().collectionTabTextView.setText(state.collectionTabText);
                SpanUtils.setTextColorRes(fragment1.getBinding().collectionTabTextView, state.collectionTabTextColor);
                ViewBackgrounds.setBackgroundColorRes(state.collectionTabBackgroundColor, fragment1.getBinding().collectionTabTextView);
                fragment1.getBinding().followingTabTextView.setText(state.followingTabText);
                SpanUtils.setTextColorRes(fragment1.getBinding().followingTabTextView, state.followingTabTextColor);
                ViewBackgrounds.setBackgroundColorRes(state.followingTabBackgroundColor, fragment1.getBinding().followingTabTextView);
                // Every visibility flag maps true to View.VISIBLE (0) and false to View.GONE (8).
                // GONE also removes the view from layout, unlike INVISIBLE.
                fragment1.getBinding().collectionLayout.setVisibility(state.collectionLayoutVisibility ? 0 : 8);
                fragment1.getBinding().emptyUserLayout.setVisibility(state.emptyUserLayoutVisibility ? 0 : 8);
                fragment1.getBinding().bothEmptyLayout.setVisibility(state.bothUserAndFollowingListEmpty ? 0 : 8);
                fragment1.getBinding().collectionTabLayout.setVisibility(state.collectionTabLayoutVisibility ? 0 : 8);
                fragment1.getBinding().collectionTabEmptyLayout.setVisibility((state.collectionTabEmptyLayoutVisibility ? true : false) ? 0 : 8);
                // followingTabLayoutVisibility drives the second RecyclerView itself, not a
                // wrapping layout.
                fragment1.getBinding().secondListView.setVisibility(state.followingTabLayoutVisibility ? 0 : 8);
                fragment1.getBinding().followingTabEmptyLayout.setVisibility(state.followingTabEmptyLayoutVisibility ? 0 : 8);
                return Unit.INSTANCE;
            default:
                // Text-state branch: it touches only text, never visibility or lists, so it can
                // run in any order relative to type 0 updates.
                CollectionListViewState state1 = (CollectionListViewState)this.value;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CollectionFragment fragment2 = this.fragment;
                // The same createNewCollectionText is written to the button, the label and the
                // hint.
                fragment2.getBinding().createNewCollectionButton.setText(state1.createNewCollectionText);
                fragment2.getBinding().createNewCollectionLabel.setText(state1.createNewCollectionText);
                fragment2.getBinding().createNewCollectionHint.setText(state1.createNewCollectionText);
                fragment2.getBinding().createFirstCollectionLabel.setText(state1.createFirstCollectionText);
                fragment2.getBinding().noCollectionsDescriptionLabel.setText(state1.noCollectionsDescription);
                fragment2.getBinding().followFirstCollectionLabel.setText(state1.followFirstCollectionText);
                fragment2.getBinding().noFollowCollectionsLabel.setText(state1.noFollowCollectionsDescription);
                // noCollectionsHint reuses createFirstCollectionText rather than a field of its
                // own.
                fragment2.getBinding().noCollectionsHint.setText(state1.createFirstCollectionText);
                fragment2.getBinding().noCollectionsDescriptionText.setText(state1.noCollectionsDescription);
                // This label takes the variant of the no-collections description meant for the
                // layout that has no apply button.
                fragment2.getBinding().noCollectionsDescriptionWithoutButton.setText(state1.noCollectionsDescriptionWithoutApplyButton);
                fragment2.getBinding().followFirstCollectionHint.setText(state1.followFirstCollectionText);
                return Unit.INSTANCE;
        }
    }

}
