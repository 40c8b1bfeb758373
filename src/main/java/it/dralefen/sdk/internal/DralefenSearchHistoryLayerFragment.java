/*
 * Shows the search history as a swipeable list inside a ViewFlipper, whose displayed child follows
 * the view model's view state. While the fragment is resumed, observers copy the view model's
 * items into the adapter and its state into the flipper. Row taps and right swipes change no data
 * here. Both become layer events carrying the record id in userInfo, handed to eventDelegate for
 * the coordinator to act on.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import it.dralefen.sdk.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DralefenSearchHistoryLayerFragment extends DralefenBaseLayerFragment implements SearchHistoryClickListener {

    private RecyclerView recyclerView;
    private ViewFlipper viewFlipper;

    private DralefenSearchHistoryAdapter adapter;
    private ItemTouchHelper itemTouchHelper;

    /**
     * The integer is used directly as the flipper's child index, so the layout's child order must
     * match the 0, 1 and 2 codes that the coordinator sets.
     */
    private DralefenViewModelObserver<Integer> viewStateObserver = new DralefenViewModelObserver<Integer>() {

        @Override
        public void onChanged(Integer obj) {
            applyViewState(obj);
        }

        public void applyViewState(final Integer viewState) {
            if (viewState != null) {
                viewFlipper.setDisplayedChild(viewState);
            }
        }

    };

    /**
     * The adapter check drops items that arrive before onViewCreated has built the adapter.
     */
    private DralefenViewModelObserver<List<DralefenSearchHistoryModel_Base>> itemsObserver = new DralefenViewModelObserver<List<DralefenSearchHistoryModel_Base>>() {

        @Override
        public void onChanged(List<DralefenSearchHistoryModel_Base> obj) {
            applyItems(obj);
        }

        public void applyItems(final List<DralefenSearchHistoryModel_Base> items) {
            if (adapter != null) {
                adapter.setItems(items);
            }
        }

    };

    /**
     * Only historic and error rows can be swiped, and only to the right; every other holder
     * returns zero flags and stays fixed. Drag reordering is off because onMove returns false.
     */
    private ItemTouchHelper.Callback itemTouchHelperCallback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof DralefenSearchHistoryViewHolder_HistoricSearch || viewHolder instanceof DralefenSearchHistoryViewHolder_Error) {
                return makeMovementFlags(0, ItemTouchHelper.RIGHT);
            }
            return makeMovementFlags(0, 0);
        }
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }
        // The swiped row is not removed here. The tag of its container view is sent as the record
        // id of a delete event, and the row goes away only when the coordinator's reload replaces
        // the items. A tag that is not a String is ignored by the coordinator.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            Object tag = null;

            if (viewHolder instanceof DralefenSearchHistoryViewHolder_HistoricSearch) {
                tag = ((DralefenSearchHistoryViewHolder_HistoricSearch) viewHolder).containerView.getTag();
            } else if (viewHolder instanceof DralefenSearchHistoryViewHolder_Error) {
                tag = ((DralefenSearchHistoryViewHolder_Error) viewHolder).container.getTag();
            }

            final Map<String, Object> userInfo = new HashMap<>();
            userInfo.put("selected_item_id", tag);
            eventDelegate.onLayerEvent(new DralefenLayerEvent(DralefenSearchHistoryLayerFragment.this, "dralefen.cell.delete_item", userInfo));
        }
    };

    /**
     * The title is set on attach, and only when a layer listener is present.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (layerListener != null) {
            layerListener.onTitleUpdate(getString(R.string.dralefen_theme_string_searchHistoryTitle));
        }
    }

    /**
     * Inflate the fragment's view
     *
     * @param inflater  the inflater
     * @param container the parent view
     * @param state     the saved instance state
     * @return the fragment's view
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle state) {
        return inflater.inflate(R.layout.fragment_dralefen_search_history_layer, container, false);
    }

    /**
     * Sets up the adapter, touch helper and flipper animations once for each created view; the
     * adapter starts empty and is filled by itemsObserver.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.dralefenSearchHistoryLayer_recyclerView);
        viewFlipper = (ViewFlipper) view.findViewById(R.id.dralefenSearchHistoryLayer_viewFlipper);

        adapter = new DralefenSearchHistoryAdapter(this);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dralefen_anim_fade_in));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dralefen_anim_fade_out));

    }

    /**
     * Observers are attached here and removed in onPause, so the views change only while the
     * fragment is resumed.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (viewModel instanceof DralefenSearchHistoryLayerViewModel) {
            ((DralefenSearchHistoryLayerViewModel) viewModel).getItems().addObserver(itemsObserver);
            ((DralefenSearchHistoryLayerViewModel) viewModel).getViewState().addObserver(viewStateObserver);
        }

    }

    @Override
    public void onPause() {

        super.onPause();

        if (viewModel instanceof DralefenSearchHistoryLayerViewModel) {
            ((DralefenSearchHistoryLayerViewModel) viewModel).getItems().removeObserver(itemsObserver);
            ((DralefenSearchHistoryLayerViewModel) viewModel).getViewState().removeObserver(viewStateObserver);
        }

    }

    /**
     * Detaches the touch helper so that it stops acting on the RecyclerView of a view that is
     * being torn down.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();

        itemTouchHelper.attachToRecyclerView(null);

    }

    /**
     * Sends the tapped row's id as a history-cell event; the coordinator looks up the record and
     * opens its list or error layer.
     */
    @Override
    public void onSearchResultClicked(final String id) {
        final Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("selected_item_id", id);
        eventDelegate.onLayerEvent(new DralefenLayerEvent(DralefenSearchHistoryLayerFragment.this, "dralefen.cell.history", userInfo));
    }

    @Override
    public String getLayerId() {
        return "dralefen.layer.default.history";
    }

}
