/*
 * Stand-in for the ad service's request, whose SDK Maven Central does not serve: the screens
 * only build one and hand it to AdView.loadAd.
 */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/**
		 * Has none of the real builder's request options.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
