/*
 * Shows a two-tab barcode search screen. The first tab holds CameraFragment when camera permission
 * is held, and otherwise a SimpleEmptyFragment with a warning and a settings button; the second
 * tab always holds KeyPadFragment. Camera permission is requested during setup and again whenever
 * the first tab is selected without it. After a permission result or on resume, the pager's pages
 * are rebuilt if permission is now granted. Page changes drive CameraFragment's stateListener to
 * resume or pause scanning. Between onStart and onStop the fragment is on the event bus, where an
 * EmptyButtonClickEvent opens the app's system settings page.
 */
package com.belrator.android.ui.barcode;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.o;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.EmptyButtonClickEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.ui.products.ProductBottomSheet;
import com.belrator.android.utils.PermissionUtils;
import com.belrator.android.views.LcwTextView;
import com.belrator.android.views.SimpleEmptyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.m;

public class BarcodeFragment extends BaseFragment {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitleToolbar)
    LcwTextView tvTitleToolbar;
    @BindView(R.id.tabBarcode)
    TabLayout tabBarcode;
    @BindView(R.id.vpgrBarcode)
    ViewPager vpgrBarcode;
    /**
     * The three page fragments are created once in setupViews and reused each time the adapter
     * rebuilds its page list.
     */
    private CameraFragment cameraFragment;
    private BaseFragment keyPadFragment;
    private SimpleEmptyFragment emptyFragment;
    private BarcodePagerAdapter pagerAdapter;

    public static BarcodeFragment newInstance( ) {
        return new BarcodeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_barcode;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View view) {
        tvTitleToolbar.setText(getText(R.string.barcode_search_with_barcode));
        bindBackButton();
        // The permission is asked for before the pages are built, so that a quick grant can be
        // picked up by the later refresh in onRequestPermissionsResult or onResume.
        if (!PermissionUtils.hasCameraPermission(getContext())) {
            requestCameraPermission();
        }
        keyPadFragment = KeyPadFragment.newInstance();
        cameraFragment = CameraFragment.newInstance();
        // This page takes the camera's place in the first tab while permission is missing; its
        // arguments are an empty title, the warning text and the settings button label.
        emptyFragment = SimpleEmptyFragment.newInstance("", getText(R.string.warn_camera_permission).toString(),
                getText(R.string.open_app_settings).toString());
        emptyFragment.setEmptyTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        pagerAdapter = new BarcodePagerAdapter(getChildFragmentManager());
        // Pages must be filled before the adapter is attached, because getCount is fixed at 2 by
        // the titles list while getItem reads from pages.
        pagerAdapter.updatePages(PermissionUtils.hasCameraPermission(getContext()));
        attachPagerAdapter(vpgrBarcode);
        tabBarcode.setupWithViewPager(vpgrBarcode);
        vpgrBarcode.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Permission is checked again on every page switch, since the user may grant it
                // between switches.
                boolean hasPermisson = PermissionUtils.hasCameraPermission(getContext());
                // Position 0 is the camera or empty page. For example, swiping to the keypad
                // (position 1) with permission pauses the camera, and swiping back resumes it;
                // landing on 0 without permission asks again.
                if (position == 0) {
                    if (!hasPermisson) {
                        requestCameraPermission();
                    } else {
                        // stateListener is only set once CameraFragment has run onCreateView.
                        cameraFragment.stateListener.resumeRequested();
                    }
                } else if (hasPermisson) {
                    cameraFragment.stateListener.pauseRequested();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return null;
    }

    @Override
    public String getAnalyticsName(BaseFragment.ScreenInfo screenInfo) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus registration is limited to the started state, so EmptyButtonClickEvent is handled
        // only while this screen is started.
        registerBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here covers coming back from the system settings screen after granting camera
        // access there.
        updatePagerState();
    }

    private void openAppSettings() {
        // The package URI points the system's application details screen at this app.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getActivity().getPackageName(), null)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        updatePagerState();
    }

    private void updatePagerState( ) {
        // Only the granted case rebuilds the pages; without permission the current pages are left
        // as they are.
        boolean hasPermission = PermissionUtils.hasCameraPermission(getContext());
        if (hasPermission) {
            pagerAdapter.updatePages(hasPermission);
            // Because getItemPosition returns POSITION_NONE, ViewPager discards every current item
            // on this call and asks getItem again, which swaps the empty page for the camera.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @m
    public void onEvent(EmptyButtonClickEvent
                                emptyButtonClickEvent) {
        openAppSettings();
    }

    private void attachPagerAdapter(ViewPager viewPager) {
        viewPager.setAdapter(pagerAdapter);
    }

    private void requestCameraPermission() {
        // Runtime permission requests exist only from API 23 (M); below that nothing is requested.
        // A detached fragment has no activity to request with, so it is skipped too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 40124);
        }
    }

    private void bindBackButton( ) {
        // Clicks on the back button are routed to dismissParentSheet.
        c_2.a(btnBack, (View.OnClickListener) this::dismissParentSheet);
    }

    private void dismissParentSheet(View view) {
        // Only a direct ProductBottomSheet parent is dismissed; under any other parent the click
        // does nothing.
        if (getParentFragment() instanceof ProductBottomSheet) {
            ((ProductBottomSheet) getParentFragment()).dismiss();
        }
    }

    /**
     * pages and titles are parallel lists indexed by tab position.
     */
    private class BarcodePagerAdapter extends o {

        /**
         * Each updatePages call leaves exactly two entries: camera or empty page first, then the
         * keypad.
         */
        private final List<Fragment> pages = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private BarcodePagerAdapter(FragmentManager fm) {
            super(fm);
            titles.add(getText(R.string.camera).toString());
            titles.add(getText(R.string.keyboard).toString());
        }

        public void updatePages(boolean hasPermission) {
            pages.clear();
            if (hasPermission) {
                pages.add(cameraFragment);
            } else {
                pages.add(emptyFragment);
            }
            pages.add(keyPadFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from titles, so it is 2 even when pages is still empty, and getItem
            // would then fail with IndexOutOfBoundsException.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that no existing item keeps its position, forcing
            // recreation on every notifyDataSetChanged.
            return POSITION_NONE;
        }
    }
}
