/*
 * Runs a swipeable stack of product cards. A right swipe or the like button records the product
 * code as liked, and a left swipe or dislike records it as disliked; every vote is also logged to
 * analytics. The products list is passed to the adapter and trimmed at its head as each card
 * leaves. When the stack reports it is running low, loadMoreProducts sends the collected votes,
 * asks for more products and clears the vote lists. The matching response event either appends
 * products or, if empty, marks the end. Votes still pending are sent from onStop.
 */
package com.belrator.android.ui.loveitleaveit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Product;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.LoveLeaveRequest;
import com.belrator.android.network.response.GetLoveLeaveProductsResponse;
import com.belrator.android.utils.DimensionUtils;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.views.LcwTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class LoveItLeaveItFragment extends BaseFragment {

  @BindView(R.id.frame) SwipeFlingAdapterView flingContainer;

  @BindView(R.id.background) LinearLayout backgroundImage;

  @BindView(R.id.no_product_text) LcwTextView noProductText;

  @BindView(R.id.progressbar) ProgressBar progressBar;

  @BindView(R.id.like) LinearLayout likeButton;

  @BindView(R.id.dislike) LinearLayout dislikeButton;

  private List<Product> products;
  private LoveItCardAdapter adapter;

  /**
   * Scroll progress from the previous onScroll call. Its sign tells which button was last scaled
   * up, and 0 means neither.
   */
  private float lastSwipeOffset;
  private int cardWidth, cardHeight, cardMargin;

  private Animation likeShowAnim, likeHideAnim, dislikeShowAnim, dislikeHideAnim;

  /**
   * Product codes voted on since the last request; loadMoreProducts sends them and then empties
   * both lists.
   */
  private List<String> likedCodes, dislikedCodes;

  /**
   * True from a request until a non-empty response arrives, so repeated onAdapterEmpty calls don't
   * start duplicate requests.
   */
  private boolean isLoading;

  /**
   * Set once a response comes back empty; after that onAdapterEmpty starts no further loads.
   */
  private boolean noMoreProducts;

  private Call pendingCall;

  public static LoveItLeaveItFragment newInstance(GetLoveLeaveProductsResponse response) {
    Bundle bundle = new Bundle();
    // The key must match the one setupViews reads the response back with.
    bundle.putParcelable("key.love.products.response", response);
    LoveItLeaveItFragment fragment = new LoveItLeaveItFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onStart() {
    super.onStart();
    // Registered here and unregistered in onStop, so a sticky response that arrives while stopped
    // is delivered on the next start.
    registerEventBus();
  }

  @Override public void onDestroy() {
    if (pendingCall != null && !pendingCall.isCanceled()) {
      pendingCall.cancel();
    }
    super.onDestroy();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_love_it_leave_it;
  }

  @Override protected ToolbarConfig getToolbarConfig() {
    return null;
  }

  @Override public String getScreenName(ScreenInfo screenInfo) {
    return "sec-gec";
  }

  @Override protected void setupViews(LayoutInflater inflater, View view) {
    products = ((GetLoveLeaveProductsResponse) getArguments().getParcelable(
        "key.love.products.response")).getProducts();
    likedCodes = new ArrayList<>();
    dislikedCodes = new ArrayList<>();
    // Sizes are computed first because layoutBackground and the adapter both use cardWidth,
    // cardHeight and cardMargin.
    computeCardSize();
    layoutBackground();
    setupCardStack();
    likeShowAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up);
    likeHideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down);
    dislikeShowAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up);
    dislikeHideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down);

    if (ListUtils.isEmpty(products)) {
      progressBar.setVisibility(View.GONE);
      noProductText.setVisibility(View.VISIBLE);
    }
  }

  private void setupCardStack() {
    adapter = new LoveItCardAdapter(getActivity(), products, cardWidth, cardHeight, cardMargin);
    flingContainer.setAdapter(adapter);
    // Integer half of the initial count, for example 10 products gives 5 and 1 product gives 0.
    flingContainer.setMinStackInAdapter(products.size() / 2);
    flingContainer.setFlingListener(new SwipeFlingAdapterView.OnFlingListener() {
      @Override public void onCardRemoved() {
        // The guard keeps remove(0) from throwing on an empty list.
        if (!ListUtils.isEmpty(products)) products.remove(0);
        adapter.notifyDataSetChanged();
      }

      @Override public void onLeftExit(Object o) {
        String code = ((Product) o).getProductCode();
        dislikedCodes.add(code);
        dislikeButton.startAnimation(dislikeHideAnim);
        // Resetting to 0 makes the next card's first onScroll take the neutral branch.
        lastSwipeOffset = 0f;
        AnalyticsTracker.trackEvent(getActivity(), "sec-gec", "gec", code,
            getScreenName(ScreenInfo.GTM));
      }

      @Override public void onRightExit(Object o) {
        String code = ((Product) o).getProductCode();
        likedCodes.add(code);
        likeButton.startAnimation(likeHideAnim);
        lastSwipeOffset = 0f;
        AnalyticsTracker.trackEvent(getActivity(), "sec-gec", "sec", code,
            getScreenName(ScreenInfo.GTM));
      }

      @Override public void onAdapterEmpty(int count) {
        // A count of 0 means no card is left, so the buttons stop calling selectLeft/selectRight
        // until onEvent re-enables them.
        if (count == 0) {
          likeButton.setClickable(false);
          dislikeButton.setClickable(false);
        }
        if (!isLoading && !noMoreProducts) {
          loadMoreProducts();
        }
      }

      @Override public void onScroll(float scrollProgressPercent) {
        // For example, a previous value of 0.4 and a new value of -0.2 hide like and show dislike.
        // A previous value of 0 and a new value of 0.1 only show like. A previous value of -0.3
        // and a new value of 0 only hide dislike.
        if (lastSwipeOffset > 0 && scrollProgressPercent < 0) {
          likeButton.startAnimation(likeHideAnim);
          dislikeButton.startAnimation(dislikeShowAnim);
        } else if (lastSwipeOffset < 0 && scrollProgressPercent > 0) {
          likeButton.startAnimation(likeShowAnim);
          dislikeButton.startAnimation(dislikeHideAnim);
        } else if (lastSwipeOffset == 0) {
          if (scrollProgressPercent > 0) {
            likeButton.startAnimation(likeShowAnim);
          } else if (scrollProgressPercent < 0) {
            dislikeButton.startAnimation(dislikeShowAnim);
          }
        } else if (scrollProgressPercent == 0) {
          if (lastSwipeOffset > 0) {
            likeButton.startAnimation(likeHideAnim);
          } else if (lastSwipeOffset < 0) {
            dislikeButton.startAnimation(dislikeHideAnim);
          }
        }
        lastSwipeOffset = scrollProgressPercent;
      }
    });
  }

  private void loadMoreProducts() {
    Call call = LcwApplication.getService().getLoveLeaveProducts(
        new LoveLeaveRequest(likedCodes, dislikedCodes));
    call.enqueue(new CallBackWrapper<>(getRequestUuid()));
    pendingCall = call;
    // Clearing after the request is built means each vote is sent once and the next batch starts
    // empty.
    dislikedCodes.clear();
    likedCodes.clear();
    isLoading = true;
  }

  private void layoutBackground() {
    FrameLayout.LayoutParams backgroundParams =
        (FrameLayout.LayoutParams) backgroundImage.getLayoutParams();

    int horizontalMargin = DimensionUtils.dpToPx(getActivity(), 14);
    int verticalMargin = DimensionUtils.dpToPx(getActivity(), 10);

    // For example, with cardWidth 984, cardMargin 48 and horizontalMargin 42, the width is 1068
    // and the side margins are 6, filling 6 + 1068 + 6 = 1080 pixels.
    backgroundParams.width = cardWidth + (horizontalMargin * 2);
    backgroundParams.height = cardHeight + (verticalMargin * 2);

    backgroundParams.setMargins(cardMargin - horizontalMargin, cardMargin - verticalMargin,
        cardMargin - horizontalMargin, 0);
  }

  private void computeCardSize() {
    cardMargin = (int) getResources().getDimension(R.dimen.app_margin_largest);
    // For example, a 1080-pixel screen with cardMargin 48 gives cardWidth 984, and cardHeight 984
    // / 0.75 = 1312.
    cardWidth = DimensionUtils.getScreenWidth(getActivity()) - (cardMargin * 2);
    // cards keep a 3:4 width-to-height ratio
    double cardHeightD = cardWidth / 0.75;
    cardHeight = (int) cardHeightD;
  }

  @OnClick({ R.id.like, R.id.dislike }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.like:
        // The buttons drive the same top-card selection as a swipe, so votes still land in
        // onRightExit or onLeftExit.
        flingContainer.getTopCardListener().selectRight();
        break;
      case R.id.dislike:
        flingContainer.getTopCardListener().selectLeft();
        break;
    }
  }

  @Subscribe(sticky = true) public void onEvent(GetLoveLeaveProductsResponse event) {
    // Only the response to this fragment's own request is handled; others are left on the bus.
    if (event.getUuid() == getRequestUuid()) {
      getEventBus().removeStickyEvent(event);
      // A non-empty batch resumes loading and voting, while an empty batch ends the stack for
      // good.
      if (!ListUtils.isEmpty(event.getProducts())) {
        products.addAll(event.getProducts());
        adapter.notifyDataSetChanged();
        isLoading = false;
        likeButton.setClickable(true);
        dislikeButton.setClickable(true);
      } else {
        noMoreProducts = true;
        progressBar.setVisibility(View.GONE);
        noProductText.setVisibility(View.VISIBLE);
        likeButton.setClickable(false);
        dislikeButton.setClickable(false);
      }
    }
  }

  @Override public void onStop() {
    super.onStop();
    unregisterEventBus();
    // send the pending votes before leaving
    if (!ListUtils.isEmpty(likedCodes) || !ListUtils.isEmpty(dislikedCodes)) {
      // onDestroy still cancels the request that was in flight, not this one, so the votes are
      // sent even when the fragment is destroyed next.
      Call inFlight = pendingCall;
      loadMoreProducts();
      pendingCall = inFlight;
    }
  }
}
