/*
 * Plain mutable record of one feed entry, filled from the JSON keys id, pk_name, icon and
 * app_name; nothing checks the values.
 */
package fenrodex.four;

/**
 * One app of an ad feed, as AdsLoadTask and StartAdsLoadTask read it; the adapters show it and a tap
 * opens the store page of its packageName.
 */
final class AdItem {
    int id;
    String packageName;
    String icon;
    String appName;

    AdItem(int id, String packageName, String icon, String appName) {
        this.id = id;
        this.packageName = packageName;
        this.icon = icon;
        this.appName = appName;
    }
}
