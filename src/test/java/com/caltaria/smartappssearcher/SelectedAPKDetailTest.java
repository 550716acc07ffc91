/*
 * Robolectric tests for the detail screen's buttons and menu. Each test reaches the screen through
 * MainActivityTest.select and then inspects the intents the shadow captured instead of starting
 * real activities. They cover opening an app only when it has a launcher entry, uninstalling with
 * a return to a refreshed list, sharing the APK file or the store link, and leaving through the
 * menu, up or back.
 */
package com.caltaria.smartappssearcher;

import static com.caltaria.smartappssearcher.MainActivityTest.install;
import static com.caltaria.smartappssearcher.MainActivityTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SelectedAPKDetailTest {

	@Test
	public void openStartsTheLaunchIntentOnlyWhenThereIsOne() {
		install("Maps", "com.example.maps");
		install("Service", "com.example.service");
		// Only Maps is given an activity with a MAIN and LAUNCHER filter, so only Maps has a
		// launch intent; Service is left with none.
		ComponentName launcher = new ComponentName("com.example.maps", "com.example.maps.Home");
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(launcher, filter);

		SelectedAPKDetail detail = select("Maps");
		detail.btnopen.performClick();
		assertEquals(launcher, shadowOf(detail).getNextStartedActivity().getComponent());

		detail = select("Service");
		detail.btnopen.performClick();
		// Service has no launcher entry, so pressing open is expected to start nothing at all.
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void uninstallAsksTheSystemAndItsResultListsTheAppsAgain() {
		install("Maps", "com.example.maps");
		SelectedAPKDetail detail = select("Maps");
		detail.btnuninstall.performClick();
		// Uninstall is started for a result, with a package: URI built from the selected package.
		IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, asked.intent.getAction());
		assertEquals(Uri.parse("package:com.example.maps"), asked.intent.getData());

		// The package is deleted before the result is delivered, so that the MainActivity started
		// afterwards queries a package manager that no longer lists Maps.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.maps");
		// A RESULT_OK is expected to finish the detail screen and start the list again.
		shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, null);
		assertTrue(detail.isFinishing());
		Intent restart = shadowOf(detail).getNextStartedActivity();
		// A new MainActivity reloads the installed packages in onCreate, so building it from the
		// restart intent shows the list after the removal.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
		assertTrue(!MainActivityTest.names(main).contains("Maps"));
	}

	@Test
	public void shareApkOffersTheApkFile() {
		install("Maps", "com.example.maps");
		SelectedAPKDetail detail = select("Maps");
		detail.btnshareapk.performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// install set the path to /data/app/com.example.maps.apk, so the stream is expected to be
		// the file URI of that path.
		assertEquals(Uri.parse("file:///data/app/com.example.maps.apk"),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void shareAppSendsTheStoreLink() {
		install("Maps", "com.example.maps");
		SelectedAPKDetail detail = select("Maps");
		detail.btnshareapp.performClick();
		// Unlike the APK share, this intent is started directly without a chooser, and its link
		// ends with the selected app's package.
		Intent send = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=com.example.maps"));
	}

	@Test
	public void menuOpensAppInfoAndUpOrBackLeave() {
		install("Maps", "com.example.maps");
		SelectedAPKDetail detail = select("Maps");
		shadowOf(detail).clickMenuItem(R.id.action_detail);
		assertEquals(AppInfo.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		// Up finishes the detail screen; the second half of the test shows that back does the
		// same.
		shadowOf(detail).clickMenuItem(android.R.id.home);
		assertTrue(detail.isFinishing());

		detail = select("Maps");
		detail.onBackPressed();
		assertTrue(detail.isFinishing());
	}
}
