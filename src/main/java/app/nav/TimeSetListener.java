/*
 * Receives the time chosen in a TimePickerDialog, stores it in the shared Calendar and shows it in
 * the EditText formatted with the given pattern.
 */
package app.nav;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final String pattern;
    public final EditText editText;

    public TimeSetListener(Calendar calendar, String pattern, EditText editText) {
        this.calendar = calendar;
        this.pattern = pattern;
        this.editText = editText;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only the hour and minute change; the Calendar's date stays. With HH:mm, 9:05 shows as
        // 09:05.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        editText.setText(sdf.format(calendar.getTime()));
    }
}
