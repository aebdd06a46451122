package fenrodex.four;

import android.content.Intent;
import android.net.Uri;

/**
 * A tap on an app of the exit list: opens the store page of the ExitActivity.adList entry at the
 * tapped position.
 */
final class ExitItemClickListener implements ItemClickListener {
    final ExitActivity activity;

    ExitItemClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        AdItem item = (AdItem) ExitActivity.adList.get(position);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.packageName)));
    }
}
