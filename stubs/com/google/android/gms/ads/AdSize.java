// Stand-in for Google Mobile Ads' AdSize: an ad service is not rebuilt here; holds only the size GuessScreen asks for.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Unlike the real SMART_BANNER, this one carries no width or height.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
