// Stand-in for the AdMob banner SDK's AdRequest (the SDK is an ad service that no reachable
// registry serves): the generic request that MainActivity passes to AdView.loadAd.
package com.google.ads;

public class AdRequest {
}
