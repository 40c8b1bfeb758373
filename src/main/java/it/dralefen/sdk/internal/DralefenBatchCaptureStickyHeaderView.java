/*
 * Shows a floating copy of the current section header over a scrolling list, so the header stays
 * at the top while the rows of its section scroll under it. The scroll listener from
 * getScrollListener checks the first visible position on each scroll event. For a header row it
 * shows that header at y 0. For a results row it shows the header just above that row and pushes
 * the view up as the row's bottom nears the top. Any other row hides the view. showHeader rebinds
 * only when the header model changes, and each rebind cancels the previous thumbnail download
 * before starting a new one.
 */
package it.dralefen.sdk.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;

public class DralefenBatchCaptureStickyHeaderView extends FrameLayout {

    private ImageView                                   image;
    private TextView                                    resultCount;
    private TextView                                    title;
    private DralefenDeleteWidget                           deleteWidget;

    private DralefenBatchCaptureListLayerModel_Header      item;
    private DownloadImageTask                           downloadImageTask;

    @SuppressWarnings("FieldCanBeLocal")
    private RecyclerView.OnScrollListener               scrollListener    = new RecyclerView.OnScrollListener() {

        private DralefenBatchCaptureListLayerAdapter       adapter;
        private LinearLayoutManager                     layoutManager;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Adapter and layout manager are cached from the first scroll event. The listener
            // therefore assumes one RecyclerView with a LinearLayoutManager and a
            // DralefenBatchCaptureListLayerAdapter.
            if (adapter == null) {
                adapter = (DralefenBatchCaptureListLayerAdapter) recyclerView.getAdapter();
            }

            if (layoutManager == null) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }

            int topItemIndex = layoutManager.findFirstVisibleItemPosition();
            int viewType     = adapter.getItemViewType(topItemIndex);

            switch (viewType) {
                // header item
                case 2:
                    // A y of 0 pins the floating header flush with the top of this view's parent.
                    showHeader((DralefenBatchCaptureListLayerModel_Header) adapter.getModel(topItemIndex), 0);
                    break;

                // results item, whose header sits just above it
                case 3:
                    // Example: with a header height of 100 and the results row's bottom at 60,
                    // headerY is 60 - 100 = -40, so the floating header slides up 40 pixels as the
                    // row leaves. While the bottom is below 100, headerY stays 0.
                    View secondTopView     = layoutManager.findViewByPosition(topItemIndex);
                    float secondTopViewY   = secondTopView.getBottom();
                    float headerY          = secondTopViewY <= getHeight() ? secondTopViewY - getHeight() : 0;

                    // The header model is taken from the position just before the results row.
                    showHeader(
                            (DralefenBatchCaptureListLayerModel_Header) adapter.getModel(topItemIndex - 1),
                            headerY
                    );
                    break;

                default:
                    hideHeader();
                    break;
            }
        }

    };

    /**
     * Only XML inflation calls onFinishInflate, so the code-only constructor calls it itself to
     * look up the child views and set the background.
     */
    public DralefenBatchCaptureStickyHeaderView(Context context) {
        super(context);
        initView();
        onFinishInflate();
    }

    public DralefenBatchCaptureStickyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DralefenBatchCaptureStickyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DralefenBatchCaptureStickyHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // The header layout is inflated as children of this frame, so the floating header looks
        // like a header row in the list.
        inflate(getContext(), R.layout.dralefen_batch_capture_list_header_item, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        this.image          = (ImageView)           findViewById(R.id.dralefenBatchCaptureListHeaderItem_imageView);
        this.deleteWidget   = (DralefenDeleteWidget)   findViewById(R.id.dralefenBatchCaptureListHeaderItem_deleteWidget);
        this.resultCount    = (TextView)            findViewById(R.id.dralefenBatchCaptureListHeaderItem_textView_resultCount);
        this.title          = (TextView)            findViewById(R.id.dralefenBatchCaptureListHeaderItem_textView_title);

        // The background comes from the shared theme. The cast requires the theme object to be a
        // DralefenThemeImpl.
        setBackgroundColor(((DralefenThemeImpl) (SharedInstanceManager.getInstance(getContext()).getDralefenTheme())).getSecondaryBackgroundColor());
    }

    RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    void setDeleteClickListener(View.OnClickListener listener) {
        c_2.a(deleteWidget, listener);
    }

    void hideHeader() {
        if (getVisibility() != INVISIBLE) {
            setVisibility(INVISIBLE);
        }

        // y is reset instantly and item is cleared, so the next showHeader always rebinds, even
        // for the same header it showed before.
        animate().y(0).setDuration(0).start();
        item = null;
    }

    void showHeader(DralefenBatchCaptureListLayerModel_Header item, float y) {
        // The equals check skips rebinding, and so restarting the image download, on every scroll
        // event while the same header stays on top. A null item leaves the old content in place
        // but still moves and shows the view.
        if (item != null && !item.equals(this.item)) {
            bindHeader(item);

            this.item = item;
        }

        // A duration of 0 makes the move instant, so the header follows the scroll frame by frame.
        animate().y(y).setDuration(0).start();

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    private void bindHeader(DralefenBatchCaptureListLayerModel_Header item) {
        // cancel any currently pending image download task
        if (downloadImageTask != null) {
            downloadImageTask.cancel(true);
            downloadImageTask = null;
        }

        // blank out the existing thumbnail
        image.setImageBitmap(null);

        // start a new image download, so the thumbnail will update once it's ready
        downloadImageTask = new DownloadImageTask(image, item.getImageUrl(), true);
        // THREAD_POOL_EXECUTOR runs this download in parallel instead of queuing it behind other
        // AsyncTasks on the default serial executor.
        downloadImageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // title
        title.setText(item.getTitle());

        // result count
        resultCount.setText(resultCount.
                getResources().
                getQuantityString(R.plurals.dralefen_batch_capture_list_header_matches, item.getResultCount(), item.getResultCount())
        );

        // delete button
        deleteWidget.setDeleteButtonTag(item.getDeleteTag());
    }

}
