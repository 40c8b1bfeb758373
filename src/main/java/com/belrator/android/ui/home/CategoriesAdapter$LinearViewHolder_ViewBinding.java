/*
 * Binds the title view of a list-style category holder to its item layout and nulls it on unbind.
 * A missing category_text view fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.belrator.android.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class CategoriesAdapter$LinearViewHolder_ViewBinding implements Unbinder {

    private CategoriesAdapter.LinearViewHolder target;

    public CategoriesAdapter$LinearViewHolder_ViewBinding(CategoriesAdapter.LinearViewHolder target, View source) {
        this.target = target;

        target.categoryText = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'categoryText'", LcwTextView.class);
    }

    @Override
    public void unbind() {
        CategoriesAdapter.LinearViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryText = null;
    }
}
