/*
 * Shows a web page inside a fragment, with back, forward and refresh buttons. newInstance puts the
 * link event and the deeplink flag into the arguments. onViewCreated reads them back, turns on
 * JavaScript, installs PageClient and loads the event's URL, which is also returned as the screen
 * title. PageClient shows a cancellable loading dialog as each page starts. When the page
 * finishes, it hides the dialog and enables the back and forward buttons to match the web view's
 * history.
 */
package com.belrator.android.ui.productdetails;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.utils.ListUtils;

public class WebFragment extends BaseFragment {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.web_back)
    ImageView backButton;
    @BindView(R.id.web_forward)
    ImageView forwardButton;

    /**
     * Read from the arguments in onViewCreated: its URL is loaded, and its title goes into the
     * toolbar config.
     */
    private WebLinkClickedEvent linkEvent;
    private String url;
    private boolean deeplinkEnabled = false;

    /**
     * The keys here must match the ones read in onViewCreated. putBoolean unboxes deeplinkEnabled,
     * so passing null throws a NullPointerException.
     */
    public static WebFragment newInstance(WebLinkClickedEvent linkEvent, Boolean deeplinkEnabled) {
        Bundle args = new Bundle();
        args.putParcelable("web.link.clicked.event.key", linkEvent);
        args.putBoolean("is.deeplink.enabled", deeplinkEnabled);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_web;
    }

    @Override
    public String getTitleFor(ScreenInfo screenInfo) {
        // Null until onViewCreated has run, because url is assigned only there.
        return url;
    }

    @Override
    protected ToolbarConfig buildActionEvent() {
        // Dereferences linkEvent, which is assigned only in onViewCreated, so calling this earlier
        // throws a NullPointerException.
        return ToolbarConfig.create(getActivity().hashCode(),
                ListUtils.isTrue(deeplinkEnabled),
                linkEvent.getTitle());
    }

    @Override
    protected void onViewCreated(LayoutInflater inflater, View view) {

        setHasOptionsMenu(true);

        // The arguments are read before url or linkEvent is used below. A missing flag defaults to
        // false.
        deeplinkEnabled = getArguments().getBoolean("is.deeplink.enabled", false);
        linkEvent = getArguments().getParcelable("web.link.clicked.event.key");

        url = linkEvent.getUrl();
        webview.setWebViewClient(new PageClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        c_2.a(webview);
        webview.loadUrl(url);
    }

    @OnClick({R.id.web_back, R.id.web_forward, R.id.web_refresh})
    public void onClick(View view) {
        // Back and forward act only when the history allows it, so a tap at either end of the
        // history does nothing. Refresh always reloads.
        switch (view.getId()) {
            case R.id.web_back:
                if (webview.canGoBack())
                    webview.goBack();
                break;
            case R.id.web_forward:
                if (webview.canGoForward())
                    webview.goForward();
                break;
            case R.id.web_refresh:
                webview.reload();
                break;
        }
    }

    private class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Page callbacks can arrive after the host activity is gone or finishing. In that case
            // no dialog is shown.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // cancelling the loading dialog leaves the screen
            showLoading(true,
                    di -> goBack(di),
                    null);
        }

        /**
         * The dialog argument is unused. Leaving goes through the activity's normal back handling.
         */
        private void goBack(DialogInterface di) {
            getActivity().onBackPressed();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            c_2.a(this, view, url);
            super.onPageFinished(view, url);
            // The same guard as in onPageStarted, so hideLoading and the button updates are
            // skipped once the activity is gone.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            hideLoading();
            // The binding's unbind sets webview to null, so callbacks that arrive after that are
            // skipped. The states are refreshed after every finished load, so they follow links
            // followed inside the page.
            if (webview != null) {
                backButton.setEnabled(webview.canGoBack());
                forwardButton.setEnabled(webview.canGoForward());
            }
        }
    }

}
