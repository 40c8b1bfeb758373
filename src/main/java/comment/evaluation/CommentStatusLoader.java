/*
 * Coroutine body for EvaluationViewModel whose stage picks the work: stages 0 and 1 each send a
 * fixed event object into the view model's eventChannel once, and stage 2 recomputes the uiState
 * from the view model's commentSummary and string resources. create copies the stage onto a fresh
 * instance, invoke runs that instance, and invokeSuspend is the resumable body; the label field
 * records whether the send has started, so a resumed call does not send again.
 */
package comment.evaluation;

import android.content.Context;

import app.locale.LocalizedStrings;
import app.resources.ResourceProvider;

import comment.ui.CommentStatusType;
import comment.ui.CommentStatusUiModel;

import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel;
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel;
import com.belrator.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Coroutine body used by {@link EvaluationViewModel}.
 *
 * Stages 0 and 1 send a fixed effect to the view model's event channel. Stage 2 rebuilds the
 * three status tabs (Published, Waiting, Rejected) and stores them in the UI state together with
 * the summary's evaluations whose status is 2.
 */
public final class CommentStatusLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EvaluationViewModel viewModel;

    public final int stage;

    /**
     * 0 before the first run, 1 once the send has been issued; a resume after suspension enters
     * with 1 and falls straight through to returning Unit.
     */
    private int label;

    public CommentStatusLoader(EvaluationViewModel viewModel, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The input value is ignored; each new instance keeps only the view model, the completion
        // and the same stage.
        switch(stage) {
            case 0: {
                CommentStatusLoader commentstatusloader = new CommentStatusLoader(viewModel, completion, 0);
                return commentstatusloader;
            }
            case 1: {
                CommentStatusLoader commentstatusloader = new CommentStatusLoader(viewModel, completion, 1);
                return commentstatusloader;
            }
            default: {
                CommentStatusLoader commentstatusloader = new CommentStatusLoader(viewModel, completion, 2);
                return commentstatusloader;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The body always runs on a new instance with Unit as its resume value. Stages 0 and 1
        // return the body's result, which may be the suspended marker; stage 2 returns Unit.
        switch(stage) {
            case 0: {
                CommentStatusLoader commentstatusloader = (CommentStatusLoader)create(value, (Continuation)completion);
                Unit unit = Unit.INSTANCE;
                return commentstatusloader.invokeSuspend(unit);
            }
            case 1: {
                CommentStatusLoader commentstatusloader = (CommentStatusLoader)create(value, (Continuation)completion);
                Unit unit = Unit.INSTANCE;
                return commentstatusloader.invokeSuspend(unit);
            }
            default: {
                CommentStatusLoader commentstatusloader = (CommentStatusLoader)create(value, (Continuation)completion);
                Unit unit = Unit.INSTANCE;
                commentstatusloader.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int stage = this.stage;
        Unit unit = Unit.INSTANCE;
        EvaluationViewModel evaluationviewmodel = viewModel;
        switch(stage) {
            case 0: {
                CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure delivered on resume so it surfaces to the caller instead of
                // being treated as a normal result.
                ResultKt.throwOnFailure(result);
                if (label == 0) {
                    // The label is set before sending so that when the send suspends and the
                    // coroutine later resumes this method, the send is not repeated.
                    label = 1;
                    // If the channel cannot take the event now, the suspended marker is returned
                    // and the coroutine resumes here later; otherwise the send completed and Unit
                    // is returned at once.
                    if (evaluationviewmodel.eventChannel.send(OutfitSkuSelectedEvent.INSTANCE, this) == coroutinesingletons) {
                        return coroutinesingletons;
                    }
                }
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                if (label == 0) {
                    label = 1;
                    // Same pattern as stage 0, with the AddressRepository object as the event.
                    if (evaluationviewmodel.eventChannel.send(AddressRepository.INSTANCE, this) == coroutinesingletons) {
                        return coroutinesingletons;
                    }
                }
                return unit;
            }
            default: {
                CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // The update is a read, rebuild and compare-and-set loop: each pass reads the
                // current state, rebuilds the list and tabs from it, and retries if another writer
                // changed the state in between.
                MutableStateFlow uiStateFlow = evaluationviewmodel.uiState;
                Object current;
                MyEvaluationUiState uiState;
                List evaluationList;
                CommentStatusUiModel[] commentStatuses;
                do {
                    Object value;
                    current = value = uiStateFlow.getValue();
                    uiState = (MyEvaluationUiState) value;
                    CommentSummaryUiModel commentsummaryuimodel = evaluationviewmodel.commentSummary;
                    List leaderboard;
                    // A missing summary or a null published list yields an empty evaluation list
                    // rather than an error.
                    if (commentsummaryuimodel != null && (leaderboard = commentsummaryuimodel.getPublishedEvaluationList()) != null) {
                        ArrayList filteredList = new ArrayList<>();
                        evaluationList = filteredList;
                        for (Object item : leaderboard) {
                            int status = ((EvaluationUiModel) item).getStatus();
                            CommentStatusType waiting = CommentStatusType.WAITING;
                            // Only evaluations whose status is exactly 2 are kept, e.g. statuses
                            // [1, 2, 2, 3] keep the two middle items in their order.
                            if (status == 2) {
                                filteredList.add(item);
                            }
                        }
                    } else {
                        evaluationList = EmptyList.INSTANCE;
                    }
                    // A new three-element array is built on each pass in the fixed order
                    // published, waiting, rejected; the copy then swaps in these tabs and the
                    // filtered list while carrying the swipe-animation flag over from the state
                    // read in the same pass.
                    commentStatuses = new CommentStatusUiModel[3];
                    ResourceProvider repository = evaluationviewmodel.repository;
                    LocalizedStrings strings;
                    Context context;
                    // The strings and context are read from the repository once here and reused
                    // for the other two tabs; only this first tab gets true as its last argument.
                    commentStatuses[0] = new CommentStatusUiModel(CommentStatusType.PUBLISH, (strings = repository.strings).getString(R.string.approved),
                            (context = repository.context).getDrawable(R.drawable.new_publish_icon), true);
                    commentStatuses[1] = new CommentStatusUiModel(CommentStatusType.WAITING, strings.getString(R.string.pendingApproval),
                            context.getDrawable(R.drawable.new_waiting_icon), false);
                    commentStatuses[2] = new CommentStatusUiModel(CommentStatusType.REJECT, strings.getString(R.string.denied),
                            context.getDrawable(R.drawable.new_reject_icon), false);
                } while (!uiStateFlow.compareAndSet(current, uiState.copy(java.util.Arrays.asList(commentStatuses), evaluationList, uiState.isSwipeAnimationShown())));
                return unit;
            }
        }
    }
}
