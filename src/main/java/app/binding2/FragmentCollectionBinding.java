package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.R;
import com.lcw.feature.view.memberAdvantage.MemberAdvantageComponentView;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwFrameLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

/**
 * The collections screen (layout/fragment_collection.xml): the bar with back, share and the button
 * that switches lists, the title of the list shown (the edit button), the user's collections and
 * the followed ones, the create button and, for a guest, the member advantages. CollectionFragment
 * binds it.
 */
public final class FragmentCollectionBinding implements androidx.viewbinding.ViewBinding {
    public final LcwFrameLayout root;
    public final LcwImageView backButton;
    public final LcwTextView shareButton;
    public final LcwTextView moreButton;
    public final LcwTextView editButton;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final LcwButtonPrimary createButton;
    public final MemberAdvantageComponentView memberAdvantageView;

    public FragmentCollectionBinding(LcwFrameLayout root, LcwImageView backButton, LcwTextView shareButton,
            LcwTextView moreButton, LcwTextView editButton, RecyclerView firstList, RecyclerView secondList,
            LcwButtonPrimary createButton, MemberAdvantageComponentView memberAdvantageView) {
        this.root = root;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.editButton = editButton;
        this.firstList = firstList;
        this.secondList = secondList;
        this.createButton = createButton;
        this.memberAdvantageView = memberAdvantageView;
    }

    public static FragmentCollectionBinding bind(View view) {
        return new FragmentCollectionBinding((LcwFrameLayout) view, view.findViewById(R.id.ivBack),
                view.findViewById(R.id.ivShare), view.findViewById(R.id.ivMore),
                view.findViewById(R.id.tvCollectionTabItem), view.findViewById(R.id.rvUserCollections),
                view.findViewById(R.id.rvFollowingCollections), view.findViewById(R.id.btnCreateCollections),
                view.findViewById(R.id.memberAdvantageComponentView));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
