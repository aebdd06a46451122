package fenrodex.four;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate button: opens this app's own store page.
 */
final class ExitRateClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitRateClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The id is read from getPackageName() at click time, so the link follows the installed
        // package name.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
