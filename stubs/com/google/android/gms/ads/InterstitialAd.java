// Stand-in for Google Mobile Ads' InterstitialAd: an ad service is not rebuilt here. Every load
// succeeds; the listener hears onAdLoaded on the main looper, so one set just after loadAd still
// hears it; show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String ad_unit_id) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	/**
	 * Unlike the real show(), nothing opens and the listener hears no open or close.
	 */
	public void show() {
	}
}
