/*
 * AppCompat spinner subclass that only passes the context and attributes to its parent.
 */
package com.belrator.android.views;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

public class LcwSpinner extends AppCompatSpinner {

    public LcwSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
