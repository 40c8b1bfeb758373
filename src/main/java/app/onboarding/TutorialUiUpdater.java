package app.onboarding;

import androidx.viewpager2.widget.ViewPager2;

import app.coroutine.start.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.coroutines.internal.LambdaBase;
import app.functions.Function2;
import app.immutable.CollectionUtils;
import app.kotlin.GestureHandlers;
import app.kotlin.Unit;
import app.maps.crashreporting.CrashReportingCallback;
import app.reflect.KProperty;
import app.tutorial.TutorialImageAdapter;
import app.util.ResultKt;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lcw.feature.precheckout.domain.model.tutorial.TutorialStepUiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine body for two state collectors. stateIndex 0 applies TutorialViewState texts; any other
 * value applies TutorialUiState and rebuilds the pager.
 */
public final class TutorialUiUpdater extends LambdaBase implements Function2 {
    public Object input;
    public final int stateIndex;
    public final TutorialFragment this$0;

    public /* synthetic */ TutorialUiUpdater(int i, Continuation2 continuation2, TutorialFragment tutorialFragment) {
        super(2, continuation2);
        this.stateIndex = i;
        this.this$0 = tutorialFragment;
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Keeps the branch of this instance, with any non-zero index becoming 1, and stores the
        // emitted state in input for invokeSuspend.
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

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stateIndex) {
            case 0:
                // Runs the body straight through with Unit; neither branch suspends.
                TutorialUiUpdater tutorialUiUpdater = (TutorialUiUpdater) create((TutorialViewState) obj, (Continuation2) obj2);
                Unit unit2 = Unit.INSTANCE;
                tutorialUiUpdater.invokeSuspend(unit2);
                return unit2;
            default:
                TutorialUiUpdater tutorialUiUpdater2 = (TutorialUiUpdater) create((TutorialUiState) obj, (Continuation2) obj2);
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
                // Rethrows a failure passed in as the resume value before any view is touched.
                ResultKt.throwOnFailure(obj);
                tutorialFragment.getBinding130().skipTextView.setText(tutorialViewState.skipText);
                tutorialFragment.getBinding130().titleTextView.setText(tutorialViewState.titleText);
                // The info text is cleared on every view state.
                tutorialFragment.getBinding130().infoTextView.setText("");
                return unit;
            default:
                TutorialUiState tutorialUiState = (TutorialUiState) this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                KProperty[] kPropertyArr = TutorialFragment.properties;
                GestureHandlers gestureHandlers = tutorialFragment.viewModelFactory;
                TutorialImageAdapter adapter = (TutorialImageAdapter) gestureHandlers.getValue();
                List<TutorialStepUiModel> list = tutorialUiState.tutorials;
                // Maps each step to its image URL, keeping list order; the adapter then gets its
                // own ArrayList copy.
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                for (TutorialStepUiModel tutorialStepUiModel : list) {
                    arrayList.add(tutorialStepUiModel.imageUrl);
                }
                adapter.getClass();
                adapter.modelId = new ArrayList(arrayList);
                tutorialFragment.getBinding130().signInButton.setText(tutorialUiState.signIn);
                tutorialFragment.getBinding130().signUpButton.setText(tutorialUiState.signUp);
                tutorialFragment.getBinding130().startShoppingButton.setText(tutorialUiState.startShopping);
                ViewPager2 viewPager2 = tutorialFragment.getBinding130().viewPager;
                TutorialImageAdapter adapter2 = (TutorialImageAdapter) gestureHandlers.getValue();
                viewPager2.setAdapter(adapter2);
                // Keeps three pages on each side of the current one alive.
                tutorialFragment.getBinding130().viewPager.setOffscreenPageLimit(3);
                // ViewPager2's first child is its inner RecyclerView. Mode 2 is
                // View.OVER_SCROLL_NEVER, which hides the edge glow.
                android.view.View childAt = tutorialFragment.getBinding130().viewPager.getChildAt(0);
                childAt.setOverScrollMode(2);
                // Attached only after setAdapter, because TabLayoutMediator.attach needs the pager
                // to already have an adapter.
                new TabLayoutMediator(tutorialFragment.getBinding130().tabLayout, tutorialFragment.getBinding130().viewPager, new CrashReportingCallback(10)).attach();
                tutorialFragment.getBinding130().viewPager.a(new androidx.viewpager2.widget.b_2(tutorialFragment, 8));
                return unit;
        }
    }
}
