/*
 * Opens the love-it/leave-it screen. On first creation it requests a batch of products and shows a
 * cancellable loading state. When the response event with this activity's request UUID arrives, it
 * hands that response to LoveItLeaveItFragment and hides the loading state. Cancelling the loading
 * state cancels the request and closes the activity.
 */
package com.belrator.android.ui.loveitleaveit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.LoveLeaveRequest;
import com.belrator.android.network.response.GetLoveLeaveProductsResponse;
import com.belrator.android.ui.products.ProductsActivity;
import com.belrator.android.utils.FragmentUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class LoveItLeaveItActivity extends DrawerActivity {

  public static Intent newIntent(Context context) {
    return new Intent(context, LoveItLeaveItActivity.class);
  }

  @Override protected void setupToolbar(Toolbar toolbar) {
    toolbarLogo.setVisibility(View.GONE);
    toolbar.setNavigationIcon(R.drawable.icon_menu);
    toolbarTitle.setText(R.string.love_it_leave_it);
    menuResId = R.menu.menu_love_it_leave_it;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The request runs only when hasFragment finds no fragment under this class's simple name, so
    // a fragment already present is not replaced by a fresh fetch.
    if (!hasFragment(LoveItLeaveItFragment.class.getSimpleName())) {
      Call call = getService().getLoveLeaveProducts(new LoveLeaveRequest());
      // The callback carries this activity's request UUID, which onEvent compares to skip
      // responses started elsewhere.
      call.enqueue(new CallBackWrapper<>(getRequestUuid()));
      // The lambda captures call, so the loading state's cancel handler can stop exactly this
      // request.
      showLoading(true, dialog -> cancelAndFinish(call, dialog), null);
    }
  }

  private void cancelAndFinish(Call call, DialogInterface dialog) {
    // The isCanceled check avoids a second cancel; the activity finishes either way because it has
    // nothing to show without products.
    if (!call.isCanceled()) call.cancel();
    finish();
  }

  @Subscribe(sticky = true)
  public void onEvent(GetLoveLeaveProductsResponse event) {
    if (event.getUuid() == getRequestUuid()) {
      // Removing the sticky event stops it from being delivered again on a later registration.
      getEventBus().removeStickyEvent(event);
      FragmentUtils.showFragment(getSupportFragmentManager(), getContainerId(),
          LoveItLeaveItFragment.newInstance(event));
      hideLoading();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The favourites screen opens on top, and the item still falls through to super.
    if (item.getItemId() == R.id.menu_likes) startActivity(ProductsActivity.createIntentForFavourites(this, true));
    return super.onOptionsItemSelected(item);
  }
}
