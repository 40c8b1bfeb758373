/*
 * Binds one result card of a results row. It starts a background image download, fills the
 * description, name and price, and styles the card as selected or not. A selected card gets white
 * text and an accent-tinted background drawable; an unselected one uses the theme foreground
 * colour on a transparent background. The container's tag holds the item itself, not an id, so the
 * click listener can read the whole item from the tapped view.
 */
package it.dralefen.sdk.internal;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;

class DralefenBatchCaptureResultItemViewHolder extends RecyclerView.ViewHolder {

    private View.OnClickListener clickListener;
    private ViewGroup container;
    private TextView priceText;
    private TextView nameText;
    private TextView descriptionText;
    private DralefenRoundedRectImageView image;
    private DownloadImageTask imageTask;
    private DralefenThemeImpl theme;

    DralefenBatchCaptureResultItemViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);

        this.clickListener = clickListener;
        image = (DralefenRoundedRectImageView) itemView.findViewById(R.id.dralefenBatchCaptureResultItem_imageView);
        descriptionText = (TextView) itemView.findViewById(R.id.dralefenBatchCaptureResultItem_textView_description);
        nameText = (TextView) itemView.findViewById(R.id.dralefenBatchCaptureResultItem_textView_name);
        priceText = (TextView) itemView.findViewById(R.id.dralefenBatchCaptureResultItem_textView_price);
        container = (ViewGroup) itemView.findViewById(R.id.dralefenBatchCaptureResultItem_viewGroup_container);
        theme = (DralefenThemeImpl) SharedInstanceManager.getInstance(itemView.getContext()).getDralefenTheme();
    }

    void bind(DralefenMappedSearchResultItem item, boolean selected) {

        if (item == null) {

            return;
        }

        // Holders are recycled, so the previous item's download is cancelled and its reference
        // dropped before this item's download starts.
        if (imageTask != null) {

            imageTask.cancel(true);
            imageTask = null;
        }
        image.setImageBitmap(null);
        imageTask = new DownloadImageTask(image, item.getImageUrl());
        imageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Null fields become empty strings, so a recycled card does not keep the previous item's
        // text.
        descriptionText.setText(item.getDescription() != null ? item.getDescription() : "");
        nameText.setText(item.getName() != null ? item.getName() : "");
        priceText.setText(item.getPrice() != null ? item.getPrice() : "");
        descriptionText.setTextColor(selected ? Color.WHITE : theme.getPrimaryForegroundColor());
        nameText.setTextColor(selected ? Color.WHITE : theme.getPrimaryForegroundColor());
        priceText.setTextColor(!selected ? theme.getPrimaryForegroundColor() : Color.WHITE);
        // The background resource is replaced on every bind, so the tint applied below for a
        // selected card does not carry over to an unselected one.
        container.setBackgroundResource(selected ? R.drawable.dralefen_shape_batch_capture_result_selected_bg : android.R.color.transparent);
        if (selected) {
            container.getBackground().setColorFilter(theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);
        }
        container.setTag(item);
        c_2.a(container, clickListener);
    }

}
