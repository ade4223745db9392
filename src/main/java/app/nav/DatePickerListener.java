/*
 * Receives the date chosen in a DatePickerDialog, stores it in the shared Calendar and shows it in
 * the EditText formatted with the given pattern.
 */
package app.nav;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final String pattern;
    public final EditText editText;

    public DatePickerListener(Calendar calendar, String pattern, EditText editText) {
        this.calendar = calendar;
        this.pattern = pattern;
        this.editText = editText;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, the same as Calendar.MONTH. Since the Calendar is also read
        // when the picker opens, the next picker starts at this date.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Formats in the device's default locale; with dd/MM/yyyy, 5 March 2024 shows as
        // 05/03/2024.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        editText.setText(sdf.format(calendar.getTime()));
    }
}
