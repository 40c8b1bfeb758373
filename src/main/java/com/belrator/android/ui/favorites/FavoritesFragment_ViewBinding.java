/*
 * Binds FavoritesFragment's list and empty-state views from an inflated layout and wires its
 * start-shopping button to the fragment. unbind undoes both steps. It clears the fragment
 * reference first, so a second call throws.
 */
package com.belrator.android.ui.favorites;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment fragment;

  private View startShoppingButton;

  public FavoritesFragment_ViewBinding(final FavoritesFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so both
    // views must be in the layout.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.favorites_recyclerview, "field 'recyclerView'", RecyclerView.class);
    fragment.empty_favorites = Utils.findRequiredViewAsType(source, R.id.empty_favorites, "field 'empty_favorites'", ConstraintLayout.class);
    View view;
    // The button is optional here, because findViewById may return null. The listener is attached
    // and the view kept only when the layout has the button.
    view = source.findViewById(R.id.favorites_start_shopping_button);
    if (view != null) {
      startShoppingButton = view;
      c_2.a(view, new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          fragment.onClickStartShoppingButton(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    FavoritesFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.empty_favorites = null;

    // This is null when the layout had no button, so there is no listener to remove.
    if (startShoppingButton != null) {
      c_2.a(startShoppingButton, (View.OnClickListener) null);
      startShoppingButton = null;
    }
  }
}
