/*
 * Feeds a list of Card objects to a RecyclerView, with one inflated row per card. Each row shows
 * the card's name and number. Tapping a row's delete view posts a CardDeleteRequestedEvent with
 * the card and the row's position. Whoever handles that event confirms the delete and later calls
 * removeItem to drop the row from the list.
 */
package com.belrator.android.ui.masterpass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.EventBus;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.events.CardDeleteRequestedEvent;
import com.beldevex.common.Card;

import java.util.List;

public class CreditCardsAdapter extends BaseRecyclerAdapter {

    /**
     * Only the reference is stored, so removeItem changes the same list object the caller passed
     * in.
     */
    private List<Card> cards;

    public CreditCardsAdapter(List<Card> cards) {
        this.cards = cards;
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CreditCartItemViewHolder(inflater.inflate(R.layout.item_credit_card, parent, false));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public void removeItem(int pos) {
        cards.remove(pos);
        // Redraws every row instead of only the removed one. pos must be in range, or List.remove
        // throws IndexOutOfBoundsException.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    static class CreditCartItemViewHolder extends BaseViewHolder<Card> implements View.OnClickListener {

        @BindView(R.id.item_card_name_text_view)
        TextView nameCreditCardTextView;

        @BindView(R.id.item_card_number_text_view)
        TextView numberCreditCardTextView;

        @BindView(R.id.item_delete_credit_card)
        View deleteCreditCardView;

        private Card card;

        CreditCartItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Card creditCard) {
            // Kept for onClick, which has no other way to know which card this row shows now that
            // holders are reused.
            this.card = creditCard;

            nameCreditCardTextView.setText(card.getCardName());
            numberCreditCardTextView.setText(card.getCardNo());
            c_2.a(deleteCreditCardView, this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_delete_credit_card) {
                // getAdapterPosition is read at click time, so it reflects the row's current
                // place, which can differ from the position it was bound at.
                EventBus.post(new CardDeleteRequestedEvent(card, getAdapterPosition()));
            }
        }

    }
}
