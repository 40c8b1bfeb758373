package app.comment.filter;

import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel;
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.comment.filter2.CommentFilterMapper;

import qv0.d0_2;

import coroutines.flow.a1_2;
import coroutines.flow.k0_2;

/**
 * Coroutine body run once per CommentSummaryUiModel emission. It merges the summary's filters into
 * the UI state.
 */
public final class CommentSummaryCollector extends xv0.i implements gw0.e_2 {
    public Object summary;
    public final CommentFilterViewModel viewModel;

    public CommentSummaryCollector(CommentFilterViewModel commentFilterViewModel, vv0.d_2 continuation) {
        super(2, continuation);
        this.viewModel = commentFilterViewModel;
    }

    @Override
    public final vv0.d_2 create(Object obj, vv0.d_2 continuation) {
        CommentSummaryCollector commentSummaryCollector = new CommentSummaryCollector(this.viewModel, continuation);
        // The emitted summary is kept on the new instance for invokeSuspend to read.
        commentSummaryCollector.summary = obj;
        return commentSummaryCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each emission runs on a fresh instance from create, so no summary is shared between
        // calls.
        CommentSummaryCollector commentSummaryCollector = (CommentSummaryCollector) create((CommentSummaryUiModel) obj, (vv0.d_2) obj2);
        d0_2 unit = d0_2.a;
        commentSummaryCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommentSummaryUiModel summary = (CommentSummaryUiModel) this.summary;
        tt.g_2.k(obj);
        CommentFilterViewModel commentFilterViewModel = this.viewModel;
        k0_2 stateFlow = commentFilterViewModel.uiState;
        // Selected options are read before the merge, so they reflect selections made before this
        // summary arrived.
        List list = ((CommentsFilterUiState) stateFlow.a_3.getValue()).commentExpandableFilterList;
        commentFilterViewModel.filterHelper.getClass();
        ArrayList arrayListBuildSelectedOptionMaps = CommentFilterMapper.buildSelectedOptionMaps(list);
        a1_2 observableValue = commentFilterViewModel.mutableState;
        Iterable iterable = (Iterable) ((CommentsFilterUiState) observableValue.getValue()).visibleCommentExpandableFilterList;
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
                expandedHeader = null;
                break;
            }
            Object next2 = it2.next();
            if (((CommentExpandableFilterUiModel.HeaderUiModel) next2).isExpanded) {
                expandedHeader = next2;
                break;
            }
        }
        CommentExpandableFilterUiModel.HeaderUiModel header = (CommentExpandableFilterUiModel.HeaderUiModel) expandedHeader;
        // Only an expanded header is picked, so !header.isExpanded is always false here. With no
        // expanded header, null goes to groupOptionsUnderHeaders.
        CommentExpandableFilterUiModel.HeaderUiModel toggledHeader = header != null ? CommentExpandableFilterUiModel.HeaderUiModel.copy(header, !header.isExpanded, false, null, null, 123) : null;
        List visibleList = ((CommentsFilterUiState) stateFlow.a_3.getValue()).visibleCommentExpandableFilterList;
        List list2 = summary.expandableFilterList;
        commentFilterViewModel.filterHelper.getClass();
        // Merges the new summary list with the visible list so that earlier selections carry over.
        ArrayList arrayListMerged = CommentFilterMapper.mergeWithPreviousSelections(visibleList, list2);
        ArrayList arrayListGroupOptionsUnderHeaders = CommentFilterMapper.groupOptionsUnderHeaders(toggledHeader, arrayListMerged);
        int totalItemCount = summary.totalItemCount;
        commentFilterViewModel.filterHelper.getClass();
        Object value = observableValue.getValue();
        // Retries with the freshly read value until j accepts the update. Only currentState
        // changes between attempts. The lists and totalItemCount computed above are reused
        // unchanged.
        while (true) {
            CommentsFilterUiState currentState = (CommentsFilterUiState) value;
            CommentsFilterUiState updatedState = CommentsFilterUiState.copy(currentState, arrayListMerged, arrayListGroupOptionsUnderHeaders, false, false, false, totalItemCount, arrayListBuildSelectedOptionMaps, null, 348);
            if (observableValue.j(value, updatedState)) {
                return d0_2.a;
            }
            value = observableValue.getValue();
        }
    }
}
