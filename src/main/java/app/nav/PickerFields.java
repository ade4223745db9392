/*
 * Turns EditTexts into picker fields: the soft keyboard and cursor are suppressed, focus triggers
 * a click, and the click opens a date or a 24-hour time picker whose result is written back into
 * the field.
 */
package app.nav;

import android.content.Context;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;

public final class PickerFields   {
     public static void setupDateField(EditText editText, Context context, Date d) {
        editText.setClickable(true);
        editText.setShowSoftInputOnFocus(false);
        editText.setCursorVisible(false);
        editText.setOnFocusChangeListener(new DateFieldFocusListener(editText));

        // One Calendar is shared by the picker's click action and its result listener, so each
        // pick becomes the starting point of the next.
        final Calendar calendar = Calendar.getInstance();
        final String pattern = "dd/MM/yyyy";


        DatePickerListener dateListener = new DatePickerListener(calendar, pattern, editText);

        // Mode 0 makes FieldClickAction open a date picker; d is the latest date that can be
        // chosen.
        editText.setOnClickListener(new FieldClickAction(context, dateListener, calendar, d, 0));
    }

     public static void setupTimeField(EditText editText, Context context) {
        editText.setClickable(true);
        editText.setShowSoftInputOnFocus(false);
        editText.setCursorVisible(false);
        editText.setOnFocusChangeListener(new TimeFieldFocusListener(editText));

        final Calendar calendar = Calendar.getInstance();
        final String pattern = "HH:mm";

        TimeSetListener timeListener = new TimeSetListener(calendar, pattern, editText);

        // Mode 0 makes TimeFieldClickAction open a 24-hour time picker starting at the Calendar's
        // hour and minute.
        editText.setOnClickListener(new TimeFieldClickAction(context, timeListener, calendar, 0));
    }
}
