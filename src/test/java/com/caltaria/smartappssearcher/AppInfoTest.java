/*
 * Robolectric tests that reach AppInfo the way a user does. Each test installs an app, taps its
 * row, picks the detail menu item, and builds AppInfo from the intent that was captured. They
 * check the share, rate and more-apps links, that both back and up start MainActivity, and that
 * both screens carry a banner whose listener is a ToastAdListener.
 */
package com.caltaria.smartappssearcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {

	/**
	 * This is this app's own store link, not the selected app's link. By contrast,
	 * SelectedAPKDetailTest expects its shared link to use the selected package.
	 */
	static final String LINK = "http://market.android.com/details?id=com.caltaria.smartappssearcher";

	/** Reaches AppInfo as a user does: an app's detail screen, then its menu. */
	static AppInfo open() {
		MainActivityTest.install("Maps", "com.example.maps");
		SelectedAPKDetail detail = MainActivityTest.select("Maps");
		// Each call to open builds a fresh MainActivity and detail screen, so a test that calls it
		// twice works on independent screens.
		shadowOf(detail).clickMenuItem(R.id.action_detail);
		Intent next = shadowOf(detail).getNextStartedActivity();
		return Robolectric.buildActivity(AppInfo.class, next).setup().get();
	}

	@Test
	public void linksShareRateAndShowMoreApps() {
		AppInfo info = open();
		info.txtshareapp.performClick();
		// getNextStartedActivity hands back the started intents one at a time in order, so each
		// click is followed by its own read.
		Intent chooser = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent is wrapped in a chooser, so the real send intent is read from
		// EXTRA_INTENT before its text is checked.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" : " + LINK));

		info.txtratemyapp.performClick();
		Intent rate = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse(LINK), rate.getData());

		info.txtmoreapps.performClick();
		Intent more = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Uri.parse(info.moreappurl), more.getData());
	}

	@Test
	public void backAndUpStartMainActivity() {
		AppInfo info = open();
		// Back is expected to do two things: finish the screen and start MainActivity.
		info.onBackPressed();
		assertTrue(info.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(info).getNextStartedActivity().getComponent().getClassName());

		info = open();
		shadowOf(info).clickMenuItem(android.R.id.home);
		assertTrue(info.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bothScreensHoldTheBannerWithToastAdListener() {
		AppInfo info = open();
		// The detail screen is built separately through select, so its banner is checked alongside
		// the one on AppInfo. The first child of the ad layout is cast to AdView.
		for (Activity screen : new Activity[] {MainActivityTest.select("Maps"), info}) {
			LinearLayout ad = (LinearLayout) screen.findViewById(R.id.ad);
			assertTrue(((AdView) ad.getChildAt(0)).getAdListener() instanceof ToastAdListener);
		}
	}
}
