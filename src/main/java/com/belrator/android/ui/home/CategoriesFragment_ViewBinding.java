/*
 * Binds and releases the recycler view field of CategoriesFragment. The constructor looks the view
 * up by id and type and fails if it is missing or of another type. unbind clears the field and
 * throws IllegalStateException if called a second time.
 */
package com.belrator.android.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categories_recycler_view, "field 'categoriesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesRecyclerView = null;
  }
}
