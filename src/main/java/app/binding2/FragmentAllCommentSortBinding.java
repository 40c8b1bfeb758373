package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwTextView;

import app.selection.AllCommentSortBindingFactory;

/**
 * View binding of layout/fragment_all_comment_sort.xml (AllCommentSortBindingFactory builds it):
 * close, info and sort icons, the sorting explanation, the options and the apply button.
 */
public final class FragmentAllCommentSortBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageViewClose;
    public final LcwImageView ivInfo;
    public final LcwImageView ivSort;
    public final LcwLinearLayout llSortingAlgorithm;
    public final LcwTextView ratingButton;
    public final RecyclerView rvSort;
    public final LcwTextView tvOrderInfo;
    public final LcwTextView tvSort;

    public FragmentAllCommentSortBinding(ConstraintLayout root, AppCompatImageView imageViewClose, LcwImageView ivInfo,
            LcwImageView ivSort, LcwLinearLayout llSortingAlgorithm, LcwTextView ratingButton, RecyclerView rvSort,
            LcwTextView tvOrderInfo, LcwTextView tvSort) {
        this.root = root;
        this.imageViewClose = imageViewClose;
        this.ivInfo = ivInfo;
        this.ivSort = ivSort;
        this.llSortingAlgorithm = llSortingAlgorithm;
        this.ratingButton = ratingButton;
        this.rvSort = rvSort;
        this.tvOrderInfo = tvOrderInfo;
        this.tvSort = tvSort;
    }

    public static FragmentAllCommentSortBinding bind(View view) {
        return AllCommentSortBindingFactory.Companion.getINSTANCE().invoke(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
