package com.belrator.android.utils.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * v1's spinner adapter with a prompt (in no file; written from its spinners' calls): raw position 0
 * shows the prompt as a hint while nothing is picked and is no row of the open list; the wrapped
 * adapter's items follow from raw position 1.
 */
public class PromptSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private final Context context;
    private final SpinnerAdapter adapter;
    private final String prompt;

    public PromptSpinnerAdapter(Context context, SpinnerAdapter adapter, String prompt) {
        this.context = context;
        this.adapter = adapter;
        this.prompt = prompt;
    }

    @Override
    public int getCount() {
        return adapter.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : adapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position == 0 ? -1 : adapter.getItemId(position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position > 0) {
            return adapter.getView(position - 1, null, parent);
        }
        TextView promptView = (TextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_spinner_item, parent, false);
        promptView.setHint(prompt);
        return promptView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return position == 0 ? new View(context) : adapter.getDropDownView(position - 1, null, parent);
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }
}
