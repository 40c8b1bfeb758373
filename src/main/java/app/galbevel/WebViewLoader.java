/*
 * Runs one of two UI updates on a GalbeVelDialogFragment as a two-argument Kotlin suspend lambda.
 * Mode 0 sets up the fragment's WebView and loads the URL held in a GalbeVelState. Any other mode
 * copies button and title text from a GalbeVelViewState. invoke(state, continuation) first calls
 * create, which builds a fresh loader for the same fragment and stores the state in value. It then
 * runs invokeSuspend on that copy right away. No branch suspends, so each call finishes
 * synchronously and returns Unit.
 */
package app.galbevel;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.codec.DefaultMediaCallbacks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class WebViewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the state passed to create; invokeSuspend casts it by mode, so it must be set before
     * invokeSuspend runs.
     */
    public Object value;
    public final int mode;
    public final GalbeVelDialogFragment fragment;

    /**
     * Arity 2 matches invoke's (state, continuation) pair.
     */
    public WebViewLoader(int mode, GalbeVelDialogFragment fragment, Continuation completion) {
        super(2, completion);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Any mode other than 0 becomes 1 in the copy. For example, mode 5 yields a loader with
        // mode 1, which still takes the default branches.
        switch (mode) {
            case 0: {
                WebViewLoader loader = new WebViewLoader(0, fragment, completion);
                loader.value = value;
                return loader;
            }
            default: {
                WebViewLoader loader = new WebViewLoader(1, fragment, completion);
                loader.value = value;
                return loader;
            }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0: {
                // For mode 0, o must be a GalbeVelState; otherwise it must be a
                // GalbeVelViewState. A mismatch throws ClassCastException.
                WebViewLoader loader = (WebViewLoader) create((GalbeVelState) o, (Continuation) o1);
                Unit unit = Unit.INSTANCE;
                loader.invokeSuspend(unit);
                return unit;
            }
            default: {
                WebViewLoader loader = (WebViewLoader) create((GalbeVelViewState) o, (Continuation) o1);
                Unit unit = Unit.INSTANCE;
                loader.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        GalbeVelDialogFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                GalbeVelState state = (GalbeVelState) value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the resume value is a failed Result; invoke always
                // passes Unit, so on that path it returns normally.
                ResultKt.throwOnFailure(o);
                String url = state.getUrl();
                DefaultMediaCallbacks defaultArgs = GalbeVelDialogFragment.Companion.getDEFAULT_ARGS();
                WebView webView = fragment.getBinding().webView;
                // Turns on DOM storage and JavaScript and uses overview mode with the normal
                // layout. Text zoom 80 draws text at 80 percent of its default size.
                WebSettings settings = webView.getSettings();
                settings.setDomStorageEnabled(true);
                settings.setJavaScriptEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                settings.setTextZoom(80);
                // A plain WebViewClient keeps link navigation inside this WebView rather than
                // handing URLs to another app.
                webView.setWebViewClient(new WebViewClient());
                // Settings, client and touch listener are all applied before loadUrl, so the first
                // page load already uses them.
                fragment.getBinding().webView.setOnTouchListener(new com.mirovia.turkiye.view.ViewTouchListener(fragment, 4));
                webView.loadUrl(url);
                return unit;
            }
            default: {
                GalbeVelViewState state = (GalbeVelViewState) value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                // Both texts are taken from the same state object, so button and title change
                // together on each emission.
                fragment.getBinding().actionButton.setText(state.getBtnConfirm());
                fragment.getBinding().textView.setText(state.getTvTitle());
                return unit;
            }
        }
    }
}
