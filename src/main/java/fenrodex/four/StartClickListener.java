/*
 * Click handler that opens MainActivity from the Startactivity it was given, using an explicit
 * intent with that activity as context.
 */
package fenrodex.four;

import android.content.Intent;
import android.view.View;

final class StartClickListener implements View.OnClickListener {
    final Startactivity activity;

    StartClickListener(Startactivity startactivity) {
        activity = startactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);

    }
}
