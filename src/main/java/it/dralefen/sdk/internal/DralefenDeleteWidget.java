/*
 * Collapsible delete control: an inflated layout holds an expand image and a delete text that
 * slides in beside it. Tapping the expand image toggles the delete text with an animated slide and
 * fade. The delete listener is handed to c_2.a only once an expand animation has finished. Delete
 * taps go to the listener stored by setOnClickListener and then collapse the control. isExpanded
 * is shared by the toggle, the animation-end callback and onFinishInflate, and it decides which
 * listener is handed over.
 */
package it.dralefen.sdk.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;

public class DralefenDeleteWidget extends FrameLayout {

    private AppCompatImageView expandButton;
    private TextView deleteButton;
    private String deleteText;
    private boolean isExpanded;
    private OnClickListener listener;

    public DralefenDeleteWidget(Context context) {
        super(context);
        init(context, null, 0, 0);
        // A widget built in code is not inflated from XML, so the child lookups are triggered here
        // after init has inflated the layout. Without this call, expandButton and deleteButton
        // stay null.
        onFinishInflate();
    }

    public DralefenDeleteWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public DralefenDeleteWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public DralefenDeleteWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        expandButton = findViewById(R.id.dralefenDeleteWidget_imageView_expand);
        deleteButton = findViewById(R.id.dralefenDeleteWidget_textView_delete);
        c_2.a(expandButton, expandClickListener);
        // When the widget is built without attributes, deleteText is null here because init
        // skipped the styled-attribute read.
        c_2.a(deleteButton, isExpanded ? deleteClickListener : null);
        deleteButton.setText(deleteText);
    }

    /**
     * The listener is not attached to the frame itself. It is stored and called only from
     * deleteClickListener, so taps elsewhere on the widget never reach it.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Needs onFinishInflate to have run first, otherwise deleteButton is still null.
     */
    void setDeleteButtonTag(Object tag) {
        deleteButton.setTag(tag);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(getContext(), R.layout.dralefen_delete_widget, this);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.DralefenDeleteWidget, defStyleAttr, defStyleRes);
            deleteText = a.getString(R.styleable.DralefenDeleteWidget_deleteText);
            // The TypedArray is recycled right after the single read, since it must not be used
            // after recycle.
            a.recycle();
        }
    }

    private OnClickListener expandClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleDeleteButton();
        }
    };

    /**
     * Runs after each toggle animation has finished. A collapse therefore keeps the delete
     * listener for its 250 ms run, while an expand hands it over only at the end.
     */
    private AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (deleteButton == null)
                return;

            c_2.a(deleteButton, isExpanded ? deleteClickListener : null);
        }
    };

    /**
     * Notifies the outer listener before collapsing, so the listener sees the tap while the
     * control is still marked expanded.
     */
    private OnClickListener deleteClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onClick(v);
            toggleDeleteButton();
        }
    };

    private void toggleDeleteButton() {
        float density = getResources().getDisplayMetrics().density;
        // Resting x for the shown button, just left of the expand button with an 8 dp gap. For
        // example, with density 2, expand x 500 and delete width 120, this gives 500 − 120 − 16 =
        // 364.
        float destXCollapsed = expandButton.getX() - deleteButton.getWidth() - (8 * density);
        // The 100 offset is in raw pixels and is not scaled by density.
        float deltaX = 100;

        // Expanding starts at 464 and animates to 364 while fading in. Collapsing starts at 364
        // and moves to 464 while fading out, using the numbers above.
        deleteButton.setX(isExpanded ? destXCollapsed : destXCollapsed + deltaX);

        deleteButton.animate()
                .alpha(isExpanded ? 0 : 1)
                .x(isExpanded ? destXCollapsed + deltaX : destXCollapsed)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(250)
                .setListener(animatorListener)
                .start();

        // Flipped only after the animation is configured, so the ternaries above read the state
        // from before the toggle.
        isExpanded = !isExpanded;

        expandButton.setImageResource(isExpanded ? R.drawable.dralefen_ic_close : R.drawable.dralefen_ic_minus);
    }
}
