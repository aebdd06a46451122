package fenrodex.four;

import android.content.Intent;
import android.net.Uri;

/**
 * A tap on an app of the start grid: opens the store page of the Startactivity.adList entry
 * at the tapped index.
 */
final class AdsTapHandler implements IndexListener {
    final StartAdsLoadTask task;

    AdsTapHandler(StartAdsLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onIndexSelected(int index) {
        AdItem item = (AdItem) Startactivity.adList.get(index);
        task.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.packageName)));
    }
}
