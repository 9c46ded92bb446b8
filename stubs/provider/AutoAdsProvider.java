/*
 * Stand-in for the LG SDK's service provider: it hands out the one ad service and the one
 * auto-ad service of the process.
 */
package provider;

import android.content.Context;

import com.lg.ads.internal.service.AdsService;
import com.lg.ads.internal.service.AutoAdsServiceImpl;
import com.lg.autoAds.AutoAdsService;

public final class AutoAdsProvider {
    private static AutoAdsProvider instance;
    public final Context context;
    private final AdsService adsService = new AdsService();
    private final AutoAdsService autoAdsService = new AutoAdsServiceImpl();

    private AutoAdsProvider(Context context) {
        this.context = context;
    }

    public static synchronized AutoAdsProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AutoAdsProvider(context.getApplicationContext());
        }
        return instance;
    }

    public <T> T getLGService(Class<T> type) {
        if (type == AdsService.class) {
            return type.cast(adsService);
        }
        if (type == AutoAdsService.class) {
            return type.cast(autoAdsService);
        }
        throw new IllegalArgumentException("No LG service " + type.getName());
    }
}
