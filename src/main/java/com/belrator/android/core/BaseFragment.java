package com.belrator.android.core;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.utils.FragmentUtils;

/**
 * v1's fragment base (in no file; written from its screens' calls): inflates the screen's layout,
 * binds its views with ButterKnife, and when the screen shows sends its toolbar to the host
 * activity on v1's EventBus. The screens override its hooks under several names each (the layout,
 * the views' setup, the toolbar, the screen's name, the transition animations): each name is a
 * hook here, and the base takes the one that a screen fills.
 */
public abstract class BaseFragment extends Fragment {

    /** Where a screen's name is reported: Google Tag Manager or the other analytics. */
    public enum ScreenInfo { GTM, DA }

    private Unbinder unbinder;
    private ProgressDialog loading;
    protected int getLayoutResId() {
        return 0;
    }
    protected int getLayoutId() {
        return 0;
    }
    protected void onInflateViews(LayoutInflater inflater, View rootView) {
    }
    protected void setupViews(LayoutInflater inflater, View rootView) {
    }
    protected void setupView(LayoutInflater inflater, View rootView) {
    }
    protected void onViewCreated(LayoutInflater inflater, View rootView) {
    }
    protected void initViews(LayoutInflater inflater, View rootView) {
    }
    protected void initView(LayoutInflater inflater, View rootView) {
    }
    protected void onViewReady(LayoutInflater inflater, View rootView) {
    }
    protected void populateView(LayoutInflater inflater, View rootView) {
    }
    protected void loadContent(LayoutInflater inflater, View rootView) {
    }
    protected ToolbarConfig createToolbarConfig() {
        return null;
    }
    protected ToolbarConfig getToolbarConfig() {
        return null;
    }
    protected ToolbarConfig createToolbar() {
        return null;
    }
    protected ToolbarConfig getScreenEvent() {
        return null;
    }
    protected ToolbarConfig getEvent() {
        return null;
    }
    protected ToolbarConfig getEventType() {
        return null;
    }
    protected ToolbarConfig buildToolbar() {
        return null;
    }
    protected ToolbarConfig getEventCallback() {
        return null;
    }
    protected ToolbarConfig getEmptyEvent() {
        return null;
    }
    protected ToolbarConfig getDefaultEvent() {
        return null;
    }
    protected ToolbarConfig createToolbarState() {
        return null;
    }
    protected ToolbarConfig createResultEvent() {
        return null;
    }
    protected ToolbarConfig createHeaderConfig() {
        return null;
    }
    protected ToolbarConfig buildActionEvent() {
        return null;
    }
    public String getScreenName(ScreenInfo screenInfo) {
        return null;
    }
    public String getAnalyticsName(ScreenInfo screenInfo) {
        return null;
    }
    public String getPageName(ScreenInfo screenInfo) {
        return null;
    }
    public String getScreenTitle(ScreenInfo screenInfo) {
        return null;
    }
    public String getTitleFor(ScreenInfo screenInfo) {
        return null;
    }
    public String getTitle(ScreenInfo screenInfo) {
        return null;
    }
    public String getFragmentTag(ScreenInfo screenInfo) {
        return null;
    }
    public String getAnalyticsScreenName(ScreenInfo screenInfo) {
        return null;
    }
    public String getAnalyticsPageName(ScreenInfo screenInfo) {
        return null;
    }
    public FragmentUtils.TransitionAnimations getAnimations() {
        return null;
    }

    public FragmentUtils.TransitionAnimations getTransitionAnimation() {
        return null;
    }

    public FragmentUtils.TransitionAnimations getTransitionAnimations() {
        return null;
    }

    public FragmentUtils.TransitionAnimations getContentInsets() {
        return null;
    }

    public FragmentUtils.TransitionAnimations getAnimationStyle() {
        return null;
    }

    public FragmentUtils.TransitionAnimations getPageAnimations() {
        return null;
    }

    /** The screen's transition animations, under whichever name the screen gives them. */
    public FragmentUtils.TransitionAnimations transitionAnimations() {
        FragmentUtils.TransitionAnimations[] all = {
                getAnimations(), getTransitionAnimation(), getTransitionAnimations(), getContentInsets(), getAnimationStyle(), getPageAnimations()};
        for (FragmentUtils.TransitionAnimations animations : all) {
            if (animations != null) return animations;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutResId() != 0 ? getLayoutResId() : getLayoutId();
        View view = inflater.inflate(layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        onInflateViews(inflater, view);
        setupViews(inflater, view);
        setupView(inflater, view);
        onViewCreated(inflater, view);
        initViews(inflater, view);
        initView(inflater, view);
        onViewReady(inflater, view);
        populateView(inflater, view);
        loadContent(inflater, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        onScreenShown();
    }

    /** The screen shows: its toolbar goes to the host activity. */
    public void onScreenShown() {
        ToolbarConfig config = toolbarConfig();
        if (config != null) sendEvent(config);
    }

    private ToolbarConfig toolbarConfig() {
        ToolbarConfig[] configs = {
                createToolbarConfig(), getToolbarConfig(), createToolbar(), getScreenEvent(), getEvent(), getEventType(),
                buildToolbar(), getEventCallback(), getEmptyEvent(), getDefaultEvent(), createToolbarState(),
                createResultEvent(), createHeaderConfig(), buildActionEvent()};
        for (ToolbarConfig config : configs) {
            if (config != null) return config;
        }
        return null;
    }

    protected void sendEvent(Object event) {
        EventBus.post(event);
    }

    protected void postEvent(Object event) {
        sendEvent(event);
    }

    /** A progress dialog over the screen; cancelling it calls the listener. */
    protected void showLoading(boolean cancelable, DialogInterface.OnCancelListener onCancel,
            DialogInterface.OnDismissListener onDismiss) {
        hideLoading();
        loading = new ProgressDialog(getActivity());
        loading.setCancelable(cancelable);
        loading.setOnCancelListener(onCancel);
        loading.setOnDismissListener(onDismiss);
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) loading.dismiss();
        loading = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }

    /** Whether the screen waits on an answer. */
    protected boolean isLoading;

    protected void setLoading(boolean loading) {
        isLoading = loading;
    }

    protected void showProgressDialog(boolean cancelable, DialogInterface.OnCancelListener onCancel,
            DialogInterface.OnDismissListener onDismiss) {
        showLoading(cancelable, onCancel, onDismiss);
    }

    protected void hideProgressDialog() {
        hideLoading();
    }

    /** The screen's @Subscribe methods receive v1's EventBus events. */
    protected void registerEventBus() {
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    protected void unregisterEventBus() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
