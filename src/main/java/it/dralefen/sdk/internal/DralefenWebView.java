/*
 * Wraps a WebView in a compound view with a themed progress bar and back, forward, reload and
 * share controls. Every constructor inflates the layout and reads the shared theme.
 * onFinishInflate then finds the child views, tints the progress bar with that theme and wires the
 * controls and WebView callbacks; until it runs, loadUrl and onBackPressed do nothing. Page
 * progress shows the bar and page completion hides it. The listener receives page titles and share
 * requests carrying the current URL.
 */
package it.dralefen.sdk.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;

public class DralefenWebView extends LinearLayout {

    private ProgressBar progressBar;
    private ViewGroup back;
    private ViewGroup forward;
    private ViewGroup reload;
    private ViewGroup share;
    private DralefenWebViewListener listener;
    private WebView webView;
    private DralefenThemeImpl theme;
    private String url;

    public DralefenWebView(Context context) {
        super(context);
        inflateLayout();
    }

    public DralefenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public DralefenWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    @TargetApi(21)
    public DralefenWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressBar = (ProgressBar) findViewById(R.id.dralefenWebView_progressBar);
        back = (ViewGroup) findViewById(R.id.dralefenWebView_viewGroup_back);
        forward = (ViewGroup) findViewById(R.id.dralefenWebView_viewGroup_forward);
        reload = (ViewGroup) findViewById(R.id.dralefenWebView_viewGroup_reload);
        share = (ViewGroup) findViewById(R.id.dralefenWebView_viewGroup_share);
        webView = (WebView) findViewById(R.id.dralefenWebView_webView);

        // JavaScript is enabled for every page loaded in this view.
        webView.getSettings().setJavaScriptEnabled(true);

        // Layer 1 of the progress drawable is tinted with the accent color. SRC_IN keeps the
        // layer's shape and replaces its color.
        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        Drawable progressDrawable = layerDrawable.getDrawable(1);
        progressDrawable.setColorFilter(theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);

        bindControls();
        bindWebViewCallbacks();
    }

    /**
     * Ignores calls made before the WebView is found, empty URLs and the URL requested last, so a
     * repeated call does not reload the page. The stored URL is the last one requested, not where
     * the user has navigated since.
     */
    public void loadUrl(String url) {
        if (webView == null) return;
        if (TextUtils.isEmpty(url)) return;
        if (url.equals(this.url)) return;
        this.url = url;
        c_2.a(webView);
        webView.loadUrl(url);
    }

    /**
     * Returns true only when web history was consumed, leaving the back press to the caller
     * otherwise.
     */
    public boolean onBackPressed() {
        if (webView == null) return false;
        if (!webView.canGoBack()) return false;

        webView.goBack();
        return true;
    }

    public void setListener(DralefenWebViewListener listener) {
        this.listener = listener;
    }

    /**
     * Runs from every constructor, so theme is set before onFinishInflate uses it for the tint.
     */
    private void inflateLayout() {
        inflate(getContext(), R.layout.dralefen_web_view, this);

        theme = (DralefenThemeImpl) SharedInstanceManager.getInstance(getContext()).getDralefenTheme();
    }

    /**
     * Back and forward check the history first, so taps with nowhere to go are ignored. Share
     * passes the WebView's current URL, which can differ from the one given to loadUrl.
     */
    private void bindControls() {
        c_2.a(back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
        c_2.a(forward, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });
        c_2.a(reload, new OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        c_2.a(share, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareUrlClick(webView.getUrl());
                }
            }
        });
    }

    private void bindWebViewCallbacks() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden on page finish and shown again by the first progress report of
                // the next load.
                if (progressBar.getVisibility() != VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                c_2.a(this, view, url);
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onPageTitleLoaded(view.getTitle());
                }
            }
        });
    }
}
