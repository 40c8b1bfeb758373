/*
 * Renders two kinds of tutorial state into TutorialFragment's views, with stateIndex choosing the
 * kind. Index 0 takes a TutorialViewState and sets the skip and title texts. Any other index takes
 * a TutorialUiState: it loads step image URLs into the fragment's TutorialImageAdapter, labels the
 * three buttons and sets up the pager. create copies the index and stores the input, and invoke
 * casts the input to match and runs invokeSuspend synchronously.
 */
package app.onboarding;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.tutorial.TutorialImageAdapter;
import kotlin.ResultKt;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lcw.feature.precheckout.domain.model.tutorial.TutorialStepUiModel;

import java.util.ArrayList;
import java.util.List;

public final class TutorialUiUpdater extends LambdaBase implements Function2<Object, Object, Object> {
    public Object input;
    /**
     * 0 selects the view-state body, and any other value selects the UI-state body.
     */
    public final int stateIndex;
    public final TutorialFragment this$0;

    public /* synthetic */ TutorialUiUpdater(int i, Continuation continuation2, TutorialFragment tutorialFragment) {
        super(2, continuation2);
        this.stateIndex = i;
        this.this$0 = tutorialFragment;
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Continuation create(Object obj, Continuation continuation2) {
        // A copy keeps the body choice: index 0 stays 0, and any other index becomes 1.
        switch (this.stateIndex) {
            case 0:
                TutorialUiUpdater tutorialUiUpdater = new TutorialUiUpdater(0, continuation2, this.this$0);
                tutorialUiUpdater.input = obj;
                return tutorialUiUpdater;
            default:
                TutorialUiUpdater tutorialUiUpdater2 = new TutorialUiUpdater(1, continuation2, this.this$0);
                tutorialUiUpdater2.input = obj;
                return tutorialUiUpdater2;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stateIndex) {
            case 0:
                // invoke always returns Unit, whatever invokeSuspend returns.
                TutorialUiUpdater tutorialUiUpdater = (TutorialUiUpdater) create((TutorialViewState) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                tutorialUiUpdater.invokeSuspend(unit2);
                return unit2;
            default:
                TutorialUiUpdater tutorialUiUpdater2 = (TutorialUiUpdater) create((TutorialUiState) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                tutorialUiUpdater2.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Object invokeSuspend(Object obj) {
        int i = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        TutorialFragment tutorialFragment = this.this$0;
        switch (i) {
            case 0:
                TutorialViewState tutorialViewState = (TutorialViewState) this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                tutorialFragment.getBinding().skipTextView.setText(tutorialViewState.skipText);
                tutorialFragment.getBinding().titleTextView.setText(tutorialViewState.titleText);
                // The info text is cleared on every view state, whatever that state holds.
                tutorialFragment.getBinding().infoTextView.setText("");
                return unit;
            default:
                TutorialUiState tutorialUiState = (TutorialUiState) this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TutorialImageAdapter adapter = tutorialFragment.getGraphList();
                List<TutorialStepUiModel> list = tutorialUiState.tutorials;
                // Capacity is the list's size when it is a Collection, otherwise 10.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (TutorialStepUiModel tutorialStepUiModel : list) {
                    arrayList.add(tutorialStepUiModel.getImageUrl());
                }
                adapter.getClass();
                // The adapter gets its own copy of the URLs, and TutorialNavigationAction's
                // forward bound reads this list's size.
                adapter.modelId = new ArrayList(arrayList);
                tutorialFragment.getBinding().signInButton.setText(tutorialUiState.signIn);
                tutorialFragment.getBinding().signUpButton.setText(tutorialUiState.signUp);
                tutorialFragment.getBinding().startShoppingButton.setText(tutorialUiState.startShopping);
                ViewPager2 viewPager2 = tutorialFragment.getBinding().viewPager;
                TutorialImageAdapter adapter2 = tutorialFragment.getGraphList();
                // This must be read before setAdapter, because after that call the adapter is
                // never null and every state would look like the first.
                boolean firstBind = viewPager2.getAdapter() == null;
                // Later states set the same adapter object again, which keeps the pager bound to
                // the refreshed URL list.
                viewPager2.setAdapter(adapter2);
                // Keeps up to three pages on each side of the current one laid out.
                tutorialFragment.getBinding().viewPager.setOffscreenPageLimit(3);
                android.view.View childAt = tutorialFragment.getBinding().viewPager.getChildAt(0);
                // Mode 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll glow on the
                // pager's first child.
                childAt.setOverScrollMode(2);
                // Attached only after setAdapter, because TabLayoutMediator.attach needs the pager
                // to already have an adapter, and only once per pager; later states refresh the tabs.
                if (firstBind) {
                    // The tab configuration lambda is empty, so tabs get no text or icon.
                    new TabLayoutMediator(tutorialFragment.getBinding().tabLayout, tutorialFragment.getBinding().viewPager, (tab, position) -> { }).attach();
                    tutorialFragment.getBinding().viewPager.registerOnPageChangeCallback(new TutorialPageCallback(tutorialFragment));
                } else {
                    // Later states only notify the adapter; the page callback is not registered
                    // again, so it fires once per page change.
                    adapter2.notifyDataSetChanged();
                }
                return unit;
        }
    }
}
