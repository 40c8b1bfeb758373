/*
 * Bottom drawer built on DralefenDrawerBehavior inside a CoordinatorLayout, with a header, a
 * divider, a body and a scrim over the content. A DralefenDrawerConfiguration sets the peek
 * height, which states the behavior may enter and the state it starts in. Until a configuration is
 * given, setDrawerState ignores every request. The behavior callback reports hidden, collapsed and
 * expanded states to the state listener, and it makes the scrim tappable only while expanded.
 * During a drag, the callback fades the header and divider, darkens the scrim and shifts the body.
 * Dismiss taps are forwarded to the event listener.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;

import java.util.List;

public class DralefenDrawer extends FrameLayout implements DralefenDrawerController {

    private final static float PEEK_HEIGHT_DP = 260;
    private AttributeSet attrs;
    private ViewGroup body;
    private ViewGroup drawerBackground;
    private ViewGroup drawerContainer;
    private ImageView dismiss;
    private TextView title;
    private View scrim;
    private View divider;
    private ViewGroup header;

    private DralefenDrawerEventListener drawerEventListener;
    private DralefenDrawerStateChangedListener drawerStateChangedListener;
    private DralefenDrawerBehavior behavior;
    private DralefenDrawerConfiguration drawerConfiguration;

    public DralefenDrawer(Context context) {
        super(context);
        // The attrs field is still null here, so a drawer built in code constructs its behavior
        // without XML attributes.
        setupView(attrs);
        // Created in code rather than from XML, so the framework does not call onFinishInflate.
        onFinishInflate();
    }

    public DralefenDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(attrs);
    }

    public DralefenDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(attrs);
    }

    /**
     * The attributes are saved because the behavior is created later, in onFinishInflate, and
     * needs them then.
     */
    private void setupView(AttributeSet attrs) {
        this.attrs = attrs;
        inflate(getContext(), R.layout.dralefen_drawer, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dismiss = findViewById(R.id.dralefenDrawer_imageView_dismiss);
        title = findViewById(R.id.dralefenDrawer_textView_title);
        divider = findViewById(R.id.dralefenDrawer_view_divider);
        scrim = findViewById(R.id.dralefenDrawer_view_scrim);
        body = findViewById(R.id.dralefenDrawer_viewGroup_body);
        drawerBackground = findViewById(R.id.dralefenDrawer_viewGroup_drawerBackground);
        drawerContainer = findViewById(R.id.dralefenDrawer_viewGroup_drawerContainer);
        header = findViewById(R.id.dralefenDrawer_viewGroup_header);

        c_2.a(dismiss, dismissClickListener);

        behavior = new DralefenDrawerBehavior(getContext(), attrs);
        // No configuration exists yet, so this uses the 260 dp default (780 px at density 3).
        // setDrawerConfiguration recomputes it later.
        behavior.setPeekHeight(getPeekHeight());
        behavior.setHideable(true);
        // The drawer starts hidden, and the scrim setup below matches that state.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setBehaviorCallback(callback);

        ((CoordinatorLayout.LayoutParams)drawerContainer.getLayoutParams()).setBehavior(behavior);

        // The scrim starts transparent and not clickable. The behavior callback enables it only in
        // the expanded state.
        scrim.setAlpha(0);
        c_2.a(scrim, (View.OnClickListener) null);
        scrim.setClickable(false);

        DralefenThemeImpl theme = (DralefenThemeImpl) SharedInstanceManager.getInstance(getContext()).getDralefenTheme();
        // SRC_IN keeps each background's shape but paints it in the theme's primary background
        // colour. Note that getDralefenTheme must return a DralefenThemeImpl, or the cast above
        // fails.
        body.getBackground().setColorFilter(theme.getPrimaryBackgroundColor(), PorterDuff.Mode.SRC_IN);
        drawerBackground.getBackground().setColorFilter(theme.getPrimaryBackgroundColor(), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getDrawerState() {
        return behavior.getState();
    }

    @Override
    public void setDrawerState(int state) {
        // Without a configuration or an allowed-state set, every request is dropped.
        if (drawerConfiguration == null)
            return;
        if (drawerConfiguration.getAllowedStates() == null)
            return;
        // Only collapsed, expanded and hidden are checked against the allowed states. Any other
        // state value passes straight through to the behavior.
        if (state == BottomSheetBehavior.STATE_COLLAPSED && !drawerConfiguration.getAllowedStates().contains(BottomSheetBehavior.STATE_COLLAPSED))
            return;
        if (state == BottomSheetBehavior.STATE_EXPANDED && !drawerConfiguration.getAllowedStates().contains(BottomSheetBehavior.STATE_EXPANDED))
            return;
        if (state == BottomSheetBehavior.STATE_HIDDEN && !drawerConfiguration.getAllowedStates().contains(BottomSheetBehavior.STATE_HIDDEN))
            return;

        behavior.setState(state);
    }

    void updateDismissIcon(List<DralefenLayer> layerList) {
        // Shows the back arrow when more than one layer is stacked. It shows the dismiss icon
        // otherwise, including for a null list.
        dismiss.setImageResource(layerList != null && layerList.size() > 1 ?
                R.drawable.dralefen_ic_nav_back :
                R.drawable.dralefen_ic_nav_layer_dismiss);
    }

    void setDrawerConfiguration(DralefenDrawerConfiguration drawerConfig) {
        // A null configuration is ignored, and any earlier configuration stays in force.
        if (drawerConfig == null)
            return;
        // The configuration is stored before getPeekHeight runs, so the new peek ratio is used at
        // once.
        drawerConfiguration = drawerConfig;
        behavior.setPeekHeight(getPeekHeight());
        behavior.setExpandable(drawerConfig.getAllowedStates() != null && drawerConfig.getAllowedStates().contains(BottomSheetBehavior.STATE_EXPANDED));
        behavior.setHideable(drawerConfig.getAllowedStates() != null && drawerConfig.getAllowedStates().contains(BottomSheetBehavior.STATE_HIDDEN));
        // If the allowed states are null, the short-circuit makes expandable, hideable and
        // skip-collapsed all false.
        behavior.setSkipCollapsed(drawerConfig.getAllowedStates() != null && !drawerConfig.getAllowedStates().contains(BottomSheetBehavior.STATE_COLLAPSED));
        behavior.setState(drawerConfig.getDefaultState());
    }

    void setDrawerEventListener(DralefenDrawerEventListener drawerEventListener) {
        this.drawerEventListener = drawerEventListener;
    }

    void setDrawerStateChangedListener(DralefenDrawerStateChangedListener drawerStateChangedListener) {
        this.drawerStateChangedListener = drawerStateChangedListener;
    }

    void setTitle(String title) {
        this.title.setText(null == title ? "" : title);
    }

    private int getPeekHeight() {
        // Peek ratio is multiplied by density like a dp value and truncated: a ratio of 200 at
        // density 2 gives 400 px, and the default 260 at density 2 gives 520 px.
        return drawerConfiguration != null && drawerConfiguration.getPeekRatio() != null ?
                (int) (getResources().getDisplayMetrics().density * drawerConfiguration.getPeekRatio()) :
                (int) (getResources().getDisplayMetrics().density * PEEK_HEIGHT_DP);
    }

    private View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (drawerEventListener != null)
                drawerEventListener.onDismissClick(v);
        }
    };

    /**
     * Registered on the scrim only while the drawer is expanded, so a scrim tap drops the drawer
     * back to collapsed.
     */
    private View.OnClickListener scrimClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    };

    private DralefenDrawerBehavior.BehaviorCallback callback = new DralefenDrawerBehavior.BehaviorCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (drawerStateChangedListener != null) {
                // Intermediate states such as dragging or settling do not notify the listener.
                // They still reach the scrim update below, which disables the scrim.
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        drawerStateChangedListener.onDrawerClosed(DralefenDrawer.this);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                    case BottomSheetBehavior.STATE_EXPANDED:
                        drawerStateChangedListener.onDrawerOpened(DralefenDrawer.this, newState);
                        break;
                }
            }

            c_2.a(scrim, newState == BottomSheetBehavior.STATE_EXPANDED ? scrimClickListener : null);
            scrim.setClickable(newState == BottomSheetBehavior.STATE_EXPANDED);
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            // Negative offsets, which mean sliding below the peek toward hidden, are clamped to 0
            // for the fades.
            float visibleSlideOffset = slideOffset > 0 ? slideOffset : 0;

            float fadeAlphaFade = 0;
            float slideY = 0;
            if (behavior.isExpandable()) {
                // header fades in logarithmically over the last part of the slide
                double logOffset = Math.log10(visibleSlideOffset);
                // Alpha equals log10(offset) / 0.2 + 1, which is 0 up to an offset of about 0.63,
                // about 0.52 at 0.8, and 1 at full expansion. At offset 0, log10 gives negative
                // infinity, and max turns that into 0.
                double logTotal = 0.2;
                fadeAlphaFade = (float) Math.max(0, (logOffset/logTotal) + 1);
                // Uses the unclamped offset, so the body moves up by a negative amount when
                // sliding toward hidden. When the behavior is not expandable, slideY stays 0 and
                // the header and divider stay invisible.
                slideY = slideOffset * header.getHeight();
            }

            divider.setAlpha(fadeAlphaFade);
            header.setAlpha(fadeAlphaFade);
            // Scrim opacity follows the clamped offset from 0 at peek to 1 when fully expanded.
            scrim.setAlpha(visibleSlideOffset);

            // A zero duration makes the body jump to the new position on every slide callback
            // instead of easing.
            body.animate()
                    .y(slideY)
                    .setDuration(0)
                    .start();
        }
    };

}
