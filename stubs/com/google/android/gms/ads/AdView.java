// Stand-in for Google Mobile Ads' AdView: an ad service is not rebuilt here; a plain grey banner
// placeholder that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.GRAY);
	}

	/**
	 * Ignored, unlike the real AdView, which keeps the size and throws if it is set twice.
	 */
	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String ad_unit_id) {
	}

	public void loadAd(AdRequest request) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
