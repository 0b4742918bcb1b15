package settings;

import android.content.Context;
import android.preference.PreferenceManager;

public class AdPreferences {

    // "ShowAds" as PurchaseActivity.saveAdsPreference writes it; "1" (show ads) until then.
    public static String getShowAds(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ShowAds", "1");
    }
}
