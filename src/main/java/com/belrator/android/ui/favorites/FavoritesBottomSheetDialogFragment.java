/*
 * Shows a bottom-sheet style dialog where the user picks a size, and a height too when the product
 * has heights, then adds that choice to the shopping cart. Arguments set by newInstance are read
 * in onActivityCreated, which fills the size list and, when heights exist, the height list for the
 * first size. Each list snaps to a centred item, and a SelectedItemDecoration reports the selected
 * position, which updates selectedSize or selectedHeight; picking a size reloads the heights for
 * it. The add-to-cart outcome is handled by bus subscribers, so the fragment stays registered from
 * onActivityCreated until onDestroyView.
 */
package com.belrator.android.ui.favorites;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrator.android.R;
import com.belrator.android.core.BaseDialogFragment;
import com.belrator.android.core.EventBusHelper;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.AddedToCartEvent;
import com.belrator.android.events.CartItemCountEvent;
import com.belrator.android.events.ErrorEvent;
import com.belrator.android.models.Size;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.AddToCartRequest;
import com.belrator.android.network.response.GetAddToCartResponse;
import com.belrator.android.utils.AddressUtils;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.LoginUtils;
import com.belrator.android.utils.SelectedItemDecoration;
import com.belrator.android.utils.recyclerview.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import com.belrator.android.core.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class FavoritesBottomSheetDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Chosen height; when it is non-null its product id is sent instead of the size's, and it is
     * reset whenever a new size is picked.
     */
    private Size selectedHeight;
    private Size selectedSize;
    private int modelId;
    private int optionId;
    /**
     * In-stock heights of the currently selected size, in the same order as the height list's
     * adapter, so an adapter position indexes it directly.
     */
    private ArrayList<Size> heights;
    private Unbinder unbinder;

    @BindView(R.id.favorites_bottom_sheet_title)
    TextView titleTextView;

    @BindView(R.id.favorites_bottom_sheet_size_recycler_view)
    RecyclerView sizeRecyclerView;

    @BindView(R.id.favorites_bottom_sheet_height_recycler_view)
    RecyclerView heightRecyclerView;

    @BindView(R.id.favorites_bottom_sheet_cancel)
    TextView cancelView;

    @BindView(R.id.favorites_bottom_sheet_add_to_cart)
    TextView addCartView;

    @BindView(R.id.favorites_bottom_sheet_height_recycler_view_root)
    View heightRecyclerViewRoot;

    /**
     * Packs the ids, the size list and the height flag into the arguments bundle so they survive
     * the fragment being recreated; onActivityCreated reads them back under the same keys.
     */
    public static FavoritesBottomSheetDialogFragment newInstance(int modelId, int optionId, ArrayList<Size> sizeList, boolean isHasHeight) {
        final Bundle arguments = new Bundle();
        FavoritesBottomSheetDialogFragment favoritesBottomSheetDialogFragment = new FavoritesBottomSheetDialogFragment();
        arguments.putInt("key.model.id", modelId);
        arguments.putInt("key.option.id", optionId);
        arguments.putParcelableArrayList("key.sizes", sizeList);
        arguments.putBoolean("key.is.has.height", isHasHeight);
        favoritesBottomSheetDialogFragment.setArguments(arguments);
        return favoritesBottomSheetDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog bottomSheetDialog = new Dialog(getActivity(), R.style.FavoritesBottomDialogFragment);
        super.setStyle(STYLE_NORMAL, R.style.FavoritesBottomDialogFragment);

        View view = View.inflate(getContext(), R.layout.fragment_favorites_bottom_sheet, null);
        bottomSheetDialog.setContentView(view);
        unbinder = ButterKnife.bind(this, view);

        // Pins the window to the bottom edge at full width and content height with the sheet's
        // animation style; getWindow can return null, so the block is guarded.
        Window window = bottomSheetDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.FavoritesBottomDialogFragment;
        }
        return bottomSheetDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registering here lets pending sticky events be delivered once the views are bound; the
        // matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);

        cancelView.setOnClickListener(this);
        cancelView.setText(getString(R.string.alert_negative_text));

        addCartView.setOnClickListener(this);
        addCartView.setText(getString(R.string.add_to_cart));

        ArrayList<Size> sizeList = getArguments().getParcelableArrayList("key.sizes");
        final boolean isHasHeight = getArguments().getBoolean("key.is.has.height");
        this.modelId = getArguments().getInt("key.model.id");
        this.optionId = getArguments().getInt("key.option.id");

        setupSizeList(sizeList, isHasHeight);

        // The height section stays hidden unless the flag is set, and its first contents come from
        // the first size: for sizes [S, M, L] it shows S's in-stock heights until the size list
        // reports another selection.
        if (isHasHeight && sizeList != null) {

            showHeightSection();
            setupHeightList(sizeList.get(0));
        } else {
            titleTextView.setText(getString(R.string.txt_size));
        }
    }

    private void showHeightSection() {
        heightRecyclerViewRoot.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.txt_size_and_height));
    }

    @Override
    public void onDestroyView() {
        // Views are unbound and the fragment leaves the bus together, so bus handlers stop running
        // once the view fields are cleared.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void setupSizeList(ArrayList<Size> modelSizes, boolean isHasHeight) {

        setupRecyclerView(sizeRecyclerView);

        FavoritesBottomSheetRecyclerViewAdapter adapter = new FavoritesBottomSheetRecyclerViewAdapter(modelSizes);

        sizeRecyclerView.setAdapter(adapter);
        // The decoration calls back with the adapter position of the item it treats as selected;
        // each call picks the size at that position from the same list the adapter shows.
        sizeRecyclerView.addItemDecoration(new SelectedItemDecoration(selectedItemPosition -> {
            onSizeSelected(modelSizes, isHasHeight, selectedItemPosition);
        }));

        // Starts on the middle item; the division is integer division, so 5 sizes give position 2
        // and 4 sizes also give 2, leaving Math.round nothing to round.
        int smoothScrollToPosition = Math.round(adapter.getItemCount() / 2);
        sizeRecyclerView.smoothScrollToPosition(smoothScrollToPosition);

    }

    private void onSizeSelected(ArrayList<Size> modelSizes, boolean isHasHeight, int selectedItemPosition) {

        selectedSize = modelSizes.get(selectedItemPosition);

        // Without heights only selectedSize matters; with heights the old height belongs to
        // another size, so it is cleared and updateHeights picks the first in-stock height of the
        // new size.
        if (isHasHeight) {
            selectedHeight = null;
            updateHeights(selectedSize);
        }
    }

    private void setupHeightList(Size firstSize) {
        setupRecyclerView(heightRecyclerView);
        // updateHeights runs before the decoration is added, so the list already has its adapter
        // and selectedHeight is set before any selection callback arrives.
        updateHeights(firstSize);
        heightRecyclerView.addItemDecoration(new SelectedItemDecoration(selectedItemPosition -> {
            onHeightSelected(selectedItemPosition);
        }));

    }

    private void onHeightSelected(int selectedItemPosition) {
        int position = selectedItemPosition;

        // With a single height the reported position is replaced by 0, so heights.get always reads
        // that one entry.
        if (heightRecyclerView.getAdapter().getItemCount() == 1) {
            position = 0;
        }
        selectedHeight = heights.get(position);
    }

    private void setupRecyclerView(RecyclerView sizeRecyclerView) {
        // Used by both lists: a vertical linear layout, a LinearSnapHelper that settles scrolling
        // on the item nearest the centre, and a tap handler that smooth-scrolls to the tapped
        // item.
        sizeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(sizeRecyclerView);
        sizeRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (view, position) -> scrollToItem(sizeRecyclerView, view, position)));
    }

    private static void scrollToItem(RecyclerView recyclerView, View view, int selectedItemPosition) {
        int position = selectedItemPosition;
        // Taps that resolve to no adapter item give NO_POSITION and are ignored.
        if (position != RecyclerView.NO_POSITION) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    public void updateHeights(Size size) {
        // The first call finds no adapter and creates one; later calls reuse it, swap in the new
        // list and scroll back to the top, where the first height, now selectedHeight, sits.
        FavoritesBottomSheetRecyclerViewAdapter adapter = (FavoritesBottomSheetRecyclerViewAdapter) heightRecyclerView.getAdapter();
        heights = getInStockHeights(size);
        selectedHeight = heights.get(0);
        if (adapter == null) {
            adapter = new FavoritesBottomSheetRecyclerViewAdapter(heights);
            heightRecyclerView.setAdapter(adapter);
        } else {
            adapter.updateSizes(heights);
            heightRecyclerView.smoothScrollToPosition(0);
        }
    }

    private ArrayList<Size> getInStockHeights(Size size) {
        ArrayList<Size> selectedHeights = new ArrayList<>();
        List<Size> sizeHeights = size.getHeights();
        // A size with a null or empty height list yields an empty result; otherwise heights are
        // kept, in their original order, only when stock is above zero and isExist is true.
        if (!ListUtils.isNullOrEmpty(sizeHeights)) {
            for (int i = 0; i < sizeHeights.size(); i++) {
                Size height = sizeHeights.get(i);
                if (height.getStock() > 0 && height.isExist()) {
                    selectedHeights.add(height);
                }
            }
        }
        return selectedHeights;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.favorites_bottom_sheet_add_to_cart:
                addToCart();
                break;

            case R.id.favorites_bottom_sheet_cancel:
                dismiss();
                break;
        }
    }

    private void addToCart() {
        showProgress(true, null, null);
        // Sends the selected height's product id when one is set and otherwise the selected
        // size's, with quantity 1.
        AddToCartRequest request = new AddToCartRequest(modelId, optionId, (selectedHeight == null ? selectedSize : selectedHeight).getProductId(), 1);
        Call<GetAddToCartResponse> call = LcwApplication.getService().addToShoppingCart(request);
        // No result handling is attached to the call here; the response and error subscribers
        // below react to what arrives on the bus and hide the progress shown above.
        call.enqueue(new CallBackWrapper<>(null));
    }

    @Subscribe(sticky = true)
    public void onEvent(GetAddToCartResponse response) {
        // The sticky response is removed at once so a later registration does not receive it
        // again; the added-to-cart event is posted sticky while the item count is posted normally,
        // then the sheet closes.
        EventBus.getDefault().removeStickyEvent(response);
        hideProgress();
        AddressUtils.reset();
        EventBusHelper.postSticky(new AddedToCartEvent(response.getProductModel().getModelCode()));
        EventBusHelper.post(new CartItemCountEvent(response.getShoppingCartItemCount()));
        dismiss();
    }

    @Subscribe(sticky = true)
    public void onEvent(ErrorEvent event) {

        // Only error code 2010 is handled here; other error events are left on the bus untouched,
        // sticky copy included.
        if (event.getCode() == 2010) {
            getEventBus().removeStickyEvent(event);
            hideProgress();

            final int errorCode = event.getCode();
            String errorMessage = event.getMessage();
            android.support.v7.app.AlertDialog.Builder builder = DialogUtils.createAlertDialogBuilder(
                    getActivity(),
                    true,
                    errorMessage);

            builder.a(R.string.alert_positive_text, (dialog, which) -> onAlertPositive(errorCode, dialog, which));

            // Dismissing the alert also cancels the progress dialog through onAlertDismissed; an
            // exception while showing the alert is swallowed by the catch below.
            builder.setOnDismissListener((DialogInterface.OnDismissListener) this::onAlertDismissed);
            try {
                builder.c();
            } catch (Exception e) {
                // a failure to show the dialog is ignored
            }
        }
    }

    private void onAlertPositive(int errorCode, DialogInterface dialog, int which) {

        // Opens the login screen only for error code 2050; the alert is closed in either case.
        if (2050 == errorCode) {
            LoginUtils.openLogin(getActivity());
        }
        dialog.dismiss();
    }

    private void onAlertDismissed(DialogInterface dialog) {
        getProgressDialog().cancel();
    }

}
