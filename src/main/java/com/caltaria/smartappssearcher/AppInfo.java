/*
 * Shows a screen of three text links that share this app's store link as plain text, open the
 * developer's store page, or open this app's own store page for rating, with a banner ad placed in
 * the ad container. onCreate builds the store link from the package name, sets the asset font on
 * the links and sends their clicks to one onClick. Back and the action bar's home both finish this
 * screen and start MainActivity. The AdView made in onCreate is destroyed in onDestroy.
 */
package com.caltaria.smartappssearcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AppInfo extends Activity implements OnClickListener
{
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
	
	
	TextView txtshareapp,txtmoreapps,txtratemyapp;
	/**
	 * Base store details link. onCreate appends this app's package name once per instance, so for
	 * package com.example.app both shareapp and ratemyapp use the base followed by
	 * com.example.app.
	 */
	String url = "http://market.android.com/details?id=";
	String moreappurl="https://play.google.com/store/apps/developer?id=Example+Developer";
	Typeface tf;
	private AdView adView;
	/**
	 * Copied from DataManager when the class is initialized, so a later change to
	 * DataManager.admob_banner_id does not reach this constant.
	 */
	private static final String AD_UNIT_ID = DataManager.admob_banner_id;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apinfo);
		
		// The font is loaded once from the app's assets and shared by all three links.
		tf=Typeface.createFromAsset(getAssets(), "fonts.ttf");
		String pack=getApplicationContext().getPackageName();
		url+=pack; 
		
		txtshareapp=(TextView) findViewById(R.id.txtshareapp);
		txtmoreapps=(TextView) findViewById(R.id.txtmoreapps);
		txtratemyapp=(TextView) findViewById(R.id.txtratemyapp);
		
		txtshareapp.setTypeface(tf);
		txtmoreapps.setTypeface(tf);
		txtratemyapp.setTypeface(tf);
		
		txtshareapp.setOnClickListener(this);
		txtmoreapps.setOnClickListener(this);
		txtratemyapp.setOnClickListener(this);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);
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
	}

	@Override
	public void onClick(View v) {
		// Clicks are matched by identity against the three link fields, so a view that is not one
		// of them is ignored.
		if(v==txtshareapp)
		{
			shareapp();
		}
		else if(v==txtratemyapp)
		{
			ratemyapp();
		}
		else if(v==txtmoreapps)
		{
			moreapp();
		}
	}
	
	/**
	 * Back does not return to whatever was underneath. It finishes this screen and starts a new
	 * MainActivity with the transition animation turned off.
	 */
	public void onBackPressed() {		
		Intent i=new Intent(this,MainActivity.class);
		finish();
		startActivity(i);
	    overridePendingTransition(0,0);
	}
	
	public void shareapp() {
		Intent sendInt = new Intent(Intent.ACTION_SEND);
		sendInt.setType("text/plain");
		sendInt.putExtra(Intent.EXTRA_TEXT,
				"Search, find and share an android application on your phone : "+url);
		startActivity(Intent.createChooser(sendInt,
				"Share using"));
	}

	public void moreapp() {
		Uri uri = Uri.parse(moreappurl);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(goToMarket);
	}
	
	public void ratemyapp() {
		Uri uri = Uri
				.parse(url);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(goToMarket);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The action bar's home button also finishes and starts MainActivity, but it keeps the
			// default transition that back turns off.
			Intent intent = new Intent(this,MainActivity.class);
			finish();
			startActivity(intent);
	        return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything leaves the options menu with no items.
		return true;
	}
}
