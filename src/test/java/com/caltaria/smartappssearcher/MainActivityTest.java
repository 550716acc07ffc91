/*
 * Robolectric tests for the app list, along with the helpers the other test classes reuse. install
 * puts a described package on the package manager, start builds MainActivity, names reads the rows
 * the list currently shows, and select taps a row by its label and builds the detail screen from
 * the captured intent. The tests cover listing, case-insensitive search and the detail values
 * passed through DataManager.
 */
package com.caltaria.smartappssearcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Puts an app on the phone's package manager. */
	static void install(String label, String pkg, String... permissions) {
		// Fills only the fields that MainActivity reads. versionCode is fixed at 7, which is why
		// the detail screen is expected to show "Version : 7".
		PackageInfo p = new PackageInfo();
		p.packageName = pkg;
		p.versionCode = 7;
		// When no permissions are passed the field is set to null, which matches a real package
		// that requests none and exercises the detail screen's empty case.
		p.requestedPermissions = permissions.length == 0 ? null : permissions;
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.packageName = pkg;
		// loadLabel returns this nonLocalizedLabel, so the label becomes the row's name.
		p.applicationInfo.nonLocalizedLabel = label;
		// shareApkOffersTheApkFile expects the file URI built from this path.
		p.applicationInfo.publicSourceDir = "/data/app/" + pkg + ".apk";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
	}

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static List<String> names(MainActivity main) {
		List<String> names = new ArrayList<String>();
		// Reads through the ListView's adapter, so the result reflects the current filter.
		for (int i = 0; i < main.lvapps.getAdapter().getCount(); i++) {
			names.add(((PInfo) main.lvapps.getAdapter().getItem(i)).appname);
		}
		return names;
	}

	/** Starts the app, taps the row named label and starts the detail screen it asks for. */
	static SelectedAPKDetail select(String label) {
		MainActivity main = start();
		// A label that is not in the list gives -1, and shown.get then throws. The null view is
		// accepted because the click handler reads only the position.
		main.lvapps.performItemClick(null, names(main).indexOf(label), 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(SelectedAPKDetail.class, next).setup().get();
	}

	@Test
	public void startListsEveryInstalledApp() {
		install("Maps", "com.example.maps");
		install("Camera", "com.example.camera");
		List<String> names = names(start());
		// The test compares against the package manager's own count rather than against 2, so
		// packages already on the device are counted too.
		assertEquals(RuntimeEnvironment.getApplication().getPackageManager()
				.getInstalledPackages(0).size(), names.size());
		assertTrue(names.containsAll(Arrays.asList("Maps", "Camera")));
	}

	@Test
	public void searchNarrowsByNameIgnoringCase() {
		install("Maps", "com.example.maps");
		install("Camera", "com.example.camera");
		install("Map Notes", "com.example.notes");
		MainActivity main = start();
		EditText search = (EditText) main.findViewById(R.id.txtsearch);
		search.setText("mAP");
		// Assumes the filtered rows keep the order in which the package manager listed them;
		// "Camera" drops out because "camera" does not contain "map".
		assertEquals(Arrays.asList("Maps", "Map Notes"), names(main));
		search.setText("zzz");
		assertEquals(0, main.lvapps.getAdapter().getCount());
	}

	@Test
	public void selectShowsTheAppAndItsPermissionsIfAny() {
		install("Maps", "com.example.maps", "android.permission.INTERNET", "android.permission.CAMERA");
		SelectedAPKDetail detail = select("Maps");
		assertEquals("Maps", detail.txtappname.getText().toString());
		assertEquals("com.example.maps", detail.txtpackagename.getText().toString());
		assertEquals("Version : 7", detail.txtversion.getText().toString());
		assertEquals(DataManager.appicon, detail.imgicon.getDrawable());
		// Two requested permissions give two rows, and row 1 is the second one passed, CAMERA.
		assertEquals(2, detail.lv.getAdapter().getCount());
		assertEquals("android.permission.CAMERA", detail.lv.getAdapter().getItem(1));

		install("Clock", "com.example.clock");
		// Clock requests no permissions, so requestedPermissions is null and the detail screen is
		// expected to give its list no adapter at all.
		assertNull(select("Clock").lv.getAdapter());
	}
}
