// Stand-in for the ad library's banner view: no ad network is reached from this build, so
// every load fails and the listener, if one is set, hears it through onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private static final int NETWORK_ERROR = 2;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here, whereas the library keeps the size and allows it to be set only once.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public AdListener getAdListener() {
		return adListener;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	// No ad is ever loaded, so the banner takes no room.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			adListener.onAdFailedToLoad(NETWORK_ERROR);
		}
	}

	// Drops the listener, so the activity behind it is no longer held.
	public void destroy() {
		adListener = null;
	}
}
