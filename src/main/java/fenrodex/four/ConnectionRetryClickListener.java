/*
 * Handles the retry button of the no-connection dialog opened by MainItemClickListener. It
 * rechecks the network; when online it closes the dialog and opens the detail screen for the row
 * index stored in selectedIndex.
 */
package fenrodex.four;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class ConnectionRetryClickListener implements View.OnClickListener {
    final MainItemClickListener listener;
    final Dialog dialog;

    ConnectionRetryClickListener(MainItemClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        //Check for internet connection availability
        listener.activity.connected = MainActivity.isNetworkAvailable(listener.activity);

        if (listener.activity.connected) {
            dialog.dismiss();
            //Open new activity with variable and ad
            Intent intent = new Intent(listener.activity, detailActivity.class);
            intent.putExtra("itemname", AppConfig.pageFiles[listener.activity.selectedIndex]);
            listener.activity.startActivity(intent);
        } else {
            // When still offline, the dialog is dismissed and shown again at once, so it stays on
            // screen.
            dialog.dismiss();
            dialog.show();
        }
    }
}
