// Stand-in for the AdMob banner SDK's AdView (the SDK is an ad service that no reachable registry
// serves): a plain View that a layout can hold; it shows no ad and calls no network.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Loads nothing, unlike the SDK.
	 */
	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}
}
