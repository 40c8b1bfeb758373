/*
 * Hosts a WebFragment for a web link, started either from a clicked link event or from a deep link
 * built from URLs and a parameter. The event travels as a Parcelable extra and is read before
 * super.onCreate. It supplies both the fragment's input and the toolbar title.
 */
package com.belrator.android.ui.productdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.core.BaseActivity;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;

public class WebActivity extends BaseActivity {

    private WebLinkClickedEvent webLinkEvent;


    public static Intent createIntent(Context context, WebLinkClickedEvent webLinkClickedEvent) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("web.link.clicked.event.key", webLinkClickedEvent);

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds the same event from raw strings and also sets the deep-link flag. createIntent leaves
     * that flag absent, so it reads as false.
     */
    public static Intent createDeeplinkIntent(Context context, String browserUrl, String url, String deepLinkParam) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("web.link.clicked.event.key", new WebLinkClickedEvent(browserUrl, url, deepLinkParam));
        bundle.putBoolean("is.deeplink.enabled", true);

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLayoutType(5);

        webLinkEvent = getIntent().getExtras().getParcelable("web.link.clicked.event.key");

        super.onCreate(savedInstanceState);

        // A missing flag defaults to false, which is what intents from createIntent produce.
        isFromDeeplink = getIntent().getExtras().getBoolean("is.deeplink.enabled", false);

        // The fragment is added only when absent, so a recreated activity keeps the restored
        // WebFragment instead of stacking a second one.
        if (!isFragmentAdded(WebFragment.class.getSimpleName())) {
            FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), WebFragment.newInstance(webLinkEvent, isFromDeeplink));
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbarLogo.setVisibility(View.GONE);
        toolbar.setNavigationIcon(ListUtils.getNavigationIcon(isFromDeeplink));

        // The title comes from the event that onCreate read, so this relies on webLinkEvent
        // already being set.
        toolbarTitle.setText(webLinkEvent.getTitle());
        hasBackNavigation = true;
    }
}
