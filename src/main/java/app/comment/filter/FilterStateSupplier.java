/*
 * A no-argument supplier that, depending on an index fixed at construction, builds a comment query
 * from the view model's current filter state or reads a saved value from its tempStore.
 */
package app.comment.filter;

import comment.CommentQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.comment.filter2.CommentFilterMapper;

import coroutines.flow.a1_2;
import coroutines.flow.k0_2;

public final class FilterStateSupplier implements gw0.a {
    public final int index;
    public final CommentFilterViewModel viewModel;

    public FilterStateSupplier(CommentFilterViewModel commentFilterViewModel, int i) {
        this.index = i;
        this.viewModel = commentFilterViewModel;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        CommentFilterViewModel commentFilterViewModel = this.viewModel;
        switch (index) {
            case 0:
                // Index 0 builds a query copy from the repository value. The selected-option maps
                // come from the full expandable filter list, and the text-only and image flags are
                // read from the same state flow at this moment. The user id comes from
                // authManager.
                CommentQuery commentRepository = commentFilterViewModel.commentRepository;
                long optionId = commentFilterViewModel.screenArgs.getOptionId();
                Map map = (Map) commentFilterViewModel.optionsLazy.getValue();
                k0_2 uiState = commentFilterViewModel.uiState;
                List list = ((CommentsFilterUiState) uiState.a_3.getValue()).commentExpandableFilterList;
                commentFilterViewModel.filterHelper.getClass();
                ArrayList arrayListBuildSelectedOptionMaps = CommentFilterMapper.buildSelectedOptionMaps(list);
                a1_2 stateFlow = uiState.a_3;
                // The option id comes from the screen arguments and the options map from
                // optionsLazy, which is resolved on this call if it has not been already.
                return CommentQuery.copy(commentRepository, 0, 20, Boolean.TRUE, optionId, arrayListBuildSelectedOptionMaps, map, ((CommentsFilterUiState) stateFlow.getValue()).onlyTextComment, commentFilterViewModel.authManager.getId(), ((CommentsFilterUiState) stateFlow.getValue()).hasImage, 512);
            case 1:
                // No fallback is applied here, so a missing entry is returned as null.
                return (Map) commentFilterViewModel.tempStore.get("sortFieldsMap");
            case 2:
                ArrayList arrayList = (ArrayList) commentFilterViewModel.tempStore.get("selectedFilters");
                // Unlike the other keys, a missing selectedFilters entry becomes a new empty list,
                // so callers of index 2 never get null.
                return arrayList == null ? new ArrayList() : arrayList;
            default:
                // Any index above 2 reads the saved expandable filter list, which may be null.
                return (List) commentFilterViewModel.tempStore.get("KEY_EXPANDABLE_FILTER_LIST");
        }
    }
}
