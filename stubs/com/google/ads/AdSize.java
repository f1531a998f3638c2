// Stand-in for the AdMob banner SDK's AdSize (the SDK is an ad service that no reachable registry
// serves): only the BANNER size that MainActivity asks for.
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
