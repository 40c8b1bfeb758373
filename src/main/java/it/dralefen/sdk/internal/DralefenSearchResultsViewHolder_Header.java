/*
 * Renders the header row: the search image plus a row of tag chips, each inflated from a layout
 * and tinted with the theme's accent color, on the theme's secondary background.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.dralefen.sdk.R;

import java.util.List;

class DralefenSearchResultsViewHolder_Header extends DralefenSearchResultsViewHolder_Base {

    private ImageView imageView;
    private LinearLayout tagContainer;
    private ViewGroup container;

    DralefenSearchResultsViewHolder_Header(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.dralefenSearchResultsListItemHeader_imageView);
        tagContainer = itemView.findViewById(R.id.dralefenSearchResultsListItemHeader_viewGroup_tagContainer);
        container = itemView.findViewById(R.id.dralefenSearchResultsListItemHeader_viewGroup_container);
    }

    @Override
    void bind(DralefenSearchResultModel_Base model) {
        if(model instanceof DralefenSearchResultModel_Header) {
            DralefenSearchResultModel_Header headerModel = (DralefenSearchResultModel_Header) model;

            Bitmap bitmap = headerModel.getBitmap();
            // A null bitmap leaves whatever image the view already shows.
            if(bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }

            List<String> tags = headerModel.getTags();
            // A null list keeps the existing chips; a non-null list is rebuilt from scratch, and
            // removeAllViews stops chips from doubling up on rebind.
            if(tags != null) {
                tagContainer.removeAllViews();
                for(String s : tags) {
                    if(s == null) {
                        continue;
                    }

                    View tagView = createTagView(s);
                    tagContainer.addView(tagView);
                }
            }

            // An empty or all-null tag list hides the tag row entirely.
            tagContainer.setVisibility(tagContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            container.setBackgroundColor(theme.getSecondaryBackgroundColor());
        }
    }

    private View createTagView(String label) {
        LayoutInflater inflater = LayoutInflater.from(tagContainer.getContext());
        // Inflated without a parent, so layout attributes on the root of the tag layout are
        // ignored and addView applies default layout params.
        View tagView = inflater.inflate(R.layout.dralefen_tag_view, null);

        TextView textView = tagView.findViewById(R.id.dralefenTag_textView);
        textView.setText(label);
        // SRC_IN keeps the background's shape and replaces its colors with the accent color.
        textView.getBackground().setColorFilter(theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);

        return tagView;
    }

}
