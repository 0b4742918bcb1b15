// Stand-in for Google Mobile Ads, which is not served here: see README.md. It fetches no ad.
package com.google.android.gms.ads;

public class LoadAdError {
}
