/*
 * Shows the user's stored payment cards and handles deleting them through AppNavigator requests.
 * The results of those requests come back as event bus events. Cards load when the views are set
 * up and again on any activity result. A MasterpassStateEvent of type 1 delivers the list, and
 * type 4 confirms a deletion. A delete starts from a row's CardDeleteRequestedEvent and passes
 * through a confirmation dialog. The row's position is saved in selectedPosition and that row is
 * removed when confirmation arrives. The fragment registers with the bus in onStart and
 * unregisters in onStop.
 */
package com.belrator.android.ui.masterpass;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.events.CardDeleteRequestedEvent;
import com.belrator.android.events.masterpass.MasterpassStateEvent;
import com.belrator.android.events.masterpass.SmsResultEvent;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.masterpass.AppNavigator;
import com.beldevex.common.Card;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CreditCardsFragment extends BaseFragment {

    @BindView(R.id.credit_cards_recyclerview)
    RecyclerView creditCardsRecyclerView;

    @BindView(R.id.credit_cards_empty_view)
    View creditCardsEmptyView;

    @BindView(R.id.credit_cards_recyclerview_root)
    View creditCardsRecyclerViewRoot;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    private CreditCardsAdapter adapter;

    /**
     * Position of the card whose deletion is pending. deleteCard writes it and the type 4 handlers
     * read it, so only one deletion is tracked at a time.
     */
    private int selectedPosition;

    @Override
    protected void initViews(LayoutInflater inflater, View parent) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        creditCardsRecyclerView.setLayoutManager(manager);

        loadCards();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads whatever the request or result code, so any returning activity triggers a full
        // refresh.
        loadCards();
    }

    private void loadCards() {
        setLoading(true);
        showProgressDialog(false, null, null);
        AppNavigator.requestCards(getActivity());
    }

    private void deleteCard(Card card, int position) {
        setLoading(true);
        showProgressDialog(false, null, null);
        // Saved before the request is sent, so the type 4 success event knows which row to drop.
        selectedPosition = position;
        AppNavigator.requestCardDelete(getActivity(), card);
    }

    @Subscribe
    public void onEvent(MasterpassStateEvent event) {
        if (event.getType() == 1) {
            hideProgressDialog();
            showCards(event.getResponse().getCards());
        } else if (event.getType() == 4) {
            hideProgressDialog();
            // Needs an adapter from an earlier non-empty showCards call; delete requests only come
            // from rows of that adapter.
            adapter.removeItem(selectedPosition);
            // Removing the last card switches to the empty view without reloading.
            if (adapter.getItemCount() <= 0) {
                creditCardsRecyclerViewRoot.setVisibility(View.GONE);
                creditCardsEmptyView.setVisibility(View.VISIBLE);
            }
            DialogUtils.showSnackbar(coordinatorLayout,
                    R.string.card_delete_success,
                    R.color.c_15ac2d);
        }
        // Loading is cleared for every event type, including the ones neither branch handles.
        setLoading(false);
    }

    @Subscribe
    public void onEvent(SmsResultEvent event) {
        if (event.getType() == 1) {
            hideProgressDialog();
            // On an SMS type 1 result the screen switches to the empty view instead of reloading
            // the list.
            showCards(null);
        } else if (event.getType() == 4) {
            hideProgressDialog();
            // On type 4 the row at selectedPosition is only redrawn, so the card stays in the
            // list.
            adapter.notifyItemChanged(selectedPosition);
        }
        setLoading(false);
    }

    private void showCards(List<Card> cards) {
        // A list that passes builds a fresh adapter and replaces the old one. Any list that
        // ListUtils.isEmpty flags shows the empty view and leaves the previous adapter attached
        // but hidden.
        if (!ListUtils.isEmpty(cards)) {
            adapter = new CreditCardsAdapter(cards);
            creditCardsRecyclerView.setAdapter(adapter);
            creditCardsRecyclerViewRoot.setVisibility(View.VISIBLE);
            creditCardsEmptyView.setVisibility(View.GONE);
        } else {
            creditCardsRecyclerViewRoot.setVisibility(View.GONE);
            creditCardsEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(CardDeleteRequestedEvent event) {
        final Card card = event.getCard();
        final int position = event.getPosition();

        AlertDialog.Builder builder = DialogUtils.createAlertDialogBuilder(getContext(), true, R.string.sure_to_delete);
        // The lambda captures card and position, so the choice made at tap time is the one used on
        // confirm. The negative button has no listener and only closes the dialog.
        builder.setPositiveButton(R.string.alert_positive_text, (dialog, which) -> onDeleteConfirmed(card, position, dialog, which))
                .setNegativeButton(R.string.alert_negative_text, null)
                .show();
    }

    private void onDeleteConfirmed(Card card, int position, DialogInterface dialog, int which) {
        // The positive button's listener receives BUTTON_POSITIVE, so this check passes whenever
        // it is reached from there.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            deleteCard(card, position);
        }
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit_cards;
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboardFrom(getActivity(), getView());
    }

    @Override
    public String getPageName(ScreenInfo screenInfo) {
        return "kredi-kartlari";
    }
}
