/*
 * Adapts a list of shopping cart items into rows, one ShoppingCartItemViewHolder per item. The
 * swipeEnabled flag given at construction picks the row layout when holders are created. It is
 * also copied into each holder before the base adapter's bindViewHolder runs. In the holder's
 * bind, that flag decides which views are filled and which views are handed to c_2.a. The holder's
 * onClick turns delete, whole-item and counter taps into OrderItemActionEvent posts on
 * AppEventBus, each carrying the row's item.
 */
package com.belrator.android.ui.basket;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.c_2;
import com.daimajia.swipe.SwipeLayout;
import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.core.AppEventBus;
import com.belrator.android.events.OrderItemActionEvent;
import com.belrator.android.models.ShoppingCartItem;
import com.belrator.android.utils.ImageUtils;
import com.belrator.android.utils.ListUtils;

import java.util.List;

public class BasketAdapter extends BaseRecyclerAdapter {

	/**
	 * Backing list. getItem and getItemCount read it directly, so it must not be null while the
	 * list is shown. setItems only replaces the reference.
	 */
	private List<ShoppingCartItem> items;
	/**
	 * Fixed for the adapter's lifetime. It chooses between the item_basket and
	 * item_basket_no_swipe layouts and is pushed into every holder on bind.
	 */
	private boolean swipeEnabled;
	private LayoutInflater inflater;

	public BasketAdapter(Context context, List<ShoppingCartItem> items, boolean swipeEnabled) {

		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.swipeEnabled = swipeEnabled;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		bindViewHolder(holder, position);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return createItemViewHolder(viewGroup, viewType);
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The layout depends only on swipeEnabled and not on viewType, so every row of one adapter
	 * uses the same layout.
	 */
	public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
		if (swipeEnabled) {
			return new ShoppingCartItemViewHolder(inflater.inflate(R.layout.item_basket, viewGroup, false));
		}
		return new ShoppingCartItemViewHolder(inflater.inflate(R.layout.item_basket_no_swipe, viewGroup, false));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void setItems(List<ShoppingCartItem> items) {
		this.items = items;
	}

	/**
	 * The flag is written into the holder before the base bind runs, so the holder's bind sees the
	 * adapter's setting. The cast assumes each holder came from createItemViewHolder.
	 */
	@Override
	public void bindViewHolder(BaseViewHolder holder, int position) {
		((ShoppingCartItemViewHolder) holder).swipeEnabled = swipeEnabled;
		super.bindViewHolder(holder, position);
	}

	/**
	 * One cart row. Its annotated fields are filled by the view binding, and the optional ones are
	 * null when the no-swipe layout lacks them. It is its own click handler, and each event it
	 * posts carries the item saved in bind.
	 */
	static class ShoppingCartItemViewHolder extends BaseViewHolder<ShoppingCartItem> implements View.OnClickListener {

		@BindView(R.id.item_basket)
		LinearLayout basketItem;
		@BindView(R.id.item_basket_pic_image_view)
		ImageView pictureImageView;
		@BindView(R.id.item_basket_title_text_view)
		TextView titleTextView;
		@BindView(R.id.item_basket_color_image_view)
		ImageView colorImageView;
		@BindView(R.id.item_basket_color_text_view)
		TextView colorTextView;
		@BindView(R.id.item_basket_size_text_view)
		TextView sizeTextView;
		@BindView(R.id.item_basket_subtitle_height)
		TextView subTitleHeightTextView;
		@BindView(R.id.item_basket_height_text_view)
		TextView heightTextView;
		@BindView(R.id.item_basket_price_text_view)
		TextView priceTextView;
		@BindView(R.id.item_basket_counter_text_view)
		TextView counterTextView;
		@BindView(R.id.item_basket_counter_wrapper_linear_layout)
		LinearLayout counterWrapperLinearLayout;
		@BindView(R.id.item_basket_hiden_brand_text_view)
		TextView hidenBrandTextView;
		@BindView(R.id.item_basket_hiden_item_code_text_view)
		TextView hideItemCodeTextView;
		@BindView(R.id.item_basket_hiden_item_price_text_view)
		TextView hidenPriceTextView;
		@BindView(R.id.item_basket_hiden_delete_linear_layout)
		LinearLayout hidenDeleteItemLinearLayout;
		@BindView(R.id.item_basket_swipe_layout)
		SwipeLayout swipeLayout;
		@BindView(R.id.item_basket_discount_message_text_view)
		TextView discuntMessageTextView;

		@BindView(R.id.item_basket_delete_image_view)
		ImageView item_basket_delete_image_view;

		/**
		 * Overwritten by the adapter on every bind. It decides which views and lookups the swipe
		 * branch uses.
		 */
		private boolean swipeEnabled;
		private View itemView;
		/**
		 * Last item bound to this row. onClick sends it, so a recycled holder reports its current
		 * item, not an earlier one.
		 */
		private ShoppingCartItem item;

		ShoppingCartItemViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
		}

		@Override
		public void bind(ShoppingCartItem item) {

			this.item = item;
			Resources resources = itemView.getResources();

			// basketItem is optional, so it is only used when the layout has it. The long-press
			// listener is added only in swipe mode.
			if (basketItem != null) {
				c_2.a(basketItem, this);
				if (swipeEnabled) {
					basketItem.setOnLongClickListener(view -> onItemLongClick(view));
				}
			}

			// counterWrapperLinearLayout is a required view, so it is passed to c_2.a in both
			// layouts without a null check.
			c_2.a(this.counterWrapperLinearLayout, this);

			titleTextView.setText(item.getTitle());
			sizeTextView.setText(item.getSize());
			String prefix = "";
			StringBuilder msgs = new StringBuilder();
			List<String> messages = item.getDiscountMessages();

			// Messages are joined one per line. For ["10% off", "Free shipping"] the text becomes
			// "10% off", a line separator, then "Free shipping", with no trailing separator. When
			// ListUtils.isEmpty reports no messages, the view is hidden instead.
			if (!ListUtils.isEmpty(messages)) {
				for(String msg : messages) {
					msgs.append(prefix);
					// Assigned only after the first append, so the separator goes before the
					// second and every later message, never before the first.
					prefix =  System.getProperty("line.separator");
					msgs.append(msg);
				}

				discuntMessageTextView.setText(msgs);

				discuntMessageTextView.setVisibility(View.VISIBLE);
			} else {
				discuntMessageTextView.setVisibility(View.GONE);
			}

			// The height value and its subtitle are shown or hidden together. TextUtils.isEmpty
			// treats both null and empty text as no height.
			if (TextUtils.isEmpty(item.getHeight())) {
				heightTextView.setVisibility(View.GONE);
				subTitleHeightTextView.setVisibility(View.GONE);
			} else {
				heightTextView.setVisibility(View.VISIBLE);
				subTitleHeightTextView.setVisibility(View.VISIBLE);
				heightTextView.setText(item.getHeight());
			}

			priceTextView.setText(item.getPriceStr());
			counterTextView.setText(String.valueOf(item.getQuantity()));

			// In swipe mode the delete icon and the hidden delete panel go to c_2.a with this
			// holder. The colour icon is loaded as an image. The hidden code and unit price lines
			// are built from string resources that take the value as a format argument.
			if (swipeEnabled) {

				c_2.a(item_basket_delete_image_view, this);
				c_2.a(this.hidenDeleteItemLinearLayout, this);

				ImageUtils.loadImage(itemView.getContext(),item.getImage(),pictureImageView);
				ImageUtils.loadImage(itemView.getContext(),item.getIcon(),colorImageView);
				hidenBrandTextView.setText(item.getBrand());
				hideItemCodeTextView.setText(resources.getString(R.string.txt_hidden_item_code, item.getModelCode()));
				hidenPriceTextView.setText(resources.getString(R.string.txt_hidden_item_price, item.getUnitPriceStr()));

			} else {
				colorTextView.setText(item.getColor());
				// This layout has no colour image; the colour shows as text and the picture view
				// shows the product image.
				ImageUtils.loadImage(itemView.getContext(),item.getImage(),pictureImageView);
			}
		}

		// A long press on the item reveals the swipe actions
		private boolean onItemLongClick(View view) {
			// Only the whole-item view opens the swipe layout and consumes the long press. Any
			// other id returns false, so the press is passed on.
			if (view.getId() == R.id.item_basket) {
				swipeLayout.a(true);
				return true;
			}
			return false;
		}

		@Override
		public void onClick(View view) {
			// Both delete views post DELETE_ITEM. Any id without a case does nothing.
			switch (view.getId()) {
				case R.id.item_basket_delete_image_view:
				case R.id.item_basket_hiden_delete_linear_layout:
					AppEventBus.post(new OrderItemActionEvent(OrderItemActionEvent.Action.DELETE_ITEM, item));
					break;
				case R.id.item_basket:
					AppEventBus.post(new OrderItemActionEvent(OrderItemActionEvent.Action.WHOLE_ITEM, item));
					break;
				case R.id.item_basket_counter_wrapper_linear_layout:
					AppEventBus.post(new OrderItemActionEvent(OrderItemActionEvent.Action.UPDATE_COUNTER, item));
					break;
			}
		}
	}

}
