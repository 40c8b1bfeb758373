/*
 * Shows a fixed number of child entry rows, each with a counter title, a gender spinner and a
 * birth-date picker, and collects what is shown and edited into a list of NewChild objects. Rows
 * below children.size() start from an existing child, and the rest start from today's date with no
 * gender. bindChild fills a row and appends its NewChild the first time, then installs listeners
 * that write later user edits into that entry by position. The binding flag is shared between
 * bindChild and the listeners so that values set during binding are not taken as edits.
 */
package com.belrator.android.ui.account;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrator.android.R;
import com.belrator.android.models.Child;
import com.belrator.android.models.KeyValue;
import com.belrator.android.models.NewChild;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.views.LcwFloatingTitleDateSelectSpinner;
import com.belrator.android.views.LcwFloatingTitleSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChildrenAdapter extends RecyclerView.Adapter {

    /**
     * Grows to at most count entries, appended in the order rows are first bound. The listeners
     * index it by row position, so entry i is taken to belong to row i.
     */
    private List<NewChild> newChildren;
    private LayoutInflater inflater;
    private List<Child> children;
    /**
     * Row count, independent of children.size(); rows past the existing children become blank
     * entries.
     */
    private int count;
    private List<KeyValue> genderOptions;
    // Set while a row is being bound so that spinner callbacks fired during binding are ignored
    private boolean binding;

    public ChildrenAdapter(Context context, List<Child> children, int count, List<KeyValue> genderOptions) {
        inflater = LayoutInflater.from(context);
        this.children = children;
        this.count = count;
        this.genderOptions = genderOptions;
        newChildren = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChild((ChildrenViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public ChildrenViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_children, parent, false);
        return new ChildrenViewHolder(itemView);
    }

    public void bindChild(ChildrenViewHolder holder, int position) {
        binding = true;

        // The counter shown to the user is one-based, so row 0 reads as child 1.
        holder.titleTextView.setText(holder.resources.getString(R.string.txt_children_counter, position + 1));

        int genderOptionsCount = genderOptions.size();
        List<String> genderOptionValues = new ArrayList<>(genderOptionsCount);
        for (KeyValue gender : genderOptions) {
            genderOptionValues.add(gender.getValue());
        }

        final ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(holder.itemView.getContext(), R.layout.text_spinner, genderOptionValues);
        genderAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
        // A new ArrayAdapter is built from the genderOptions values on every bind, so spinner
        // index i corresponds to genderOptions entry i.
        holder.genderSpinner.setAdapter(genderAdapter);

        if (position < children.size()) {
            Child existingChild = children.get(position);
            String date = existingChild.getBirthDateStr();
            // The stored date may contain spaces in the form dd / MM / yyyy. Removing them matches
            // the dd/MM/yyyy pattern, while the NewChild keeps the original spaced string.
            String cutDate = date.replace(" ", "");
            int genderId = existingChild.getGender();
            // Only gender ids 0 and 1 move the spinner; any other id leaves its current selection
            // in place.
            if (genderId == 0) {
                holder.genderSpinner.setSelection(0);
            } else if (genderId == 1) {
                holder.genderSpinner.setSelection(1);
            }

            holder.birthdateSpinner.setDateWithPattern(cutDate, "dd/MM/yyyy");

            // The size check stops a rebound, recycled row from adding another entry once count
            // entries exist.
            if (newChildren.size() < count) {
                NewChild newChild = new NewChild();
                newChild.setBirthDate(date);
                newChild.setGenderId(genderId);
                newChild.setChildrenId(existingChild.getChildrenId());
                newChildren.add(newChild);
            }

        } else {
            Calendar instance = Calendar.getInstance();
            instance.getTime();
            String birth = new SimpleDateFormat("dd / MM / yyyy").format(instance.getTime());
            holder.birthdateSpinner.setDateWithPattern(birth, "dd / MM / yyyy");

            if (newChildren.size() < count) {
                NewChild newChild = new NewChild();
                newChild.setBirthDate(birth);
                // -1 marks a row with no gender chosen yet, and no childrenId is set for rows
                // beyond the existing children.
                newChild.setGenderId(-1);
                newChildren.add(newChild);
            }
        }


        // Mirrors the selection made above: 1 only for an existing child with gender 1, otherwise
        // 0. The listener uses it to skip the spinner reporting that initial value.
        final int boundSelection = position < children.size() && children.get(position).getGender() == 1 ? 1 : 0;
        holder.genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean changed;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selectedIndex, long id) {
                // Ignores "nothing selected", callbacks fired during binding or reporting the bound
                // selection before the user changes it, and selections made before any entry exists.
                if (selectedIndex == -1)
                    return;
                if (binding)
                    return;
                if (!changed && selectedIndex == boundSelection)
                    return;
                changed = true;
                if (ListUtils.isEmpty(newChildren))
                    return;


                newChildren.get(position).setGenderId(Integer.valueOf(genderOptions.get(selectedIndex).getKey()));
                newChildren.get(position).setGenderId(selectedIndex);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Birth-date changes go through updateBirthDate, which applies the same binding guard.
        holder.birthdateSpinner.setListener((date, year, month, day) -> updateBirthDate(position, date, year, month, day));

        binding = false;
    }

    private void updateBirthDate(int position, String date, int y, int month, int day) {
        if (ListUtils.isEmpty(newChildren) || binding)
            return;
        // Stores the date unpadded with spaced slashes; for example day 5, month 3 gives 5 / 3 /
        // followed by the year.
        newChildren.get(position).setBirthDate(day + " / " + month + " / " + y);
    }

    public static class ChildrenViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_children_title_text_view)
        TextView titleTextView;

        @BindView(R.id.item_children_gender_spinner)
        LcwFloatingTitleSpinner genderSpinner;

        @BindView(R.id.item_children_birthdate_spinner_date)
        LcwFloatingTitleDateSelectSpinner birthdateSpinner;

        private Resources resources;

        public ChildrenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Kept for formatting the row title in bindChild.
            resources = itemView.getResources();
        }

    }

}
