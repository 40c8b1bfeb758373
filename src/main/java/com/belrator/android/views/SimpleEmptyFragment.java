/*
 * Shows an empty state: a message, an optional button and, in the image variant, a title and an
 * image, all configured through the arguments bundle. newInstance stores the texts under fixed
 * keys, and onCreateView copies them into fields before delegating to the base class. The
 * overrides read those fields to choose the layout, the toolbar and the view contents. A button
 * tap posts an EmptyButtonClickEvent, and a toolbar title equal to the addresses string adds a
 * menu item that opens NewAddressActivity.
 */
package com.belrator.android.views;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.EmptyButtonClickEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.ui.address.NewAddressActivity;
import com.belrator.android.utils.AnalyticsTracker;

public class SimpleEmptyFragment extends BaseFragment {


    //region internal fields
    @BindView(R.id.empty_message_text_view)
    TextView emptyMessageTextView;
    @BindView(R.id.empty_button)
    LcwButton emptyButton;
    @BindView(R.id.empty_image_view)
    ImageView imageView;
    @BindView(R.id.empty_title_text_view)
    TextView emptyTitleTextView;
    /**
     * Filled from the arguments in onCreateView; the initial empty strings are replaced, by null
     * for any key the chosen factory did not set.
     */
    private String toolbarTitle = "";
    private String contentMessage = "";
    private String contentTitle = "";
    private String buttonMessage = "";
    /**
     * Read with getInt, so it is 0 when the three-argument factory was used.
     */
    private Integer imageResId;
    private int emptyTextColor;
    /**
     * Records whether setEmptyTextColor was called, because any int, 0 included, is a valid colour
     * and cannot itself mean unset.
     */
    private boolean hasEmptyTextColor = false;
    //endregion

    //region setup
    public static SimpleEmptyFragment newInstance(String toolbarTitle, String contentMessage, String buttonMessage) {
        Bundle args = new Bundle();
        args.putString("key.empty.toolbar.title", toolbarTitle);
        args.putString("key.empty.content.message", contentMessage);
        args.putString("key.empty.button.message", buttonMessage);

        SimpleEmptyFragment fragment = new SimpleEmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the image id and the title to the bundle built by the other factory; a non-null title
     * selects the image layout.
     */
    public static SimpleEmptyFragment newInstance(String toolbarTitle, String contentTitle, String contentText, String buttonMessage, int imageResId) {
        SimpleEmptyFragment fragment = newInstance(toolbarTitle, contentText, buttonMessage);
        Bundle arguments = fragment.getArguments();
        arguments.putInt("key.empty.res.id", imageResId);
        arguments.putString("key.empty.content.title", contentTitle);
        return fragment;
    }
    //endregion

    //region setup - UI related
    @Override
    protected ToolbarConfig getToolbarConfig() {

        // An empty or null title gives no toolbar config. The addresses title adds the add menu,
        // and any other title gets only the back icon and the title.
        if (TextUtils.isEmpty(toolbarTitle)) {
            return null;
        } else if (TextUtils.equals(toolbarTitle, getString(R.string.txt_addresses))) {
            return ToolbarConfig.create(getActivity().hashCode()
                    , R.drawable.icon_geri
                    , R.menu.menu_add
                    , getString(R.string.txt_addresses));
        } else {
            return ToolbarConfig.create(getActivity().hashCode()
                    , R.drawable.icon_geri
                    , toolbarTitle);

        }

    }

    @Override
    public String getScreenName(BaseFragment.ScreenInfo screenInfo) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The layout depends on contentTitle, so this must run after onCreateView has read the
        // arguments; a null title selects the plain layout.
        return (contentTitle!=null) ? R.layout.fragment_simple_empty_with_image : R.layout.fragment_simple_empty;
    }
    //endregion

    //region setup - lifecycle methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Arguments are read before super.onCreateView so that the fields already hold them while
        // the base class runs.
        toolbarTitle = getArguments().getString("key.empty.toolbar.title");
        contentMessage = getArguments().getString("key.empty.content.message");
        contentTitle = getArguments().getString("key.empty.content.title");
        buttonMessage = getArguments().getString("key.empty.button.message");
        imageResId = getArguments().getInt("key.empty.res.id");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews(LayoutInflater inflater, View v) {
        // The button's visibility changes here only when there is button text; otherwise it stays
        // as the layout defines it.
        if (!TextUtils.isEmpty(buttonMessage)) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setText(buttonMessage);
        }
        emptyMessageTextView.setText(contentMessage);
        // The custom colour applies only if setEmptyTextColor was called before the views were
        // initialised.
        if (hasEmptyTextColor){
            emptyMessageTextView.setTextColor(emptyTextColor);
        }
        // The image and title views exist only in the image layout, and the binding leaves them
        // null otherwise, so these checks skip them in the plain layout.
        if (imageView!=null){
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(),imageResId));
            imageView.setVisibility(View.VISIBLE);
        }
        if (emptyTitleTextView !=null ){
            emptyTitleTextView.setText(contentTitle);
            emptyTitleTextView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.empty_button)
    public void onClick(View v) {
        if (v.getId() == R.id.empty_button) {
            postEvent(new EmptyButtonClickEvent());
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item is handled only on the addresses screen. It logs an analytics event, starts
        // NewAddressActivity for a result with request code 2, and returns false. Any other item
        // goes to the base class.
        if (item.getItemId() == R.id.add_address && TextUtils.equals(toolbarTitle, getString(R.string.txt_addresses))) {
            AnalyticsTracker.trackEvent(getActivity(), "adreslerim", "address-ekle", "address-ekle");
            getActivity().startActivityForResult
                    (NewAddressActivity.createIntent(getActivity(), false), 2);
            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void setEmptyTextColor(int emptyTextColor) {
        this.emptyTextColor = emptyTextColor;
        hasEmptyTextColor = true;
    }
    //endregion


}
