/*
 * Yes button handler: sends a broadcast with action "ACTION_CLOSE" to any receivers registered for
 * it, then finishes the exit screen.
 */
package fenrodex.four;

import android.content.Intent;
import android.view.View;

final class ExitCloseClickListener implements View.OnClickListener {

    final ExitActivity activity;

    ExitCloseClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("ACTION_CLOSE");
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
