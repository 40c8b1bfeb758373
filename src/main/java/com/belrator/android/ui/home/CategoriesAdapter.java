/*
 * Lists the subcategories of one category, either as image tiles or as text rows, depending on the
 * gridMode flag fixed at construction. Both holder kinds show the title and reset the text to its
 * first-seen colours. They then apply the category's own colour when it parses, and post a
 * CategoryClickEvent with the bound category when clicked. getItem and getItemCount both read the
 * subcategory list taken from the category in the constructor.
 */
package com.belrator.android.ui.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.core.BusProvider;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.CategoryClickEvent;
import com.belrator.android.models.Category;
import com.belrator.android.utils.ImageLoader;
import com.belrator.android.views.LcwTextView;

import java.util.List;

import vendor.fabric.sdk.core.Fabric;

public class CategoriesAdapter extends BaseRecyclerAdapter {

    private Category category;
    private List<Category> subCategories;
    private LayoutInflater inflater;
    private boolean gridMode;

    public CategoriesAdapter(Context context, Category category, boolean gridMode) {
        inflater = LayoutInflater.from(context);
        this.category = category;
        this.subCategories = category.getSubCategories();
        this.gridMode = gridMode;
    }

    @Override public int getItemCount() {
        return subCategories.size();
    }

    @Override public Category getItem(int position) {
        return subCategories.get(position);
    }

    /**
     * viewType is not used: every holder follows gridMode, so one adapter never mixes the two
     * layouts.
     */
    @Override public BaseViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        if (gridMode) {
            View view = inflater.inflate(R.layout.item_catergory_grid, container, false);
            return new GridViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_catergory_linear, container, false);
            return new LinearViewHolder(view);
        }
    }

    static class GridViewHolder extends BaseViewHolder<Category> implements View.OnClickListener {

        @BindView(R.id.category_image) ImageView categoryImage;

        @BindView(R.id.category_text) LcwTextView categoryText;

        /**
         * Set on each bind so a click posts the category currently shown, not the one the holder
         * first showed.
         */
        Category category;

        View itemView;

        /**
         * Captured on the first bind, before any category colour is applied, and restored at the
         * start of each later bind.
         */
        private ColorStateList defaultTextColors;

        public GridViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override public void bind(Category category) {
            this.category = category;
            categoryText.setText(category.getTitle());
            // The old image is cleared first so a recycled tile does not show the previous
            // category's picture while the new one loads.
            categoryImage.setImageDrawable(null);
            com.appdynamics.eumagent.runtime.c_2.a(itemView, this);
            // Read only once, because on later binds the text may already carry a category colour,
            // which must not become the default.
            if (defaultTextColors == null) {
                defaultTextColors = categoryText.getTextColors();
            }
            // Resetting first matters for recycled holders: a row with no colour, or with one that
            // fails to parse, would otherwise keep the previous row's colour.
            categoryText.setTextColor(defaultTextColors);
            if (!TextUtils.isEmpty(category.getColor())) {
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                    // IllegalArgumentException for text like "red1".
                    int color = Color.parseColor(category.getColor());
                    categoryText.setTextColor(color);
                } catch (IllegalArgumentException e) {
                    // A bad colour is only reported, and only when the FABRIC feature is on and
                    // Fabric is initialized; the text keeps the default colour.
                    if (LcwApplication.isFeatureEnabled("FABRIC") && Fabric.isInitialized()) {
                        Crashlytics.logException(e);
                    }
                }
            }
            ImageLoader.loadCategoryImage(itemView.getContext(), category.getCategoryPageImageUrl(), categoryImage);
        }

        @Override public void onClick(View v) {
            BusProvider.post(new CategoryClickEvent(category));
        }
    }

    static class LinearViewHolder extends BaseViewHolder<Category> implements View.OnClickListener {

        @BindView(R.id.category_text) LcwTextView categoryText;

        Category category;

        View itemView;

        private ColorStateList defaultTextColors;

        public LinearViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Same colour handling as the grid holder, without an image to load.
         */
        @Override public void bind(Category category) {
            this.category = category;
            categoryText.setText(category.getTitle());
            if (defaultTextColors == null) {
                defaultTextColors = categoryText.getTextColors();
            }
            categoryText.setTextColor(defaultTextColors);
            if (!TextUtils.isEmpty(category.getColor())) {
                try {
                    int color = Color.parseColor(category.getColor());
                    categoryText.setTextColor(color);
                } catch (IllegalArgumentException e) {
                    if (LcwApplication.isFeatureEnabled("FABRIC") && Fabric.isInitialized()) {
                        Crashlytics.logException(e);
                    }
                }
            }
            com.appdynamics.eumagent.runtime.c_2.a(itemView, this);
        }

        @Override public void onClick(View v) {
            BusProvider.post(new CategoryClickEvent(category));
        }
    }
}
