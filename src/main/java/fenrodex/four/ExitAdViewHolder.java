/*
 * Holds the image and text views of one exit-ad card so the exit-ad adapter can fill them when
 * binding.
 */
package fenrodex.four;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ExitAdViewHolder extends RecyclerView.ViewHolder {
    final ExitAdsAdapter parent;
    ImageView icon;
    TextView label;

    public ExitAdViewHolder(ExitAdsAdapter parent, View view) {
        super(view);
        this.parent = parent;
        // These ids belong to the exit-ad layout; findViewById returns null if a view is missing.
        icon = view.findViewById(R.id.img_add);
        label = view.findViewById(R.id.txt_add);

    }

}
