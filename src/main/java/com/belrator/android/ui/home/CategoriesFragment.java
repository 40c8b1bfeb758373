/*
 * Shows the children of one category from the cached category tree, as a list or as a two-column
 * grid. newInstance stores the target id and a toolbar switch as fragment arguments. initViews
 * reads them, loads the cached categories and finds the matching category with a depth-first
 * search, then picks the layout and adapter from it. When the switch is set, the same category
 * also supplies the screen name and the toolbar; otherwise both return null.
 */
package com.belrator.android.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Category;
import com.belrator.android.network.response.GetCategoriesResponse;
import com.belrator.android.utils.AddressUtils;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.CategoryTextFormatter;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ItemDecorations;

import java.util.List;

public class CategoriesFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_categories;
    }

    /**
     * putInt unboxes categoryId, so it must not be null; adjustToolbar decides whether
     * getScreenName and buildToolbar report anything.
     */
    public static CategoriesFragment newInstance(Integer categoryId, boolean adjustToolbar) {
        Bundle args = new Bundle();
        args.putInt("key.category.id", categoryId);
        args.putBoolean("key.adjust.toolbar", adjustToolbar);

        CategoriesFragment categoriesFragment = new CategoriesFragment();
        categoriesFragment.setArguments(args);
        return categoriesFragment;
    }

    @BindView(R.id.categories_recycler_view)
    RecyclerView categoriesRecyclerView;

    private Category category;
    /**
     * Stays -1 until initViews reads the argument, which also falls back to -1 when the key is
     * absent.
     */
    private int categoryId = -1;
    private GetCategoriesResponse categoriesResponse;
    private boolean adjustToolbar;

    @Override
    public FragmentUtils.TransitionAnimations getAnimations() {
        return new FragmentUtils.TransitionAnimations(
                R.anim.activity_slide_right_in, R.anim.activity_slide_left_out,
                R.anim.activity_slide_left_in, R.anim.activity_slide_right_out
        );
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view) {
        // categoryId and categoriesResponse are both set before loadSelectedCategory, since the
        // search reads both fields; category stays null if no id matches.
        Bundle args = getArguments();
        categoryId = args.getInt("key.category.id", -1);
        categoriesResponse = AppSettings.getCategories(getContext());
        loadSelectedCategory();
        adjustToolbar = args.getBoolean("key.adjust.toolbar");
        // Grid mode uses two columns, and only the list layout adds the spacing decoration.
        boolean isGridMode = CategoryTextFormatter.isGridMode(category);
        CategoriesAdapter adapter = new CategoriesAdapter(getActivity(), category, isGridMode);
        categoriesRecyclerView.setAdapter(adapter);
        if (isGridMode) {
            categoriesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            categoriesRecyclerView.addItemDecoration(new ItemDecorations.ItemSpacingDecoration(getActivity()));
        }
        AddressUtils.refresh();
    }

    /**
     * Checks each top-level category in order and, on a miss, searches its whole subtree before
     * moving on. For id 42 two levels under the second top-level entry: entry one and its subtree
     * miss, entry two's own id misses, and the recursion finds 42 at depth two.
     */
    private void loadSelectedCategory() {
        for (int i = 0; i < categoriesResponse.getCategories().size(); i++) {
            Category cat = categoriesResponse.getCategories().get(i);
            if (cat.getId() == categoryId) {
                category = cat;
                break;
            } else {
                searchSubCategories(cat);
            }
        }
    }

    private void searchSubCategories(Category cat) {
        // Returns at once after a match is stored, so later top-level iterations skip their
        // subtrees.
        if (category != null || cat.getSubCategories() == null) {
            return;
        }
        List<Category> subCategories = cat.getSubCategories();
        for (int i = 0; i < subCategories.size(); i++) {
            Category subCategory = subCategories.get(i);
            if (subCategory.getId() == categoryId) {
                category = subCategory;
                break;
            } else {
                // The null check stops recursion into remaining siblings once a deeper call has
                // already found the match.
                if (category == null && subCategory.getSubCategories() != null) {
                    searchSubCategories(subCategory);
                }
            }
        }
    }

    @Override
    public String getScreenName(ScreenInfo info) {
        // GTM gets the formatter's name, and any other ScreenInfo gets the plain title.
        if (adjustToolbar) {
            return info == ScreenInfo.GTM ? CategoryTextFormatter.getGtmName(category) : category.getTitle();
        }
        return null;
    }

    @Override
    protected ToolbarConfig buildToolbar() {
        if (adjustToolbar) {
            // An outlet category with a parent gets a formatted Spannable title; every other
            // category uses its plain title.
            if (category.isOutlet() && category.getParent() != null) {
                Spannable title = CategoryTextFormatter.formatTitle(getActivity(), category);
                return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri,
                        R.menu.menu_search_basket_favorites, title, false);
            }
            return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri,
                    R.menu.menu_search_basket_favorites, category.getTitle(), false);
        } else {
            return null;
        }

    }


}
