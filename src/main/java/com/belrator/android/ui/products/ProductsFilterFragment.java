/*
 * Shows the product filter screen: each filter group becomes an expandable card with a grid of
 * selectable options, built first from a stored FilterSnapshot and rebuilt from every matching
 * server response. Each selection or clear turns the option statuses into a request that holds
 * only SELECTED items, sends it to the search, deeplink, option-id or plain filter endpoint, and
 * shows a cancellable loading dialog. Responses come back as sticky bus events matched by request
 * uuid. Expanded states are saved by position before a request so that rebuilt cards reopen the
 * same way. The approve menu item hands the final request to the host through FilterApplyEvent.
 */
package com.belrator.android.ui.products;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.EventManager;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.FilterSnapshot;
import com.belrator.android.events.FilterApplyEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Filter;
import com.belrator.android.models.FilterItem;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.DeeplinkRequest;
import com.belrator.android.network.request.OptionProductRequest;
import com.belrator.android.network.request.ProductsRequest;
import com.belrator.android.network.response.BaseProductsResponse;
import com.belrator.android.network.response.DeeplinkResponse;
import com.belrator.android.network.response.GetFilterProductsResponse;
import com.belrator.android.network.response.OptionProductsResponse;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.DimensionUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.views.ColorFilterItem;
import com.belrator.android.views.FilterTextView;
import com.belrator.android.views.FlowLayout;
import com.belrator.android.views.LcwExpandableLayout;
import com.belrator.android.views.LcwTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class ProductsFilterFragment extends BaseFragment {

  @BindView(R.id.filter_container) LinearLayout filterContainer;

  /**
   * Filter groups currently shown, in card order; each response handler replaces the list, and
   * rebuildRequestFilters reads it.
   */
  private List<Filter> filters;

  /**
   * Expanded flag per card position, null until saveExpandedStates first runs; createFilterView
   * reads it by index when cards are rebuilt.
   */
  private List<Boolean> expandedStates;

  private Animation expandAnimation, collapseAnimation;

  /**
   * searchable comes from the arguments; clearAllRequested and applied only decide analytics
   * events in onOptionsItemSelected and onDetach.
   */
  private boolean searchable, clearAllRequested, applied;

  /**
   * The request sent on every change; after applyFilterResponse it is the deeplink request, the
   * option request or a copy of the stored plain request, in that order of preference.
   */
  private ProductsRequest productRequest;

  private OptionProductRequest optionProductRequest;

  private DeeplinkRequest deeplinkRequest;

  private DeeplinkResponse deeplinkResponse;

  /**
   * Last matching response, passed on in FilterApplyEvent; it stays null if the user approves
   * before any request returns.
   */
  private BaseProductsResponse response;

  /**
   * Option titles already applied when the screen opened; on approve, only titles not yet in this
   * set are tracked.
   */
  private HashSet<String> selectedTitles;

  private String category;

  /**
   * Both argument keys are read back later, the category in initViews and searchable in
   * applyFilterResponse.
   */
  public static ProductsFilterFragment newInstance(boolean searchable, String category) {
    Bundle args = new Bundle();
    args.putBoolean("key.filter.searchable", searchable);
    args.putString("key.product.category", category);

    ProductsFilterFragment fragment = new ProductsFilterFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public FragmentUtils.TransitionAnimations getAnimationStyle() {
    return new FragmentUtils.TransitionAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Needed so that onOptionsItemSelected receives the approve item.
    setHasOptionsMenu(true);

    // Loaded once and shared by the arrow toggles of every card.
    expandAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate_up);
    collapseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate_down);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_products_filter;
  }

  /**
   * All subscribers are sticky, so a response kept as sticky while the screen is stopped reaches
   * the handlers once onStart registers again.
   */
  @Override public void onStart() {
    super.onStart();
    registerEventBus();
  }

  @Override public void onStop() {
    super.onStop();
    unregisterEventBus();
  }

  @Override protected void initViews(final LayoutInflater inflater, View view) {
    category = getArguments().getString("key.product.category");

    // loads the stored filter state off the main thread, then builds the filter views
    final b.b.b.b_2 disposable = b.b.b_2.a(() -> fetchFilterData())
        .b(b.b.g.a_2.b()).a(b.b.a.b.a_2.a())
        .a(throwable -> handleError(throwable))
        .b(filterSnapshot -> applyFilterResponse(inflater, filterSnapshot));

    getDisposables().a(disposable);
  }

  private FilterSnapshot fetchFilterData() throws Exception {
    final FilterSnapshot snapshot = getDatabase().filterSnapshotDao().getFilterSnapshot();
    return snapshot;
  }

  /**
   * Logs a fixed event tagged with this class name; the throwable itself is not used.
   */
  private void handleError(Throwable throwable) throws Exception {
    LogUtils.logEvent(getString(R.string.fabric_response_status), "ProductsFilterFragment");
  }

  /**
   * Rebuilds the screen state from the JSON fields of the snapshot, then creates one card per
   * filter group.
   */
  private void applyFilterResponse(LayoutInflater inflater, FilterSnapshot snapshot)
      throws Exception {
    final Gson gson = new Gson();

    final List<Filter> filterList = gson.fromJson(snapshot.getFiltersJson(), new TypeToken<List<Filter>>() {
    }.getType());

    // filters holds the result of copyList rather than the parsed list.
    filters = Filter.copyList(filterList);

    final ProductsRequest productRequestSnapshot =
        gson.fromJson(snapshot.getProductsRequestJson(), new TypeToken<ProductsRequest>() {
        }.getType());

    deeplinkRequest = gson.fromJson(snapshot.getDeeplinkRequestJson(), new TypeToken<DeeplinkRequest>() {
    }.getType());

    optionProductRequest = gson.fromJson(snapshot.getOptionProductRequestJson(), new TypeToken<OptionProductRequest>() {
    }.getType());

    // Precedence is deeplink, then option-id, then the plain request. Both request types are
    // assigned to a ProductsRequest field, so both are its subtypes, and productRequest may be the
    // same object as deeplinkRequest or optionProductRequest.
    if (deeplinkRequest != null) {
      productRequest = deeplinkRequest;
    } else if (optionProductRequest != null) {
      productRequest = optionProductRequest;
    } else {
      productRequest = new ProductsRequest(productRequestSnapshot);
    }

    // Example: a stored request with Size {M} and Color {Red} gives {M, Red}; approving later with
    // Size {M, L} tracks only L.
    selectedTitles = new HashSet<>();
    if (!ListUtils.isEmpty(productRequest.getFilters())) {
      for (final Filter filter : productRequest.getFilters()) {
        for (final FilterItem filterItem : filter.getFilterItems()) {
          selectedTitles.add(filterItem.getTitle());
        }
      }
    }

    searchable = getArguments().getBoolean("key.filter.searchable");
    productRequest.resetPageNumber();
    // createFilterView runs before addView, so the child count it reads equals this filter's own
    // index.
    for (Filter filter : filters) {
      filterContainer.addView(createFilterView(inflater, filter));
    }
    expandFirstFilter();
  }

  /**
   * Opens the first card without animation only when no card is expanded; an empty container is
   * left alone. Example: three collapsed cards expand card 0, but if card 2 was restored as
   * expanded nothing changes.
   */
  private void expandFirstFilter() {
    boolean isAllCollapsed = true;
    for (int i = 0; i < filterContainer.getChildCount(); i++) {
      View v = filterContainer.getChildAt(i);
      LcwExpandableLayout expandableLayout =
          (LcwExpandableLayout) v.findViewById(R.id.expandable_layout);

      if (expandableLayout.isExpanded()) {
        isAllCollapsed = false;
      }
    }
    if (isAllCollapsed && filterContainer.getChildCount() != 0) {
      LcwExpandableLayout expandableLayout = (LcwExpandableLayout) filterContainer.getChildAt(0)
          .findViewById(R.id.expandable_layout);
      expandableLayout.expandWithoutAnimation();
    }
  }

  @Override protected ToolbarConfig getToolbarConfig() {
    // Uses the activity hash code as the toolbar id, the same value that FilterApplyEvent carries.
    return ToolbarConfig.create(
        getActivity().hashCode(), R.drawable.icon_geri, R.menu.menu_filter,
        getString(R.string.txt_filter_title)
    );
  }

  /**
   * Each card is a CardView whose expandable layout gets a header with the title, arrows and clear
   * link, plus a padded FlowLayout of options as its body.
   */
  private CardView createFilterView(LayoutInflater inflater, final Filter filter) {
    final List<FilterItem> filterItems = filter.getFilterItems();

    CardView rootView = (CardView) inflater.inflate(R.layout.item_expandable_filter,
        filterContainer, false);

    ItemExpandableFilterViews filterViews = new ItemExpandableFilterViews();
    ButterKnife.bind(filterViews, rootView);

    LcwExpandableLayout expandableLayout = filterViews.expandableLayout;
    LinearLayout headerView = (LinearLayout) inflater.inflate(
        R.layout.item_expandable_filter_header, expandableLayout, false
    );

    ItemExpandableFilterHeaderViews headerViews = new ItemExpandableFilterHeaderViews();
    ButterKnife.bind(headerViews, headerView);

    LinearLayout arrowContainer = headerViews.arrowContainer;
    ImageView downArrow = headerViews.downArrow;
    ImageView upArrow = headerViews.upArrow;
    LcwTextView cleanChoice = headerViews.cleanChoice;
    LcwTextView filterTitle = headerViews.filterTitle;
    filterTitle.setText(filter.getTitle());

    expandableLayout.setHeaderView(headerView);
    final FlowLayout flowLayout = new FlowLayout(getActivity());
    // 12 dp in pixels, used for the grid spacing, the grid's bottom padding and the wrapper's side
    // padding.
    final int padding = (int) DimensionUtils.dpToPx(getActivity(), 12);
    flowLayout.setUseMaxChildWidth(true);
    flowLayout.setHorizontalSpacing(padding);
    flowLayout.setVerticalSpacing(padding);
    flowLayout.setPadding(0, 0, 0, padding);
    // The clear link removes this whole group from the request through clearFilter.
    cleanChoice.setOnClickListener((View.OnClickListener) view -> clearFilter(filter, view));

    RelativeLayout relativeLayout = new RelativeLayout(getContext());
    relativeLayout.addView(flowLayout);
    relativeLayout.setPadding(padding, 0, padding, 0);

    expandableLayout.setExpandableView(relativeLayout);
    expandableLayout.setExpandableListener(new LcwExpandableLayout.ExpandableListener() {
      // Expanding shows the up arrow and plays the anim_rotate_down animation; collapsing shows
      // the down arrow and plays anim_rotate_up.
      @Override public void onToggleStart(boolean isExpand) {
        if (isExpand) {
          downArrow.setVisibility(View.GONE);
          upArrow.setVisibility(View.VISIBLE);
          upArrow.startAnimation(collapseAnimation);
        } else {
          upArrow.setVisibility(View.GONE);
          downArrow.setVisibility(View.VISIBLE);
          downArrow.startAnimation(expandAnimation);
        }
      }

      @Override public void onExpanded() {
      }

      @Override public void onCollapsed() {
      }
    });


    // COLOR_FILTER groups use the color item style and all others the default style. The adapter
    // callback reports whether the group has a selection, and updateHeaderState keeps the card
    // open while it does.
    final ProductsFilterAdapter filterAdapter = new ProductsFilterAdapter(getActivity(), filterItems,
        "COLOR_FILTER".equals(filter.getInstanceType()) ? ProductsFilterAdapter.FilterType.COLOR_FILTER
            : ProductsFilterAdapter.FilterType.DEFAULT,
        expanded -> updateHeaderState(expandableLayout, cleanChoice, arrowContainer, expanded));
    try {
      // The card is not added yet, so getChildCount equals its index: the third card reads
      // expandedStates.get(2). A card saved as expanded reopens without animation and shows its up
      // arrow.
      if (expandedStates != null && expandedStates.get(filterContainer.getChildCount())) {
        expandableLayout.expandWithoutAnimation();
        upArrow.setVisibility(View.VISIBLE);
        downArrow.setVisibility(View.GONE);
      }
    } catch (IndexOutOfBoundsException exception) {
      e.a.a_2.b("FilterListSize -> Number of filter types are increased in response");
      // the response may contain more filter types than the saved expanded states
    }
    flowLayout.setAdapter(filterAdapter);
    flowLayout.setOnItemClickListener(
        (item, view, position) -> onFilterItemClick(filter, item, view, position));
    return rootView;
  }

  /**
   * Marks the group with removeFromRequest so that rebuildRequestFilters drops it entirely, then
   * sends the request again.
   */
  private void clearFilter(Filter filter, View view) {
    filter.setRemoveFromRequest(true);
    rebuildRequestFilters();
    Call call;
    // Endpoint choice: search when searchable, else deeplink info when a deeplink request exists,
    // else option-id products when an option request exists, else plain filter products. Each call
    // is wrapped with getRequestUuid(), which the onEvent handlers compare against.
    if (searchable) {
      call = LcwApplication.getService().searchFilterProducts(productRequest);
      call.enqueue(new CallBackWrapper<>(getRequestUuid()));
    } else if (deeplinkRequest == null) {
      if (optionProductRequest != null) {
        optionProductRequest.setProductRequest(productRequest);
        call = LcwApplication.getService().getProductsWithOptionIds(optionProductRequest);
        call.enqueue(new CallBackWrapper<>(getRequestUuid()));
      } else {
        call = LcwApplication.getService().getFilterProducts(productRequest);
        call.enqueue(new CallBackWrapper<>(getRequestUuid()));
      }
    } else {
      deeplinkRequest.setProductRequest(productRequest);
      call = LcwApplication.getService().getDeeplinkInfo(deeplinkRequest);
      call.enqueue(new CallBackWrapper<>(getRequestUuid()));
    }
    // If the loading listener runs while the call is still live, the call is cancelled and the
    // group's flag is reset, so the group stays in later requests.
    showLoading(true, dialogInterface -> {
      if (!call.isCanceled()) {
        filter.setRemoveFromRequest(false);
        call.cancel();
      }
    }, null);
  }

  /**
   * While a group has a selection, its card is forced open and cannot collapse, and the clear link
   * replaces the arrows; without a selection it can collapse again but keeps its current state.
   */
  private static void updateHeaderState(LcwExpandableLayout expandableLayout,
      LcwTextView cleanChoice, LinearLayout iconContainer,
      boolean isFilterSelected) {
    if (isFilterSelected) {
      expandableLayout.expandWithoutAnimation();
      expandableLayout.setCollapsable(false);
      cleanChoice.setVisibility(View.VISIBLE);
      iconContainer.setVisibility(View.GONE);
    } else {
      expandableLayout.setCollapsable(true);
      cleanChoice.setVisibility(View.GONE);
      iconContainer.setVisibility(View.VISIBLE);
    }
  }

  private void onFilterItemClick(final Filter filter, final Object selectedItem,
      final View view, final int position) {
    // Items whose view reports that it is not selectable are ignored, and no request is sent.
    if (view instanceof ColorFilterItem && !((ColorFilterItem) view).isSelectable()) return;
    if (view instanceof FilterTextView && !((FilterTextView) view).isSelectable()) return;

    filter.setJustSelected(true);
    // Toggles the view, then maps its new state to a status: selected gives SELECTED, deselected
    // gives DESELECTED_BY_USER, which rebuildRequestFilters drops.
    view.setSelected(!view.isSelected());
    final FilterItem filterItem = (FilterItem) selectedItem;
    if (view.isSelected()) {
      filterItem.setFilterItemStatus("SELECTED");
    } else {
      filterItem.setFilterItemStatus("DESELECTED_BY_USER");
    }

    // States are saved before the request so that the cards rebuilt from the response reopen as
    // they are now.
    saveExpandedStates();
    rebuildRequestFilters();
    Call call;
    if (searchable) {
      call = LcwApplication.getService().searchFilterProducts(productRequest);
      call.enqueue(new CallBackWrapper<>(getRequestUuid()));
    } else if (deeplinkRequest == null) {

      if (optionProductRequest != null) {
        optionProductRequest.setProductRequest(productRequest);
        call = LcwApplication.getService().getProductsWithOptionIds(optionProductRequest);
        call.enqueue(new CallBackWrapper<>(getRequestUuid()));
      } else {
        call = LcwApplication.getService().getFilterProducts(productRequest);
        call.enqueue(new CallBackWrapper<>(getRequestUuid()));
      }
    } else {
      deeplinkRequest.setProductRequest(productRequest);
      call = LcwApplication.getService().getDeeplinkInfo(deeplinkRequest);
      call.enqueue(new CallBackWrapper<>(getRequestUuid()));
    }

    // Cancelling restores the previous state: a fresh selection goes from SELECTED to ENABLED, a
    // deselection goes from DESELECTED_BY_USER back to SELECTED, and the view's selection toggles
    // back.
    showLoading(true, dialogInterface -> {
      if (!call.isCanceled()) {
        call.cancel();
        filter.setJustSelected(false);
        if ("SELECTED".equals(filterItem.getFilterItemStatus())) {
          filterItem.setFilterItemStatus("ENABLED");
        } else {
          filterItem.setFilterItemStatus("SELECTED");
        }
        view.setSelected(!view.isSelected());
      }
    }, null);
  }

  /**
   * Builds productRequest's filter list from a copy of filters, keeping only SELECTED items and
   * dropping groups that are marked removeFromRequest or end up empty. Example: Size {M SELECTED,
   * L ENABLED}, Color {Red ENABLED} and a removed Brand give just Size {M}.
   */
  private void rebuildRequestFilters() {
    List<Filter> filterList = Filter.copyList(filters);
    final Iterator<Filter> filterIterator = filterList.iterator();
    while (filterIterator.hasNext()) {
      final Filter filter = filterIterator.next();
      if (filter.getFilterItems().isEmpty() || filter.isRemoveFromRequest()) {
        filterIterator.remove();
        continue;
      } else {
        final Iterator<FilterItem> filterItemIterator = filter.getFilterItems().iterator();
        while (filterItemIterator.hasNext()) {
          final FilterItem filterItem = filterItemIterator.next();
          if (!filterItem.getFilterItemStatus().equals("SELECTED")) {
            filterItemIterator.remove();
          }
        }
      }
      if (filter.getFilterItems().isEmpty()) {
        filterIterator.remove();
      }
    }

    // Every filter change resets the page number and clears the flag for discounted products just
    // selected.
    productRequest.setFilters(filterList);
    productRequest.resetPageNumber();
    productRequest.setFilterDiscountedProductsJustSelected(false);
  }

  /**
   * Rebuilt by position from the current cards, reading the expandable_layout found inside each
   * child.
   */
  private void saveExpandedStates() {
    int childCount = filterContainer.getChildCount();

    //save state of filters' to not to expand other filters again and again
    expandedStates = new ArrayList<>(childCount);
    for (int i = 0; i < childCount; i++) {
      expandedStates.add(i,
          ((LcwExpandableLayout) filterContainer.getChildAt(i).findViewById(R.id.expandable_layout))
              .isExpanded());
    }
  }

  /**
   * Only the response carrying this fragment's request uuid is handled: it is consumed, kept for
   * FilterApplyEvent, and all cards are rebuilt from its filters. A null filter list leaves the
   * container empty.
   */
  @Subscribe(sticky = true) public void onEvent(GetFilterProductsResponse response) {
    if (response.getUuid() == getRequestUuid()) {
      EventManager.getInstance().consumeEvent(response);
      this.response = response;

      filters = response.getFilters();
      filterContainer.removeAllViews();
      if (response.getFilters() != null && filters.size() > 0) {
        for (Filter filter : filters) {
          filterContainer.addView(createFilterView(LayoutInflater.from(getActivity()), filter));
        }
      }
      expandFirstFilter();

      hideLoading();
    }
  }

  /**
   * Loading is hidden for any matching deeplink response, but only the PRODUCTLIST type is
   * consumed and rebuilds the cards from its data; other types leave the current cards in place.
   */
  @Subscribe(sticky = true) public void onEvent(DeeplinkResponse response) {
    if (response.getUuid() == getRequestUuid()) {
      hideLoading();
      switch (response.getDeeplinkResponseType()) {
        case "PRODUCTLIST": {
          EventManager.getInstance().consumeEvent(response);
          deeplinkResponse = response;
          this.response = response.getData();
          filters = response.getData().getFilters();
          filterContainer.removeAllViews();
          if (response.getData().getFilters() != null && filters.size() > 0) {
            for (Filter filter : filters) {
              filterContainer.addView(createFilterView(LayoutInflater.from(getActivity()), filter));
            }
          }
          expandFirstFilter();
          break;
        }
      }
    }
  }

  /**
   * Same rebuild as for the plain filter response, except that loading is hidden before the event
   * is consumed.
   */
  @Subscribe(sticky = true) public void onEvent(OptionProductsResponse response) {
    if (response.getUuid() == getRequestUuid()) {
      hideLoading();
      EventManager.getInstance().consumeEvent(response);
      this.response = response;

      filters = response.getFilters();
      filterContainer.removeAllViews();
      if (response.getFilters() != null && filters.size() > 0) {
        for (Filter filter : filters) {
          filterContainer.addView(createFilterView(LayoutInflater.from(getActivity()), filter));
        }
      }
      expandFirstFilter();
    }
  }

  /**
   * clearAllRequested is set as soon as the dialog opens, whatever the answer, so the clear-all
   * event is tracked on approve even after No.
   */
  @OnClick(R.id.clear_all_filters) public void onClick(View view) {
    if (view.getId() == R.id.clear_all_filters) {
      clearAllRequested = true;
      final android.support.v7.app.c_2.a_2 alertDialogBuilder =
          DialogUtils.createDialogBuilder(getActivity(), true, R.string.ask_clear_filter);
      alertDialogBuilder.a(R.string.alert_yes_text, (dialogInterface, i) -> {
        // Only the request's filter list is emptied; the shown groups and item statuses stay as
        // they are until the response rebuilds the cards.
        if (!ListUtils.isEmpty(productRequest.getFilters())) {
          productRequest.getFilters().clear();
        }
        productRequest.resetPageNumber();
        productRequest.setFilterDiscountedProductsJustSelected(false);

        saveExpandedStates();
        Call call;
        if (searchable) {
          call = LcwApplication.getService().searchFilterProducts(productRequest);
          call.enqueue(new CallBackWrapper<>(getRequestUuid()));
        } else if (deeplinkRequest == null) {
          if (optionProductRequest != null) {
            optionProductRequest.setProductRequest(productRequest);
            call = LcwApplication.getService().getProductsWithOptionIds(optionProductRequest);
            call.enqueue(new CallBackWrapper<>(getRequestUuid()));
          } else {
            call = LcwApplication.getService().getFilterProducts(productRequest);
            call.enqueue(new CallBackWrapper<>(getRequestUuid()));
          }
        } else {
          deeplinkRequest.setProductRequest(productRequest);
          call = LcwApplication.getService().getDeeplinkInfo(deeplinkRequest);
          call.enqueue(new CallBackWrapper<>(getRequestUuid()));
        }

        showLoading(true, dialogInterface1 -> {
          if (!call.isCanceled()) {
            call.cancel();
          }
        }, null);
      });
      alertDialogBuilder.b(R.string.alert_no_text, (dialogInterface, i) -> {
        dialogInterface.dismiss();
      });
      alertDialogBuilder.c();
    }
  }

  /**
   * Holder for the card body view, filled by ButterKnife.bind in createFilterView.
   */
  class ItemExpandableFilterViews {
    @BindView(R.id.expandable_layout) LcwExpandableLayout expandableLayout;
  }

  /**
   * Holder for the views of one card header, bound once per card in createFilterView.
   */
  class ItemExpandableFilterHeaderViews {
    @BindView(R.id.arrow_container) LinearLayout arrowContainer;

    @BindView(R.id.down_arrow) ImageView downArrow;

    @BindView(R.id.up_arrow) ImageView upArrow;

    @BindView(R.id.clean_choice) LcwTextView cleanChoice;

    @BindView(R.id.filter_title) LcwTextView filterTitle;
  }

  /**
   * Approve tracks clear-all if it was requested, then one event per newly selected title, then
   * the apply event. It then copies the request into the deeplink or option request, leaves this
   * screen and posts FilterApplyEvent with the last response.
   */
  @Override public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == R.id.menu_filter_approve) {
      if (clearAllRequested) {
        AnalyticsTracker.trackEvent(
            getActivity(), "filter", "tumunu-temizle", "tumunu-temizle",
            getScreenName(BaseFragment.ScreenInfo.GTM)
        );
      }
      if (!ListUtils.isEmpty(productRequest.getFilters())) {
        for (final Filter filter : productRequest.getFilters()) {
          for (final FilterItem filterItem : filter.getFilterItems()) {
            // HashSet.add returns false for titles already present, so a title is tracked once
            // even if several groups contain it.
            if (selectedTitles.add(filterItem.getTitle())) {
              AnalyticsTracker.trackEvent(
                  getActivity(), "filter", filter.getTitle(), filterItem.getTitle(),
                  getScreenName(BaseFragment.ScreenInfo.GTM)
              );
            }
          }
        }
      }
      // Set before leaving the screen so that onDetach does not also log the close event.
      applied = true;
      AnalyticsTracker.trackEvent(
          getActivity(), "filter", "uygula", "uygula", getScreenName(BaseFragment.ScreenInfo.GTM)
      );
      if (deeplinkRequest != null) {
        deeplinkRequest.setProductRequest(productRequest);
      }
      if (optionProductRequest != null) {
        optionProductRequest.setProductRequest(productRequest);
      }
      final FilterApplyEvent event = new FilterApplyEvent(
          getActivity().hashCode(), response, productRequest, this.deeplinkRequest,
          optionProductRequest
      );
      getActivity().onBackPressed();
      postEvent(event);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onDetach() {
    // Leaving without approving logs the close event.
    if (!applied) {
      AnalyticsTracker.trackEvent(getActivity(), "filter", "kapat", "kapat", "filtre");
    }
    super.onDetach();
  }

  /**
   * Returns the same screen name for every screenInfo.
   */
  @Override public String getScreenName(final BaseFragment.ScreenInfo screenInfo) {
    return "filtre";
  }
}
