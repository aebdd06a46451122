/*
 * Handles taps on the main list. It stores the tapped index in MainActivity.selectedIndex. With a
 * network available, it opens the detail screen with the matching AppConfig.pageFiles entry as the
 * "itemname" extra. Offline, it shows a non-cancelable custom dialog whose button goes to
 * ConnectionRetryClickListener, which rechecks the network and reuses the stored index.
 */
package fenrodex.four;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

final class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        activity.connected = MainActivity.isNetworkAvailable(activity);

        //Preparing variable that go to next activity
        activity.selectedIndex = index;
        if (!activity.connected) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back presses and outside taps cannot close it; only the button
            // does.
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.customdialog);
            dialog.show();
            TextView desc = dialog.findViewById(R.id.text);
            desc.setText("Check Your Connection And Try Again");

            Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
            dialogButton.setOnClickListener(new ConnectionRetryClickListener(this, dialog));
        } else {
            //Open new activity with variable and ad
            Intent intent = new Intent(activity, detailActivity.class);
            // index must be below the length of AppConfig.pageFiles, or an
            // ArrayIndexOutOfBoundsException is thrown; rows come from AppConfig.pageTitles, so
            // the two arrays need matching order.
            intent.putExtra("itemname", AppConfig.pageFiles[activity.selectedIndex]);
            activity.startActivity(intent);
        }
    }
}
