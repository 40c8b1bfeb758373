/*
 * Shows the result of a return simulation in a RecyclerView as one read-only row per detail item,
 * followed by a single footer with the totals. It fills the header, content and footer sections
 * defined by HeaderFooterRecyclerAdapter; the header section is empty. Item rows reuse the
 * return-order row layout but lock it: the row is expanded and checked, and each spinner holds one
 * disabled entry showing the returned quantity or the reason name. The holders bind their views
 * through ButterKnife in their constructors.
 */
package com.belrator.android.ui.refund;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrator.android.R;
import com.belrator.android.models.ShoppingCartItem;
import com.belrator.android.models.SimulationResult;
import com.belrator.android.ui.searchinstore.HeaderFooterRecyclerAdapter;
import com.belrator.android.utils.ImageLoader;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.views.LcwCheckBox;
import com.belrator.android.views.LcwExpandableLayout;
import com.belrator.android.views.LcwFloatingTitleSpinner;
import com.belrator.android.views.LcwTextView;

import java.util.List;

public class OrderReturnSimulationAdapter extends HeaderFooterRecyclerAdapter {

    /**
     * Kept so the footer can show its formatted totals.
     */
    private SimulationResult simulationResult;
    private List<ShoppingCartItem> items;
    private LayoutInflater inflater;

    public OrderReturnSimulationAdapter(Context context, SimulationResult simulationResult) {
        this.simulationResult = simulationResult;
        // Content rows come from this list. getContentItemCount reads its size each time it is
        // asked.
        items = simulationResult.getDetailItemSOs();
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected int getHeaderCount() {
        // No header rows. The header create and bind methods below return null or do nothing, so
        // this count has to stay 0 unless they are filled in.
        return 0;
    }

    @Override
    protected int getFooterCount() {
        // Exactly one footer row, holding the totals.
        return 1;
    }

    @Override
    protected int getContentItemCount() {
        return items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // inflate with attachToRoot false: the parent supplies layout params and RecyclerView
        // attaches the view.
        return new FooterViewHolder(inflater.inflate(R.layout.footer_simulate_return_order, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as OrderReturnItemsAdapter, so both item holders bind the same ids.
        return new ItemViewHolder(inflater.inflate(R.layout.item_return_order, parent, false));
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on footer positions receiving holders made by onCreateFooterViewHolder.
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

        // All four values arrive preformatted as strings from SimulationResult; nothing is
        // computed here.
        footerViewHolder.total.setText(simulationResult.getTotalStr());
        footerViewHolder.subTotal.setText(simulationResult.getSubTotalStr());
        footerViewHolder.returnDifference.setText(simulationResult.getRefundDifferenceStr());
        footerViewHolder.returnAmount.setText(simulationResult.getReturnAmountStr());

    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Uses position directly as an index into items, so it must be the index within the
        // content section.
        itemViewHolder.bind(items.get(position));
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sub_total)
        LcwTextView subTotal;

        @BindView(R.id.total)
        LcwTextView total;

        @BindView(R.id.return_difference)
        LcwTextView returnDifference;

        @BindView(R.id.return_amount)
        LcwTextView returnAmount;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching binding class and fills the four fields from
            // itemView.
            ButterKnife.bind(this, itemView);
        }

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_basket_pic_image_view)
        ImageView pictureImageView;

        @BindView(R.id.item_basket_title_text_view)
        TextView titleTextView;

        @BindView(R.id.item_basket_size_text_view)
        TextView sizeTextView;

        @BindView(R.id.item_basket_subtitle_height)
        TextView subTitleHeightTextView;

        @BindView(R.id.item_basket_height_text_view)
        TextView heightTextView;

        @BindView(R.id.item_basket_price_text_view)
        TextView priceTextView;

        @BindView(R.id.item_basket_discount_message_text_view)
        TextView discuntMessageTextView;

        @BindView(R.id.select_checkbox)
        LcwCheckBox selectCheckbox;

        @BindView(R.id.expandable_layout)
        LcwExpandableLayout expandableLayout;

        @BindView(R.id.item_basket_color_text_view)
        TextView colorTextView;

        @BindView(R.id.select_return_count)
        LcwFloatingTitleSpinner returnCount;

        @BindView(R.id.select_return_reason)
        LcwFloatingTitleSpinner returnReason;

        private View itemView;
        private ShoppingCartItem item;


        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills every @BindView field now; the color label may be null if the layout lacks it.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ShoppingCartItem item) {
            this.item = item;

            itemView.getResources();
            titleTextView.setText(item.getTitle());
            sizeTextView.setText(item.getSize());
            StringBuilder sb = new StringBuilder();
            String separator = "";
            List<String> discountMessages = item.getDiscountMessages();
            if (!ListUtils.isEmpty(discountMessages)) {
                for (String msg : discountMessages) {
                    sb.append(separator);
                    separator = System.getProperty("line.separator");
                    sb.append(msg);
                }
                discuntMessageTextView.setText(sb);
                discuntMessageTextView.setVisibility(View.VISIBLE);
            } else
                discuntMessageTextView.setVisibility(View.GONE);

            if (TextUtils.isEmpty(item.getHeight())) {
                heightTextView.setVisibility(View.GONE);
                subTitleHeightTextView.setVisibility(View.GONE);
            } else {
                heightTextView.setVisibility(View.VISIBLE);
                subTitleHeightTextView.setVisibility(View.VISIBLE);
                heightTextView.setText(item.getHeight());
            }

            priceTextView.setText(item.getPriceStr());

            // The spinners get their single entries before the section is locked below.
            setupReturnCountSpinner();
            setupReturnReasonSpinner();

            // The row is always shown as selected and open. Locking expansion and collapse, with
            // no listener set, keeps the user from changing it.
            selectCheckbox.setChecked(true);
            expandableLayout.expandWithoutAnimation();
            expandableLayout.setExpandable(false);
            expandableLayout.setCollapsable(false);

            colorTextView.setText(item.getColor());

            ImageLoader.loadImage(itemView.getContext(), item.getIcon(), pictureImageView);


        }

        private void setupReturnReasonSpinner() {
            // The only entry is the item's own reason name, so position 0 is the only valid
            // selection.
            String[] names = new String[]{item.getReturnReasonName()};

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(OrderReturnSimulationAdapter.this.inflater.getContext(), R.layout.text_spinner, names);
            adapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
            returnReason.setAdapter(adapter);
            // The first entry is selected and the spinner disabled, so the value is display-only.
            returnReason.setSelection(0);
            returnReason.setEnabled(false);

            // A stored index is applied only when it fits the one-entry adapter. Only 0 passes, so
            // an index of 2 is ignored and the spinner stays on entry 0.
            if (item.getReturnReasonIndex() != -1 && item.getReturnReasonIndex() < adapter.getCount())
                returnReason.setSelection(item.getReturnReasonIndex());


        }

        private void setupReturnCountSpinner() {
            // The returned quantity is the sole entry; for example, 2 gives the single label "2".
            String[] array = new String[]{String.valueOf(item.getReturnQuantity())};

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(OrderReturnSimulationAdapter.this.inflater.getContext(), R.layout.text_spinner, array);
            adapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
            returnCount.setAdapter(adapter);
            returnCount.setSelection(0);
            returnCount.setEnabled(false);

            // Same bound check as for the reason: any stored count index above 0 is ignored.
            if (item.getReturnCountIndex() != -1 && item.getReturnCountIndex() < adapter.getCount())
                returnCount.setSelection(item.getReturnCountIndex());
        }

    }


}
