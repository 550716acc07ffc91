/*
 * Receives banner ad events for the screens that create it. It keeps the given context, and every
 * callback body is empty, so loading, failure, opening, closing and leaving the app trigger no
 * action.
 */
package com.caltaria.smartappssearcher;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
  private Context mContext;

  public ToastAdListener(Context context) {
    this.mContext = context;
  }

  @Override
  public void onAdLoaded() {
  
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
  
  }

  @Override
  public void onAdOpened() {
   
  }

  @Override
  public void onAdClosed() {
   
  }

  @Override
  public void onAdLeftApplication() {
   
  }
}
