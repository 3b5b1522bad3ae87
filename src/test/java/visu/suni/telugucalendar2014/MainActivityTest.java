/*
 * Drives the launcher menu under Robolectric and checks its four buttons: the labels, the calendar
 * start that waits on an interstitial ad, the store links, and exit. The ad classes here post
 * their load and close events to the main looper, so idling that looper decides when an ad is
 * ready or closed.
 */
package visu.suni.telugucalendar2014;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The app as a launcher starts it, through the manifest's launcher intent. */
	private static ActivityController<MainActivity> launch()
	{
		// Resolving the launcher intent checks that the manifest declares the menu as the launcher
		// activity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
			.getLaunchIntentForPackage("visu.suni.telugucalendar2014");
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, intent);
	}

	private static View root(Activity activity)
	{
		// The first child of the content frame is the view passed to setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static Button button(Activity menu, int index)
	{
		// Assumes the menu's root is a ViewGroup whose direct children are the buttons in order: 0
		// Start, 1 Rate It, 2 More, 3 Exit.
		return (Button) ((ViewGroup) root(menu)).getChildAt(index);
	}

	private static Intent started(Activity menu)
	{
		// Each call removes the intent it returns, so a repeat call gives null unless another
		// start happened in between.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void launchesFromLauncherIntentAndShowsFourButtons()
	{
		Activity menu = launch().setup().get();
		String[] words = {"Start", "Rate It", "More", "Exit"};
		for(int i = 0; i < words.length; i++)
		{
			assertEquals(words[i], button(menu, i).getText().toString());
		}
	}

	@Test
	public void startWithAdReadyOpensCalendarOnlyOnceAdIsClosed()
	{
		Activity menu = launch().setup().get();
		button(menu, 0).performClick();
		assertNull(started(menu));
		// Runs the posted tasks, including the ad-closed callback, which lets the calendar start.
		shadowOf(getMainLooper()).idle();
		assertEquals(TeluguCalendar2014Activity.class.getName(), started(menu).getComponent().getClassName());
		button(menu, 0).performClick();
		// The first intent was already consumed, so null means the second click also waited on an
		// ad.
		assertNull(started(menu));
	}

	@Test
	public void startBeforeFirstAdLoadOpensCalendarOf2014AtOnce()
	{
		// Stops short of setup(), which would also run postCreate and make the activity visible.
		Activity menu = launch().create().start().resume().get();
		button(menu, 0).performClick();
		Intent intent = started(menu);
		assertEquals(TeluguCalendar2014Activity.class.getName(), intent.getComponent().getClassName());
		CalendarView calendar = (CalendarView) root(Robolectric.buildActivity(TeluguCalendar2014Activity.class, intent).setup().get());
		// GregorianCalendar months count from zero, so 0 is January and 11 is December, each at
		// midnight in the default time zone.
		assertEquals(new GregorianCalendar(2014, 0, 1).getTimeInMillis(), calendar.getMinDate());
		assertEquals(new GregorianCalendar(2014, 11, 31).getTimeInMillis(), calendar.getMaxDate());
	}

	@Test
	public void rateItAndMoreOpenTheStore()
	{
		Activity menu = launch().setup().get();
		button(menu, 1).performClick();
		Intent rate = started(menu);
		button(menu, 2).performClick();
		Intent more = started(menu);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=visu.suni.telugucalendar2014", rate.getDataString());
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:Example+Publisher&c=apps", more.getDataString());
	}

	@Test
	public void rateItAndMoreWithNoStoreAppLeaveMenuOpen()
	{
		Activity menu = launch().setup().get();
		// With this on, startActivity throws ActivityNotFoundException when nothing resolves the
		// intent, as on a device without a store app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		button(menu, 1).performClick();
		button(menu, 2).performClick();
		assertFalse(menu.isFinishing());
	}

	@Test
	public void exitFinishesTheMenu()
	{
		Activity menu = launch().setup().get();
		button(menu, 3).performClick();
		assertTrue(menu.isFinishing());
	}
}
