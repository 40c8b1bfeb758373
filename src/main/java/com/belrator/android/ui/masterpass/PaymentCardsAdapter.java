/*
 * Lists the user's saved payment cards in a RecyclerView with one extra last row for continuing
 * with a new card. It tracks a single selection, shared by both row holders, as either a row index
 * or one of two sentinels. setCards appends that extra row to the given list, picks a default
 * selection and redraws. The holders change the selection on tap and post events on the app event
 * bus. The selected-card getters read the card at the chosen index and return null when nothing is
 * chosen or the new-card row is chosen.
 */
package com.belrator.android.ui.masterpass;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.core.EventBus;
import com.belrator.android.events.CardSelectedEvent;
import com.belrator.android.events.CardListChangedEvent;
import com.belrator.android.utils.FontUtils;
import com.beldevex.common.Card;

import java.util.ArrayList;
import java.util.List;

public class PaymentCardsAdapter extends BaseRecyclerAdapter {

    private static int firstPosition = 0;

    /**
     * -1 means nothing is chosen. -2 marks the new-card row, which is stored as a sentinel rather
     * than as its list index.
     */
    private static int noSelection = -1;
    private static int newCardSelection = -2;

    /**
     * This holds a saved-card index, noSelection or newCardSelection. Both holders compare it in
     * bind and assign it in onClick.
     */
    private int selectedPosition = noSelection;

    private Context mContext;

    /**
     * After setCards this is the caller's own list object, with the new-card row added at its end.
     */
    private List<Card> list = new ArrayList<>();

    public PaymentCardsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * View type 1 is the last, new-card row. Both holder types inflate the same item layout, and
     * the new-card holder hides the number field.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new AddCreditCartItemViewHolder(inflater.inflate(R.layout.item_credit_card_payment, parent, false));
        } else {
            return new CreditCartItemViewHolder(inflater.inflate(R.layout.item_credit_card_payment, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<Card> getCards() {
        return list;
    }

    public void setCards(List<Card> cards) {
        // The caller's list is changed in place. An empty list becomes one new-card row, and
        // passing the same list twice appends a second row.
        this.list = appendNewCardOption(cards);
        selectDefaultCard();
        notifyDataSetChanged();
    }

    public void selectDefaultCard() {
        // More than one row means at least one saved card. With only the new-card row, a
        // saved-card selection is cleared.
        if(list.size() > 1){
            // For example, two saved cards give three rows, so the first saved card at index 0 is
            // selected and CardListChangedEvent is posted.
            selectedPosition = firstPosition;
            EventBus.post(new CardListChangedEvent());
        } else if (selectedPosition != newCardSelection) {
            // With only the new-card row, a chosen new-card option is kept, and any other value is
            // reset to none.
            selectedPosition = noSelection;
        }
    }

    private List<Card> appendNewCardOption(List<Card> cards) {
        // The extra row carries only the label text, and all its other fields are null.
        cards.add(new Card(mContext.getString(R.string.txt_want_to_continue_with_new_card),null,null,null,null,null,null,null,null));
        return cards;
    }

    public String getSelectedCardName() {
        if(selectedPosition == noSelection || isNewCardSelected()){
            return null;
        }

        // This is reached only for a saved-card index, because both sentinels return null above.
        return list.get(selectedPosition).getCardName();
    }

    public boolean hasSelectedCard(){
        return selectedPosition!=noSelection && selectedPosition!=newCardSelection;
    }

    public boolean isNewCardSelected() {
        return selectedPosition == newCardSelection;
    }

    public String getSelectedCardNo() {
        if(isNewCardSelected() || selectedPosition==noSelection){
            return null;
        }
        return list.get(selectedPosition).getCardNo();
    }

    public String getSelectedCardBin() {
        if(isNewCardSelected() || selectedPosition==noSelection){
            return null;
        }
        // This returns the first six characters of the card number, so a number shorter than six
        // characters throws StringIndexOutOfBoundsException.
        return list.get(selectedPosition).getCardNo().substring(0,6);
    }

    @Override
    public int getItemViewType(int position) {
        // With three rows, only position 2 gets type 1 (the new-card holder) and positions 0 and 1
        // get type 0.
        if (position == list.size() - 1) return 1;
        return 0;
    }

    class CreditCartItemViewHolder extends BaseViewHolder<Card> implements View.OnClickListener {

        CreditCartItemViewHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.card_radio)
        AppCompatRadioButton radio;
        @BindView(R.id.item_card_name_text_view)
        TextView nameCreditCardTextView;
        @BindView(R.id.item_card_number_text_view)
        TextView numberCreditCardTextView;

        @Override
        public void bind(Card item) {
            nameCreditCardTextView.setText(item.getCardName());
            numberCreditCardTextView.setText(item.getCardNo());

            // The radio button is made unclickable so that taps reach the row's click listener,
            // which owns the selection.
            radio.setClickable(false);

            // sets this holder as the item's click listener through AppDynamics
            c_2.a(itemView,this);
            // Only the row whose adapter position equals selectedPosition is drawn as checked.
            if(selectedPosition == getAdapterPosition()){
                radio.setChecked(true);
            }else{
                radio.setChecked(false);
            }
        }

        @Override
        public void onClick(View v) {
            // Toggling an already-checked row leaves selectedPosition unchanged, so the redraw
            // below shows it checked again.
            radio.setChecked(!radio.isChecked());
            int index = getAdapterPosition();
            if (radio.isChecked()) {
                selectedPosition = index;
                EventBus.post(new CardListChangedEvent());
            }
            // The full redraw unchecks whichever row was selected before.
            notifyDataSetChanged();
        }
    }

    class AddCreditCartItemViewHolder extends BaseViewHolder<Card> implements View.OnClickListener {

        AddCreditCartItemViewHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.card_radio)
        AppCompatRadioButton radio;
        @BindView(R.id.item_card_name_text_view)
        TextView nameCreditCardTextView;
        @BindView(R.id.item_card_number_text_view)
        TextView numberCreditCardTextView;

        @Override
        public void bind(Card item) {
            nameCreditCardTextView.setText(item.getCardName());
            // This row's label uses the regular Roboto typeface, and the card number view is
            // hidden because the row has no number.
            nameCreditCardTextView.setTypeface(FontUtils.getTypeface(mContext,mContext.getString(R.string.roboto_regular)));
            numberCreditCardTextView.setVisibility(View.GONE);

            radio.setClickable(false);

            // sets this holder as the item's click listener through AppDynamics
            c_2.a(itemView,this);
            // This row is checked only by the sentinel, never by its own index.
            if(selectedPosition == newCardSelection){
                radio.setChecked(true);
            }else{
                radio.setChecked(false);
            }
        }

        @Override
        public void onClick(View v) {
            radio.setChecked(!radio.isChecked());
            if (radio.isChecked()) {
                // Choosing a new card posts CardSelectedEvent, whereas choosing a saved card posts
                // CardListChangedEvent.
                selectedPosition = newCardSelection;
                EventBus.post(new CardSelectedEvent());
            }
            notifyDataSetChanged();
        }
    }

}
