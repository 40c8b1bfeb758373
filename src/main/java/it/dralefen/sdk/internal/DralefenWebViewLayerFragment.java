/*
 * Hosts the web view as the result detail layer and loads each URL its view model publishes while
 * the fragment is resumed. The observer is added in onResume and removed in onPause, and the view
 * is found in onViewCreated before either runs. Back presses go to the web history first. Page
 * titles and share taps arrive through the view's listener; titles go on to the layer host, and
 * share taps open a system share chooser.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;

/**
 * Shows a result detail page in DralefenWebView and sends the page title and share actions to the
 * layer host.
 */
public class DralefenWebViewLayerFragment extends DralefenBaseLayerFragment implements DralefenWebViewListener {

    private DralefenWebView webView;
    /**
     * The observer dereferences webView, so it is attached only in onResume, after onViewCreated
     * has set the field.
     */
    private DralefenViewModelObserver<String> urlObserver = new DralefenViewModelObserver<String>() {
        @Override
        public void onChanged(String url) {
            loadUrl(url);
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Clears the host's title while attaching. The page title arrives later through
        // onPageTitleLoaded.
        if (layerListener != null) {
            layerListener.onTitleUpdate(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dralefen_web_view_layer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (DralefenWebView) view.findViewById(R.id.dralefenWebViewLayer_dralefenWebView);
        webView.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a DralefenWebViewLayerViewModel provides a URL. With any other view model the page
        // stays empty.
        if (viewModel instanceof DralefenWebViewLayerViewModel) {
            ((DralefenWebViewLayerViewModel) viewModel).getUrl().addObserver(urlObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel instanceof DralefenWebViewLayerViewModel) {
            ((DralefenWebViewLayerViewModel) viewModel).getUrl().removeObserver(urlObserver);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when the web view has no history, leaving the back press to the host.
        return webView.onBackPressed();
    }

    @Override
    public String getLayerId() {
        return "dralefen.layer.default.result_detail";
    }

    @Override
    public void onPageTitleLoaded(String title) {
        if (layerListener != null) {
            layerListener.onTitleUpdate(title);
        }
    }

    @Override
    public void onShareUrlClick(String url) {
        // Without an activity there is nothing to start the chooser from, so the share is dropped.
        // Otherwise the URL is sent as plain text.
        if (getActivity() == null) return;
        ShareCompat.IntentBuilder
                .from(getActivity())
                .setText((CharSequence) url)
                .setType("text/plain")
                .startChooser();
    }
}
