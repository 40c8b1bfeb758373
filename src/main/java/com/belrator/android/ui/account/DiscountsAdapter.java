/*
 * Lists discount coupons as cards in a RecyclerView. The adapter keeps the coupon list and creates
 * a CouponViewHolder for each item_discount row; onBindViewHolder is not overridden, so rows are
 * bound through BaseRecyclerAdapter using getItem. Each bind fills in the dates, code and title.
 * It then derives an end-date heading and a coloured status line from the days left and the coupon
 * status, and finally shows or hides the order-number and max-amount rows.
 */
package com.belrator.android.ui.account;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.models.Coupon;
import com.belrator.android.utils.DateFormatter;

import java.text.ParseException;
import java.util.List;

public class DiscountsAdapter extends BaseRecyclerAdapter {

    private List<Coupon> coupons;
    private LayoutInflater inflater;

    public DiscountsAdapter(Context context, List<Coupon> coupons) {
        inflater = LayoutInflater.from(context);
        this.coupons = coupons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent, viewType);
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    public BaseViewHolder createCouponViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_discount, parent, false);
        return new CouponViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Replaces the list without notifying; the caller then calls notifyDataSetChanged, as
     * DiscountsFragment does.
     */
    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    static class CouponViewHolder extends BaseViewHolder<Coupon> {


        @BindView(R.id.item_discount_start_date_text_view)
        TextView startDateTextView;

        @BindView(R.id.item_discount_code_text_view)
        TextView discountCodeTextView;

        @BindView(R.id.item_discount_title_text_view)
        TextView titleTextView;

        @BindView(R.id.item_discount_desc_text_view)
        TextView descTextView;

        @BindView(R.id.item_discount_end_date_title_text_view)
        TextView endDateTitleTextView;

        @BindView(R.id.item_discount_end_date_text_view)
        TextView endDateTextView;

        @BindView(R.id.item_discount_order_no_text_view)
        TextView oderNoTextView;

        @BindView(R.id.item_discount_max_amount_text_view)
        TextView maxAmountTextView;

        @BindView(R.id.item_discount_order_no_table_row)
        TableRow orderNoTableRow;

        @BindView(R.id.item_discount_max_amount_table_row)
        TableRow maxAmountTableRow;

        @BindView(R.id.item_discount_card_view)
        CardView itemDiscountCardView;

        private View rootView;



        public CouponViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }

        @Override
        public void bind(Coupon coupon) {
            // Strings and colours below are resolved through the context of the bound views.
            Context context = endDateTitleTextView.getContext();
            // Spaces are stripped from both dates before display, so the start and end dates must
            // be non-null.
            startDateTextView.setText(coupon.getStartDate().replace(" ", ""));
            discountCodeTextView.setText(coupon.getCouponCode());
            endDateTextView.setText(coupon.getEndDate().replace(" ", ""));
            // An empty title leaves whatever text the recycled view last showed.
            if (!TextUtils.isEmpty(coupon.getTitle()))
                titleTextView.setText(coupon.getTitle());

            try {
                // If parsing throws ParseException, the end-date title falls back to the plain grey
                // title and the description is cleared. The order-number and max-amount rows
                // below are outside the try and still update.
                int dateDifference = DateFormatter.daysUntil(coupon.getEndDate());
                // A coupon ending today still counts as one remaining day
                if (dateDifference==0){
                    dateDifference=dateDifference+1;
                }
                String couponsStatus = coupon.getCouponStatus();

                // A red countdown heading appears only for 1 to 7 days left on a coupon that is
                // not exhausted. For example, 3 days shows the formatted count in red, while 8
                // days or a negative value gets the plain grey heading. The status is compared
                // against localized string resources, so it must match their text.
                if (dateDifference <= 7 && dateDifference > 0 && !couponsStatus.equals(context.getString(R.string.txt_item_exhausted))) {
                    endDateTitleTextView.setText(String.format(context.getString(R.string.txt_discount_end_date_format), dateDifference));
                    endDateTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.c_d0011b));
                } else {
                    endDateTitleTextView.setText(context.getString(R.string.txt_discount_end_date));
                    endDateTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.c_494949));
                }


                // An empty status clears the description. Otherwise the amount, or the percentage
                // when the amount is empty, gets a suffix and a colour. Exhausted appends the used
                // text in light grey. Active appends the active text in green when the day count
                // is zero or more, and the expired text in red when it is negative. Any other
                // status shows the bare amount in the view's current colour.
                if (!TextUtils.isEmpty(couponsStatus)) {

                    String amount = coupon.getAmount();
                    if (TextUtils.isEmpty(amount)){
                        amount = coupon.getPercentage() ;
                    }
                    if (couponsStatus.equals(context.getString(R.string.txt_item_exhausted))) {
                        amount = amount + context.getString(R.string.txt_discount_used);
                        descTextView.setTextColor(ContextCompat.getColor(context, R.color.c_afb3b8));

                    } else if (TextUtils.equals(couponsStatus, context.getString(R.string.txt_active))) {
                        // Because 0 was raised to 1 above, dateDifference here is negative only
                        // when daysUntil returned a negative count.
                        if (dateDifference >= 0) {
                            amount = amount + context.getString(R.string.txt_discount_active);
                            descTextView.setTextColor(ContextCompat.getColor(context, R.color.c_1e9d00));
                        } else {
                            amount = amount + context.getString(R.string.txt_discount_expired);
                            descTextView.setTextColor(ContextCompat.getColor(context, R.color.c_d0011b));
                        }
                    }

                    descTextView.setText(amount);
                } else
                    descTextView.setText("");
            } catch (ParseException ignored) {
                endDateTitleTextView.setText(context.getString(R.string.txt_discount_end_date));
                endDateTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.c_494949));
                descTextView.setText("");
            }


            // Both optional rows are set to visible or gone on every bind, so a recycled card
            // never keeps another coupon's row state.
            if (!TextUtils.isEmpty(coupon.getOrderId())) {
                oderNoTextView.setText(coupon.getOrderId());
                orderNoTableRow.setVisibility(View.VISIBLE);
            } else {
                orderNoTableRow.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(coupon.getMaxAmount())) {
                maxAmountTextView.setText(coupon.getMaxAmount());
                maxAmountTableRow.setVisibility(View.VISIBLE);
            } else {
                maxAmountTableRow.setVisibility(View.GONE);
            }


        }

    }

}
