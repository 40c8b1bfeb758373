/*
 * Shows a full-screen, swipeable photo gallery built from two lists of image sources passed in the
 * launching Intent, and opens it on a chosen position. createIntent packs the lists and the start
 * index under static keys, and onCreate reads them back with the same keys. onCreate then gives a
 * PhotoPagerAdapter to the pager, links the circle indicator and listens for page changes. Each
 * page change is tracked for analytics and posted on the app's event bus, the screen view is
 * tracked in onStart, and a close event is tracked in finish. A flag set through
 * ActivityFlagHelper at creation is cleared in onPause, but only once the activity is finishing.
 */
package com.belrator.android.ui.productdetails;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.events.PageSelectEvent;
import com.belrator.android.utils.ActivityFlagHelper;
import com.belrator.android.utils.AnalyticsTracker;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class PhotoViewActivity extends AppCompatActivity {
    /**
     * Assigned in the static block below. createIntent and onCreate must use the same key string,
     * or the start position reads back as the default 0.
     */
    public static String photoPositionKey;
    private static String photoListKey;
    private static String secondPhotoListKey;
    private static String screenName;

    @BindView(R.id.photo_pager)
    ViewPager photoPager;
    @BindView(R.id.photo_indicator)
    CirclePageIndicator indicator;

    private Unbinder unbinder;

    private PhotoPagerAdapter photoAdapter;

    static {
        try {
            if (!com.appdynamics.eumagent.runtime.a_2.a) {
                com.appdynamics.eumagent.runtime.a_2.a = true;
            }
        } catch (Throwable e) {
        }
        // The keys and screen name get their values here rather than at declaration. Changing a
        // key changes both the writer and the reader, because both refer to these fields.
        photoPositionKey = "key.photo.position";
        photoListKey = "key.photo.list";
        secondPhotoListKey = "key.second.photo.list";
        screenName = "urun-foto-galeri";
    }

    /**
     * Nothing here checks the lists or whether position falls inside them. The values are stored
     * unchanged, and onCreate reads them back for the adapter and the pager.
     */
    public static Intent createIntent(Context context, ArrayList<String> photoSrcList, ArrayList<String> secondPhotoSrcList, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(photoListKey, photoSrcList);
        bundle.putStringArrayList(secondPhotoListKey, secondPhotoSrcList);
        bundle.putInt(photoPositionKey, position);

        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c_2.a(this, savedInstanceState);
        // Flag 2 is set before super.onCreate. onPause clears the same flag only when
        // isFinishing() is true, so a plain pause leaves it set.
        ActivityFlagHelper.setFlag(this, 2, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        // The adapter is built before setCurrentItem, because the pager needs an adapter to know
        // how many pages exist when the start item is chosen.
        photoAdapter = new PhotoPagerAdapter(intent.getStringArrayListExtra(photoListKey), intent.getStringArrayListExtra(secondPhotoListKey), true);

        this.photoPager.setAdapter(photoAdapter);

        int position = intent.getIntExtra(photoPositionKey, 0);
        // A missing extra gives 0, the first photo. ViewPager clamps an out-of-range position into
        // the valid page range.
        this.photoPager.setCurrentItem(position);

        indicator.setViewPager(this.photoPager);
        // This listener is added after setCurrentItem, so the initial jump to the start position
        // is neither tracked nor posted. Only later page changes reach onPageSelected.
        this.photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // Each call to onPageSelected tracks one swipe event and posts the pager's current
            // item, not the passed position. Subscribers get the page the pager is on at that moment.
            @Override
            public void onPageSelected(int position) {
                AnalyticsTracker.trackEvent(PhotoViewActivity.this, "product-detail", "photo", "zoom-swipe", screenName);

                PageSelectEvent pageSelectEvent = new PageSelectEvent(photoPager.getCurrentItem());
                com.belrator.android.core.EventBus.getDefault().d(pageSelectEvent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        c_2.e(this);
        super.onDestroy();
        // unbind runs after super.onDestroy. From then on the pager and indicator fields are null,
        // so nothing may touch them afterwards.
        unbinder.unbind();
    }

    @Override
    protected void onStart() {
        c_2.a(this);
        super.onStart();
        // The screen view is tracked in onStart, so it is logged again each time the activity
        // returns from the stopped state.
        AnalyticsTracker.trackScreen(this, screenName);
    }

    @Override
    protected void onStop() {
        c_2.d(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        c_2.c(this);
        super.onPause();

        // isFinishing separates a real close from a pause caused by another screen covering this
        // one. Only a real close clears flag 2.
        if (isFinishing())
            ActivityFlagHelper.setFlag(this, 2, false);
    }

    @OnClick(R.id.close_photo)
    public void onCancel(View v) {
        // The close button goes through onBackPressed, which finishes the activity when there is
        // no fragment back stack. Closing by button or by back key therefore both reach finish
        // below.
        onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // The event is tracked after super.finish(), so every path that finishes the activity logs
        // it, not only the close button.
        AnalyticsTracker.trackEvent(this, "product-detail", "photo", "close", screenName);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        c_2.a(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        c_2.a(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onRestart() {
        c_2.f(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        c_2.b(this);
        super.onResume();
    }
}
