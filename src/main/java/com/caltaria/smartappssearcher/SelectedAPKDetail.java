/*
 * Shows one app's name, package, version, icon and permission list, taken from DataManager's
 * static fields, which must be filled before this screen starts. Four buttons share the APK file,
 * launch the app, start its uninstall, or share its store link as text. A returning uninstall
 * request closes this screen and starts MainActivity. The action bar's home closes it, and its
 * menu item opens AppInfo. A banner AdView is built in onCreate and destroyed in onDestroy.
 */
package com.caltaria.smartappssearcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SelectedAPKDetail extends Activity {
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	TextView txtappname, txtpackagename, txtversion;
	ImageView imgicon;
	String appname, apppackage, publicSourceDir;
	Drawable appicon;
	Typeface tf;
	int appversion;
	Button btnshareapk, btnshareapp, btnuninstall, btnopen, btndetail;
	/**
	 * Request code shared by uninstallPackage and onActivityResult; it ties the result back to the
	 * uninstall request.
	 */
	int REQUEST_UNINSTALL = 1;
	String[] permission;
	ListView lv;
	
	private AdView adView;
	/**
	 * Read from DataManager at class initialization, like the matching constant in AppInfo.
	 */
	private static final String AD_UNIT_ID = DataManager.admob_banner_id;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selected_apkdetail);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setDisplayHomeAsUpEnabled(true);}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setHomeButtonEnabled(true);}

		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.setAdListener(new ToastAdListener(this));

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad.
		adView.loadAd(adRequest);

		LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad);

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		adContainer.addView(adView);
		
		tf = Typeface.createFromAsset(getAssets(), "fonts.ttf");

		// These are the references DataManager holds at creation time, so later changes to
		// DataManager do not update this screen.
		appname = DataManager.appname;
		apppackage = DataManager.apppackage;
		publicSourceDir = DataManager.publicSourceDir;
		appversion = DataManager.appversion;
		appicon = DataManager.appicon;
		permission = DataManager.permission;

		txtappname = (TextView) findViewById(R.id.txtappname);
		imgicon = (ImageView) findViewById(R.id.imgicon);
		txtpackagename = (TextView) findViewById(R.id.txtpackagename);
		txtversion = (TextView) findViewById(R.id.txtversion);
		lv = (ListView) findViewById(R.id.lv);

		btnshareapk = (Button) findViewById(R.id.btnshareapk);
		btnshareapp = (Button) findViewById(R.id.btnshareapp);
		btnuninstall = (Button) findViewById(R.id.btnuninstall);
		btnopen = (Button) findViewById(R.id.btnOpen);

		txtappname.setTypeface(tf);
		txtpackagename.setTypeface(tf);
		btnopen.setTypeface(tf);
		btnuninstall.setTypeface(tf);
		btnshareapp.setTypeface(tf);
		btnshareapk.setTypeface(tf);
		txtversion.setTypeface(tf);

		txtappname.setText(appname);
		txtpackagename.setText(apppackage);
		// The int is joined to the label, so version 12 shows as Version : 12.
		txtversion.setText("Version : "+appversion);
		imgicon.setImageDrawable(appicon);

		// Any exception while building or attaching the adapter is printed and the rest of
		// onCreate still runs, leaving the list without an adapter.
		try {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					SelectedAPKDetail.this, R.layout.permission_layout,
					R.id.mytext, permission) {
				public View getView(int position, View convertView,
						ViewGroup parent) {
					// The row from the superclass may be recycled, so the font is set on every
					// call rather than only when a row is first inflated.
					View view = super.getView(position, convertView, parent);
					TextView text = (TextView) view.findViewById(R.id.mytext);
					text.setTypeface(tf);
					return view;
				}
			};

			lv.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Each listener reads the fields only when clicked, so it uses the values copied earlier
		// in onCreate.
		btnshareapk.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				shareAPK(publicSourceDir);
			}

		});

		btnopen.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				openApp(apppackage);
			}

		});

		btnuninstall.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				uninstallPackage(apppackage);
			}

		});

		btnshareapp.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				shareapp(apppackage, appname);
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			// Home only finishes, returning to whatever activity was beneath, unlike AppInfo,
			// which starts MainActivity.
			finish();
			return true;
		case R.id.action_detail:
			// The detail item opens AppInfo on top without finishing this screen. Back from
			// AppInfo then starts MainActivity rather than simply revealing this one.
			Intent i = new Intent(this, AppInfo.class);
			startActivity(i);
			return true;

		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Back closes the screen with the transition animation turned off.
	 */
	public void onBackPressed() {
		finish();
		overridePendingTransition(0, 0);
	}

	public void shareAPK(String pathofapk) {

		try {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("application/zip");
			sendIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.parse("file://" + pathofapk));
			startActivity(Intent.createChooser(sendIntent, null));
		} catch (Exception ex) {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("application/vnd.android.package-archive");
			sendIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.parse("file://" + pathofapk));
			startActivity(Intent.createChooser(sendIntent, null));
		}
	}

	public void openApp(String packageName) {
		Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
		// Packages without a launcher activity have no launch intent
		if (launchIntent != null) {
			startActivity(launchIntent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result code for the uninstall request, whether the user confirmed or cancelled,
		// finishes this screen and starts MainActivity.
		if (requestCode == REQUEST_UNINSTALL) {
			Intent i = new Intent(this, MainActivity.class);
			finish();
			startActivity(i);
		}
	}

	public void uninstallPackage(String packageName) {
		// The package: scheme names the app to remove, for example package:com.example.app.
		Uri packageURI = Uri.parse("package:" + packageName);
		Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE,
				packageURI);
		startActivityForResult(uninstallIntent, REQUEST_UNINSTALL);
	}

	/**
	 * The package name is appended to the store details link; the share intent is started without
	 * a chooser.
	 */
	public void shareapp(String packageName, String appname) {
		// For appname Notes and package com.n, the text is the download phrase followed by the
		// store details link ending in id=com.n.
		String link = "Download " + appname
				+ " Application from here---:" + "https://play.google.com/store/apps/details?id="
				+ packageName;
		Intent shareit = new Intent();
		shareit.setAction(Intent.ACTION_SEND);
		shareit.putExtra(Intent.EXTRA_TEXT, link);
		shareit.setType("text/plain");
		startActivity(shareit);
	}
}
