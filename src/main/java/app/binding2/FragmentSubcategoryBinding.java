package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.R;
import com.lcw.widget.LcwImageView;

/**
 * The subcategory screen (layout/fragment_subcategory.xml): the back and search buttons over the
 * list of nested subcategories. SubcategoryFragment binds it.
 */
public final class FragmentSubcategoryBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final LcwImageView backImageView;
    public final LcwImageView searchImageView;
    public final RecyclerView subCategoryRecyclerView;

    public FragmentSubcategoryBinding(LinearLayout root, LcwImageView backImageView, LcwImageView searchImageView,
            RecyclerView subCategoryRecyclerView) {
        this.root = root;
        this.backImageView = backImageView;
        this.searchImageView = searchImageView;
        this.subCategoryRecyclerView = subCategoryRecyclerView;
    }

    public static FragmentSubcategoryBinding bind(View view) {
        return new FragmentSubcategoryBinding((LinearLayout) view, view.findViewById(R.id.backImageView),
                view.findViewById(R.id.searchImageView), view.findViewById(R.id.subCategoryRecyclerView));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
