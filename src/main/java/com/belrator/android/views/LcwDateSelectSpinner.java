/*
 * A spinner whose click opens a DatePickerDialog instead of a dropdown. The chosen date is kept in
 * a Calendar and shown as the single adapter item, formatted with pattern. It is then reported to
 * the listener. The calendar is null until resetCalendar or setDateFromString runs, so one of them
 * must come before a click, a state save or a date set. setPattern must come before any formatting
 * or parsing.
 */
package com.belrator.android.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import com.belrator.android.core.EventBus;
import com.belrator.android.events.DatePickedEvent;
import com.belrator.android.utils.DateFormatter;
import com.belrator.android.utils.adapters.PromptSpinnerAdapter;

import java.util.Calendar;

/**
 * Spinner-like view that displays a calendar view popup.
 */
public class LcwDateSelectSpinner extends AppCompatSpinner implements DatePickerDialog.OnDateSetListener {
  /**
   * Holds the current date. resetCalendar and setDateFromString replace it; setDate changes it in
   * place.
   */
  private Calendar calendar;
  private LcwFloatingTitleDateSelectSpinner.DateSelectListener listener;
  /**
   * These are epoch milliseconds for the picker bounds. Only values above zero are applied, so 0
   * leaves that side open.
   */
  private long minDate;
  private long maxDate;
  private String pattern;
  private boolean hasDate;

  public LcwDateSelectSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Returning true marks the click as handled, so the normal spinner dropdown never opens.
   */
  @Override public boolean performClick() {
    showDatePicker();
    return true;
  }

  @Override public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();

    Bundle bundle = new Bundle();
    bundle.putParcelable("super.state", superState);
    bundle.putInt("year", this.calendar.get(Calendar.YEAR));
    bundle.putInt("month", this.calendar.get(Calendar.MONTH));
    bundle.putInt("day", this.calendar.get(Calendar.DAY_OF_MONTH));

    return bundle;
  }

  /**
   * getInt returns 0 for a missing key, so a bundle with no saved year leaves the date untouched.
   * Restoring goes through setDate, which calls the listener again.
   */
  @Override public void onRestoreInstanceState(Parcelable state) {
    Bundle bundle = (Bundle) state;
    super.onRestoreInstanceState(bundle.getParcelable("super.state"));
    if (bundle.getInt("year") > 0) {
      setDate(bundle.getInt("year"), bundle.getInt("month"), bundle.getInt("day"));
    }
  }

  @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    setDate(year, monthOfYear, dayOfMonth);
  }

  /**
   * The month is zero-based, as in Calendar, so 2024, 0, 15 means 15 January.
   */
  private void setDate(int year, int month, int day) {
    hasDate = true;
    calendar.set(year, month, day);
    // The adapter is rebuilt around one item holding the formatted date.
    setAdapter(new PromptSpinnerAdapter(getContext(),
        new ArrayAdapter<>(
            getContext(),
            android.R.layout.simple_spinner_item,
            new String[]{ formatDate(pattern) }),
        getPrompt() == null ? "" : getPrompt().toString()));
    // This picks position 1 for a set date, while resetCalendar picks position 0 for its empty
    // item.
    setSelection(1);
    if (listener != null) {
      listener.onDateSelect(formatDate(pattern), year, month, day);
    }
  }

  /**
   * The dialog opens on the calendar's current date, which after resetCalendar is today.
   */
  private void showDatePicker() {
    DatePickerDialog datePickerDialog = new DatePickerDialog(
        getContext(),
        getConstructorListener(),
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));

    if (minDate > 0) {
      datePickerDialog.getDatePicker().setMinDate(minDate);
    }
    if (maxDate > 0) {
      datePickerDialog.getDatePicker().setMaxDate(maxDate);
    }

    // From Jelly Bean on, the constructor gets no listener and these buttons handle the result: OK
    // goes through onDialogConfirmed and Cancel does nothing. On older versions the dialog calls
    // onDateSet directly.
    if (supportsDatePicker()) {
      datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(android.R.string.ok),
          (dialogInterface, which) -> onDialogConfirmed(datePickerDialog, dialogInterface, which));
      datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel),
          (dialogInterface, which) -> ignoreClick(dialogInterface, which));
    }

    datePickerDialog.show();
  }

  private void onDialogConfirmed(DatePickerDialog datePickerDialog, DialogInterface dialogInterface, int i) {
    DatePicker picker = datePickerDialog.getDatePicker();
    int year = picker.getYear();
    int month = picker.getMonth();
    int day = picker.getDayOfMonth();
    // The event is posted before the date is applied to this view.
    EventBus.post(new DatePickedEvent(picker));
    onDateSet(picker, year, month, day);
  }

  private static void ignoreClick(DialogInterface dialogInterface, int i) {
    //ignore it
  }

  /**
   * A null listener on newer versions means the date reaches setDate only through the OK button
   * handler.
   */
  private DatePickerDialog.OnDateSetListener getConstructorListener() {
    return supportsDatePicker() ? null : this;
  }

  private boolean supportsDatePicker() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
  }

  /* Package protected getters and setters. */

  void resetCalendar() {
    // The calendar is set to now but an empty item is shown, so the field looks blank while the
    // picker opens on today.
    calendar = Calendar.getInstance();
    setAdapter(new PromptSpinnerAdapter(getContext(),
        new ArrayAdapter<>(
            getContext(),
            android.R.layout.simple_spinner_item,
            new String[]{""}),
        getPrompt() == null ? "" : getPrompt().toString()));
    setSelection(0);
  }

  void setDateFromString(String dateString) {
    calendar = Calendar.getInstance();
    // Parsing uses pattern, so setPattern must be called first. setDate then re-formats the date
    // and notifies the listener.
    calendar.setTime(DateFormatter.parse(dateString, pattern));
    setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * @return The date formatted with the pattern set via setPattern.
   */
  String getDateAsString() {
    return formatDate(pattern);
  }

  /**
   * @return The date formatted with the provided pattern
   */
  String formatDate(String pattern) {
    // The given pattern is used rather than the field, so callers can format in another pattern
    // without changing the displayed one.
    return DateFormatter.format(calendar.getTime(), pattern);
  }

  public void setPattern(String pattern) {
    this.pattern = pattern;
  }

  void setMinDate(long minDate) {
    this.minDate = minDate;
  }

  void setMaxDate(long maxDate) {
    this.maxDate = maxDate;
  }

  void setListener(LcwFloatingTitleDateSelectSpinner.DateSelectListener listener) {
    this.listener = listener;
  }
}
