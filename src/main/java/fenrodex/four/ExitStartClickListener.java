/*
 * No button handler: leaves the exit screen by opening the start screen and finishing this one, so
 * it is removed from the back stack.
 */
package fenrodex.four;

import android.content.Intent;
import android.view.View;

final class ExitStartClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitStartClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent startIntent = new Intent(activity, Startactivity.class);
        activity.startActivity(startIntent);
        activity.finish();
    }
}
