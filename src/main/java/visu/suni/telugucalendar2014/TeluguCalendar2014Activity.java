/*
 * Sets the calendar layout as the whole screen; it keeps no state and handles no input.
 */
package visu.suni.telugucalendar2014;

import android.app.Activity;
import android.os.Bundle;

public class TeluguCalendar2014Activity extends Activity{

	/** Shows the calendar of 2014. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar);
	}
}
