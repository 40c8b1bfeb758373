/*
 * Binds the image and title views of a grid category holder to its item layout and nulls both on
 * unbind. Both views are required, so a layout missing either id fails at bind time, and a second
 * unbind throws IllegalStateException.
 */
package com.belrator.android.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class CategoriesAdapter$GridViewHolder_ViewBinding implements Unbinder {

    private CategoriesAdapter.GridViewHolder target;

    public CategoriesAdapter$GridViewHolder_ViewBinding(CategoriesAdapter.GridViewHolder target, View source) {
        this.target = target;

        target.categoryImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'categoryImage'", ImageView.class);
        target.categoryText = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'categoryText'", LcwTextView.class);
    }


    @Override
    public void unbind() {
        CategoriesAdapter.GridViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryImage = null;
        target.categoryText = null;
    }
}
