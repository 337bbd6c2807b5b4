// Stand-in for the reward a Google Mobile Ads rewarded ad grants on the host.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
