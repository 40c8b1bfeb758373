package com.belrator.android.core;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrator.android.R;

/**
 * v1's activity base (in no file; written from its screens' calls): a toolbar (logo and title) over
 * the container that its fragments go into. A screen sets its layout type and back navigation
 * before onCreate, and fills the toolbar in setupToolbar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar toolbar;
    protected ImageView toolbarLogo;
    protected TextView toolbarTitle;
    protected boolean hasBackNavigation;
    protected boolean backNavigationEnabled;
    protected boolean isFromDeeplink;
    protected int layoutType;

    protected void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    protected int getContainerId() {
        return R.id.base_activity_container;
    }

    protected int getFragmentContainerId() {
        return getContainerId();
    }

    /** Whether the fragment added under this tag (its class's simple name) is there. */
    protected boolean isFragmentAdded(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    protected void setupToolbar(Toolbar toolbar) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_v1);
        toolbar = findViewById(R.id.base_activity_toolbar);
        toolbarLogo = findViewById(R.id.base_activity_toolbar_logo);
        toolbarTitle = findViewById(R.id.base_activity_toolbar_title);
        setSupportActionBar(toolbar);
        setupToolbar(toolbar);
        if (hasBackNavigation || backNavigationEnabled) toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
