/*
 * Holds the icon and label views of one inflated list card, so binding can set them without
 * repeating lookups.
 */
package fenrodex.four;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keeps the adapter that created this card.
     */
    final AppListAdapter parent;
    ImageView icon;
    TextView label;

    public AppViewHolder(AppListAdapter parent, View view) {
        super(view);
        this.parent = parent;
        icon = view.findViewById(R.id.img);
        label = view.findViewById(R.id.appname);

    }

}
