/*
 * Folds each emitted CommentSummaryUiModel into the view model's filter state as one state update.
 * It reads the selected options and the visible filter list from the current state. It copies the
 * first expanded header with its expanded flag flipped, merges the summary's filter list into the
 * visible list, and regroups the options under that header. The merged list, grouped list,
 * selections and the summary's item count are then written with a compare-and-set retry loop.
 */
package app.comment.filter;

import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel;
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.comment.filter2.CommentFilterMapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class CommentSummaryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the emitted value; invokeSuspend casts it to CommentSummaryUiModel.
     */
    public Object summary;
    public final CommentFilterViewModel viewModel;

    public CommentSummaryCollector(CommentFilterViewModel commentFilterViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = commentFilterViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance is made for each emission, so each run reads its own summary rather
        // than sharing this field.
        CommentSummaryCollector commentSummaryCollector = new CommentSummaryCollector(this.viewModel, continuation);
        commentSummaryCollector.summary = obj;
        return commentSummaryCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CommentSummaryUiModel, so any other type throws
        // ClassCastException before the body runs; the body runs at once and Unit is returned.
        CommentSummaryCollector commentSummaryCollector = (CommentSummaryCollector) create((CommentSummaryUiModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        commentSummaryCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommentSummaryUiModel summary = (CommentSummaryUiModel) this.summary;
        // Rethrows if the resumption value is a failed Result, before any state is touched.
        ResultKt.throwOnFailure(obj);
        CommentFilterViewModel commentFilterViewModel = this.viewModel;
        StateFlow stateFlow = commentFilterViewModel.getUiState();
        List list = ((CommentsFilterUiState) stateFlow.getValue()).getCommentExpandableFilterList();
        commentFilterViewModel.getFilterHelper().getClass();
        // Selected-option maps are taken from the full filter list before the state is replaced,
        // and copied into a new list so the stored value does not share the mapper's list.
        ArrayList arrayListBuildSelectedOptionMaps = new ArrayList(CommentFilterMapper.Companion.buildSelectedOptionMaps(list));
        MutableStateFlow observableValue = commentFilterViewModel.getMutableState();
        Iterable iterable = (Iterable) ((CommentsFilterUiState) observableValue.getValue()).getVisibleCommentExpandableFilterList();
        // Only header entries are kept, so the search below never meets option rows.
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof CommentExpandableFilterUiModel.HeaderUiModel) {
                arrayList.add(next);
            }
        }
        // First header that is currently expanded, if any
        Object expandedHeader;
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                // When no header is expanded the result is null, and toggledHeader below is null
                // too.
                expandedHeader = null;
                break;
            }
            Object next2 = it2.next();
            if (((CommentExpandableFilterUiModel.HeaderUiModel) next2).isExpanded()) {
                expandedHeader = next2;
                break;
            }
        }
        CommentExpandableFilterUiModel.HeaderUiModel header = (CommentExpandableFilterUiModel.HeaderUiModel) expandedHeader;
        // The copy keeps every field but inverts isExpanded, so an expanded header (true) becomes
        // false in the copy; the original header object is left as it was.
        CommentExpandableFilterUiModel.HeaderUiModel toggledHeader = header != null ? header.copy(header.getId(), header.getTitle(), !header.isExpanded(), header.isFiltered(), header.getSubFilterText(), header.getCountText(), header.getViewType()) : null;
        List visibleList = ((CommentsFilterUiState) stateFlow.getValue()).getVisibleCommentExpandableFilterList();
        List list2 = summary.getExpandableFilterList();
        CommentFilterMapper filterHelper = commentFilterViewModel.getFilterHelper();
        // The summary's new list is merged with the current visible list, and this merged list
        // becomes both the full list and the input to grouping.
        List arrayListMerged = filterHelper.mergeWithPreviousSelections(visibleList, list2);
        List arrayListGroupOptionsUnderHeaders = filterHelper.groupOptionsUnderHeaders(toggledHeader, arrayListMerged);
        int totalItemCount = summary.getTotalItemCount();
        Object value = observableValue.getValue();
        while (true) {
            CommentsFilterUiState currentState = (CommentsFilterUiState) value;
            // The text, image and photo flags, total comment count and sort map come from the
            // state being replaced; lists, item count and selected maps come from this run.
            CommentsFilterUiState updatedState = currentState.copy(arrayListMerged, arrayListGroupOptionsUnderHeaders, currentState.getOnlyTextComment(), currentState.isHasImage(), currentState.getOnlyPhotoComment(), totalItemCount, currentState.getTotalCommentCount(), arrayListBuildSelectedOptionMaps, currentState.getSortFieldsMap());
            // If another writer changed the state after it was read, the swap fails, the value is
            // read again and the copy is rebuilt; only the carried-over fields are re-read, the
            // lists computed above are reused.
            if (observableValue.compareAndSet(value, updatedState)) {
                return Unit.INSTANCE;
            }
            value = observableValue.getValue();
        }
    }
}
