/*
 * Loads every installed package once when the screen is created, then shows it as a list that the
 * search field filters. The full set lives in apps, and the rows come from shown, which is the
 * very list the adapter wraps, so each keystroke rebuilds shown in place and then notifies the
 * adapter. A tap copies the chosen PInfo's fields into DataManager's static fields before starting
 * SelectedAPKDetail, so that screen reads the app that was just tapped.
 */
package com.caltaria.smartappssearcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Start screen listing every installed app; the search field narrows the list to the apps whose
 * name contains the typed text, and a tap hands the app to SelectedAPKDetail through DataManager.
 */
public class MainActivity extends Activity {

	EditText txtsearch;
	ListView lvapps;
	Typeface tf;
	/**
	 * Filled only in onCreate and never changed afterwards, so every filter pass starts again from
	 * the complete set.
	 */
	ArrayList<PInfo> apps = new ArrayList<PInfo>();
	/**
	 * The adapter keeps a reference to this list, so it must be cleared and refilled in place;
	 * assigning a new list here would leave the adapter showing the old rows.
	 */
	ArrayList<PInfo> shown = new ArrayList<PInfo>();
	ArrayAdapter<PInfo> adapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		tf = Typeface.createFromAsset(getAssets(), "fonts.ttf");

		txtsearch = (EditText) findViewById(R.id.txtsearch);
		lvapps = (ListView) findViewById(R.id.lvapps);
		txtsearch.setTypeface(tf);

		PackageManager pm = getPackageManager();
		// GET_PERMISSIONS is what fills requestedPermissions; a package that requests nothing
		// still leaves that field null.
		for (PackageInfo p : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
			PInfo info = new PInfo();
			info.appname = p.applicationInfo.loadLabel(pm).toString();
			info.apppackage = p.packageName;
			info.publicSourceDir = p.applicationInfo.publicSourceDir;
			info.permission = p.requestedPermissions;
			info.appicon = p.applicationInfo.loadIcon(pm);
			info.appversion = p.versionCode;
			apps.add(info);
		}
		// Starts as a copy of every app, so the list is full before anything is typed.
		shown.addAll(apps);

		adapter = new ArrayAdapter<PInfo>(MainActivity.this, R.layout.app_row,
				R.id.txtrowname, shown) {
			// super inflates app_row and writes the item's toString into txtrowname; that text is
			// then replaced with appname, and the font and icon are set as well.
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView text = (TextView) view.findViewById(R.id.txtrowname);
				ImageView icon = (ImageView) view.findViewById(R.id.imgrowicon);
				text.setText(getItem(position).appname);
				text.setTypeface(tf);
				icon.setImageDrawable(getItem(position).appicon);
				return view;
			}
		};
		lvapps.setAdapter(adapter);

		txtsearch.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Both the query and each name are lowercased, so typing "mAP" becomes "map",
				// which matches "Maps" and "Map Notes" but not "Camera". Deleting all the text
				// matches every name, because each name contains an empty string.
				String text = s.toString().toLowerCase();
				shown.clear();
				for (PInfo info : apps) {
					if (info.appname.toLowerCase().contains(text)) {
						shown.add(info);
					}
				}
				// Without this call the ListView keeps drawing the rows it counted before the list
				// was rebuilt.
				adapter.notifyDataSetChanged();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}

		});

		lvapps.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position counts rows of the filtered list, so it must index shown and not
				// apps.
				PInfo info = shown.get(position);
				DataManager.appname = info.appname;
				DataManager.apppackage = info.apppackage;
				DataManager.publicSourceDir = info.publicSourceDir;
				DataManager.appversion = info.appversion;
				DataManager.appicon = info.appicon;
				DataManager.permission = info.permission;
				// The DataManager fields are written before this intent starts, because the detail
				// screen reads them instead of any intent extras.
				Intent i = new Intent(MainActivity.this, SelectedAPKDetail.class);
				startActivity(i);
			}

		});
	}
}
