/*
 * Drives PelriRoFragment's screen from two kinds of values. A PelriRoUiState is rendered into the
 * views and adapters, and an Effect is carried out as a scroll, a navigation or the year picker.
 * invoke receives one value and uses create to store it in a fresh instance's L$0, together with
 * the same fragment. It then runs invokeSuspend on that copy, which returns Unit on every path and
 * never suspends. Nothing is kept between values, so each state render rebuilds the progress
 * steps, the grid layout and both adapter lists from scratch.
 */
package pelriro;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.image6.ImageViewExtensionsKt;
import app.immutable.ListUtils;
import app.nav.NavController;
import app.navigator.Navigator;
import app.precheckout.yearpicker.YearPickerFragment;
import kotlin.ResultKt;
import kotlin.Unit;

import com.google.android.play.core.appupdate.RouteBuilder;
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel;
import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;

import pelriro.ui.PelriRoQuestionAdapter2;
import pelriro.ui.ProgressBarAdapter;

import java.util.ArrayList;
import java.util.List;

// Variant 0 renders the screen state, any other variant handles one-off effects.
public final class EffectCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value being handled; create puts each incoming state or effect here before
     * invokeSuspend reads it.
     */
    public Object L$0;
    public final int variant;
    public final PelriRoFragment this$0;

    /**
     * this$0 is the fragment whose binding, adapters and navigator every render and effect uses.
     */
    public EffectCollector(int variant, Continuation continuation, PelriRoFragment pelriRoFragment) {
        super(2, continuation);
        this.variant = variant;
        this.this$0 = pelriRoFragment;
    }

    /**
     * Returns a new instance per value so this one is never changed; any variant other than 0
     * becomes 1, which behaves the same in invokeSuspend.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                EffectCollector effectCollector = new EffectCollector(0, continuation, this.this$0);
                effectCollector.L$0 = value;
                return effectCollector;
            }
            default: {
                EffectCollector effectCollector = new EffectCollector(1, continuation, this.this$0);
                effectCollector.L$0 = value;
                return effectCollector;
            }
        }
    }

    /**
     * Casts the value to PelriRoUiState for variant 0 and to Effect otherwise, so a value of the
     * wrong type throws ClassCastException; invokeSuspend's result is discarded and Unit returned.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.variant) {
            case 0: {
                EffectCollector effectCollector = (EffectCollector) create((PelriRoUiState) obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                effectCollector.invokeSuspend(unit);
                return unit;
            }
            default: {
                EffectCollector effectCollector = (EffectCollector) create((Effect) obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                effectCollector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        PelriRoFragment fragment = this.this$0;
        switch (variant) {
            case 0: {
                PelriRoUiState state = (PelriRoUiState) this.L$0;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // When called from invoke, $result is Unit, so this check passes.
                ResultKt.throwOnFailure($result);
                ImageViewExtensionsKt.loadImage(fragment.getBinding().image, state.imageUrl, null, null, 6);
                fragment.getBinding().header.title.setText(state.title);
                fragment.getBinding().description.setText(state.description);
                Iterable questions = (Iterable) state.questions;
                // Only the first currentIndex + 1 questions are shown, so with currentIndex 2 the
                // list shows three questions.
                List visibleQuestions = ListUtils.take(questions, state.currentIndex + 1);
                ArrayList answered = new ArrayList<>();
                // Progress counts use every question, not just the visible ones, and put answered
                // steps before unanswered ones whatever the question order.
                for (Object question : questions) {
                    if (((PelriRoQuestionUiModel) question).isAnswered) {
                        answered.add(question);
                    }
                }
                ArrayList unanswered = new ArrayList<>();
                for (Object question : questions) {
                    if (!((PelriRoQuestionUiModel) question).isAnswered) {
                        unanswered.add(question);
                    }
                }
                int answeredCount = answered.size();
                // The progress bar has one step per question: true for answered, false for
                // unanswered. For example, 5 questions with 2 answered give 2 true and 3 false
                // steps.
                ArrayList answeredSteps = new ArrayList<>(answeredCount);
                for (int i = 0; i < answeredCount; i++) {
                    answeredSteps.add(Boolean.TRUE);
                }
                int unansweredCount = unanswered.size();
                ArrayList unansweredSteps = new ArrayList<>(unansweredCount);
                for (int i = 0; i < unansweredCount; i++) {
                    unansweredSteps.add(Boolean.FALSE);
                }
                ArrayList steps = ListUtils.plus(answeredSteps, unansweredSteps);
                RecyclerView progressList = fragment.getBinding().progressList;
                // One grid column per step lays the bar out in a single row; the floor of 1 keeps
                // GridLayoutManager from rejecting a zero span count when there are no questions.
                int spanCount = Math.max(steps.size(), 1);
                // A new layout manager is set on every render because the span count can change
                // with the question count.
                progressList.setLayoutManager(new GridLayoutManager(fragment.requireContext(), spanCount));
                ((ProgressBarAdapter) fragment.progressAdapter.getValue()).setItems(steps);
                ((PelriRoQuestionAdapter2) fragment.questionAdapter.getValue()).setItems(visibleQuestions);
                return unit;
            }
            default: {
                Effect it = (Effect) this.L$0;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // Effects of any other type fall through and are ignored.
                if (it instanceof ScrollToLatest) {
                    // Scrolls to the last item the question adapter currently holds.
                    fragment.getBinding().questionList.scrollToPosition(((PelriRoQuestionAdapter2) fragment.questionAdapter.getValue()).getItemCount() - 1);
                } else if (it instanceof ScrollToTop) {
                    fragment.getBinding().questionList.scrollToPosition(0);
                } else if (it instanceof NavigateToProduct) {
                    Navigator navigator = fragment.getNavigator();
                    NavController navController = fragment.getNavController();
                    // The route string comes from the PelriRo product destination and is opened
                    // through the app navigator on this fragment's NavController.
                    String route = RouteBuilder.routeOf(ScreenDestination.PelriRoProduct.INSTANCE);
                    ((AppNavigatorImpl) navigator).navigate(navController, route);
                } else if (it instanceof ShowYearPickerDialog) {
                    // Shown with no tag on the child fragment manager, so the dialog is tied to
                    // this fragment's lifecycle.
                    new YearPickerFragment().show(fragment.getChildFragmentManager(), null);
                } else if (it instanceof NavigateBack) {
                    Navigator navigator = fragment.getNavigator();
                    NavController navController = fragment.getNavController();
                    ((AppNavigatorImpl) navigator).navigateBack(navController);
                }
                return unit;
            }
        }
    }
}
