/*
 * Shows the items of an order as RecyclerView rows where the user picks which items to return, how
 * many, and why. Each row's ViewHolder copies the item's text, price and picture into the views.
 * For returnable items it also offers an expandable section with a checkbox, a quantity spinner
 * and a reason spinner. Expanding, collapsing and spinner choices write the return flag, count
 * index and reason index back into the ShoppingCartItem. Because the choices live in the items and
 * not in the views, rebinding a recycled holder restores them. The updatingViews flag makes
 * spinner callbacks ignore selections that happen while bind refills the views.
 */
package com.belrator.android.ui.refund;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.models.ReturnReason;
import com.belrator.android.models.ShoppingCartItem;
import com.belrator.android.utils.ImageLoader;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.views.LcwCheckBox;
import com.belrator.android.views.LcwExpandableLayout;
import com.belrator.android.views.LcwFloatingTitleSpinner;
import com.belrator.android.views.LcwTextView;

import java.util.List;

public class OrderReturnItemsAdapter extends BaseRecyclerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference. Selections are written into these item objects, so
     * the caller can read them back from the same list.
     */
    private List<ShoppingCartItem> items;
    /**
     * Reason list shared by all rows. Spinner position i shows returnReasons.get(i), and that
     * position is what gets stored as an item's reason index.
     */
    private List<ReturnReason> returnReasons;

    public OrderReturnItemsAdapter(Context context, List<ShoppingCartItem> items, List<ReturnReason> returnReasons) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.returnReasons = returnReasons;
    }

    /**
     * List.get throws IndexOutOfBoundsException for any pos outside 0 to size minus 1.
     */
    public ShoppingCartItem getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on but not used; every row inflates the same layout.
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params are resolved against it.
        return new ViewHolder(inflater.inflate(R.layout.item_return_order, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Object getItemAt(int position) {
        // Returns the same typed item as getItem, exposed as Object through the base class.
        return getItem(position);
    }

    public class ViewHolder extends BaseViewHolder<ShoppingCartItem> {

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

        @BindView(R.id.warn_hygiene)
        LcwTextView warnHygiene;

        /**
         * Kept for its context when loading the picture.
         */
        private View itemView;
        /**
         * Item currently shown. It is assigned first in bind, and the spinner setup methods and
         * listeners read it.
         */
        private ShoppingCartItem item;

        // set while views are being filled so spinner callbacks don't overwrite the item
        private boolean updatingViews;


        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bind(final ShoppingCartItem item) {
            // Must be stored before the spinner setup calls below, which read this.item.
            this.item = item;

            itemView.getResources();
            titleTextView.setText(item.getTitle());
            sizeTextView.setText(item.getSize());
            // Discount messages are joined with the system line separator, which is empty before
            // the first one. For example, ["A", "B"] becomes A, a line break, then B.
            StringBuilder sb = new StringBuilder();
            String separator = "";
            List<String> discountMessages = item.getDiscountMessages();
            // Both branches set the visibility explicitly, so a recycled row never keeps an
            // earlier item's messages on screen.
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

            // TextUtils.isEmpty is true for null and for the empty string. The height value and
            // its subtitle are hidden or shown together.
            if (TextUtils.isEmpty(item.getHeight())) {
                heightTextView.setVisibility(View.GONE);
                subTitleHeightTextView.setVisibility(View.GONE);
            } else {
                heightTextView.setVisibility(View.VISIBLE);
                subTitleHeightTextView.setVisibility(View.VISIBLE);
                heightTextView.setText(item.getHeight());
            }

            priceTextView.setText(item.getPriceStr());

            // Raised before the spinners are rebuilt, so any selection callback that arrives while
            // bind is running is ignored by the listeners.
            updatingViews = true;

            // Returnable item: the section can be toggled by the user, and the selectors replace
            // the hygiene warning.
            if (item.isReturnable()) {
                expandableLayout.setExpandable(true);
                expandableLayout.setCollapsable(true);
                selectCheckbox.setVisibility(View.VISIBLE);
                returnCount.setVisibility(View.VISIBLE);
                returnReason.setVisibility(View.VISIBLE);
                warnHygiene.setVisibility(View.GONE);
                // The spinners are rebuilt on every bind because their entries depend on the
                // item's quantity and stored selections.
                setupReturnCountSpinner();
                setupReturnReasonSpinner();

                // The section and checkbox are restored from the item's return flag without
                // animation, so a recycled row shows its final state at once.
                if (item.isReturn()) {
                    expandableLayout.expandWithoutAnimation();
                    selectCheckbox.setChecked(true);
                } else {
                    expandableLayout.collapseWithoutAnimation();
                    selectCheckbox.setChecked(false);
                }

                // The listener is replaced on each bind and captures this bind's item. Toggles
                // therefore always change the item now shown in the row.
                expandableLayout.setExpandableListener(new LcwExpandableLayout.ExpandableListener() {
                    @Override
                    public void onToggleStart(final boolean expanding) {
                        // The checkbox follows the toggle direction as soon as the toggle starts,
                        // before the animation ends.
                        selectCheckbox.setChecked(expanding);
                    }

                    @Override
                    public void onExpanded() {
                        // The item is marked for return only after expansion finishes.
                        // notifyDataSetChanged then rebinds every row from the model.
                        item.setReturn(true);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onCollapsed() {
                        // Collapsing resets count and reason to -1, meaning nothing chosen. The
                        // setup methods test for -1 to skip restoring a selection, so a
                        // re-expanded row starts fresh.
                        item.setReturnCountIndex(-1);
                        item.setReturnReasonIndex(-1);
                        item.setReturn(false);
                        notifyDataSetChanged();
                    }
                });

            } else {
                // Non-returnable item: the section is forced open and locked, and the listener is
                // removed so a previous item's listener cannot act on this row. The selectors are
                // hidden and the item's returnable message is shown instead.
                expandableLayout.expandWithoutAnimation();
                expandableLayout.setExpandable(false);
                expandableLayout.setCollapsable(false);
                expandableLayout.setExpandableListener(null);
                selectCheckbox.setVisibility(View.GONE);
                returnCount.setVisibility(View.GONE);
                returnReason.setVisibility(View.GONE);
                warnHygiene.setVisibility(View.VISIBLE);
                warnHygiene.setText(item.getReturnableMessage());
            }

            // Lowered once the selectors are filled, so later user choices are saved again.
            updatingViews = false;

            colorTextView.setText(item.getColor());

            // Loads the item's icon into the picture view through ImageLoader, using the row's
            // context.
            ImageLoader.loadImage(itemView.getContext(), item.getIcon(), pictureImageView);

        }

        private void setupReturnReasonSpinner() {
            // Names follow the order of returnReasons, so spinner position equals list index. For
            // example, with three reasons, picking the second stores reason index 1.
            String[] names = new String[returnReasons.size()];
            for (int i = 0; i < returnReasons.size(); i++) {
                names[i] = returnReasons.get(i).getReasonName();
            }

            // text_spinner styles the closed spinner and item_text_spinner_dropdown styles the
            // open list.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(OrderReturnItemsAdapter.this.inflater.getContext(), R.layout.text_spinner, names);
            adapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
            returnReason.setAdapter(adapter);

            // -1 means no reason chosen yet. In that case no selection is forced and the stored
            // index stays -1 until the user picks one.
            if (item.getReturnReasonIndex() != -1)
                returnReason.setSelection(item.getReturnReasonIndex());

            returnReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // -1 is AdapterView.INVALID_POSITION. The position is saved only outside bind,
                    // so restoring a selection never overwrites the model.
                    if (position != -1 && !updatingViews)
                        item.setReturnReasonIndex(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        }

        private void setupReturnCountSpinner() {
            // One entry per unit, labelled 1 to quantity. Index i means a count of i + 1; for
            // quantity 3 the entries are "1", "2", "3", and picking "2" stores index 1. A quantity
            // of 0 gives an empty spinner.
            String[] array = new String[item.getQuantity()];
            for (int i = 0; i < item.getQuantity(); i++) {
                array[i] = Integer.toString(i + 1);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(OrderReturnItemsAdapter.this.inflater.getContext(), R.layout.text_spinner, array);
            adapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
            returnCount.setAdapter(adapter);

            // A stored count index is restored only when one has been chosen; -1 leaves the
            // spinner's default.
            if (item.getReturnCountIndex() != -1)
                returnCount.setSelection(item.getReturnCountIndex());

            returnCount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner position is stored, not the count itself, so a reader must add 1
                    // to get the number of units.
                    if (position != -1 && !updatingViews)
                        item.setReturnCountIndex(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        }

    }
}
