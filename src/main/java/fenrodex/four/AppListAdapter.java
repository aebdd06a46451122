/*
 * Shows a list of ad entries in a RecyclerView, one inflated card per entry with the app name as
 * text and an icon fetched by Glide. The adapter builds AppViewHolder cards and fills each from
 * the list by its position.
 */
package fenrodex.four;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    private Context context;
    private int selectedIndex;
    private List<AdItem> ads;

    public AppListAdapter(Context context, List<AdItem> ads) {
        this.context = context;
        this.selectedIndex = 0;
        this.ads = ads;
    }

    @Override
    public final int getItemCount() {
        // The count follows the stored list's size, so the list passed in must not be null.
        return ads.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview, parent, false);
        return new AppViewHolder(this, card);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        AdItem ad = this.ads.get(position);
        viewHolder.label.setText(ad.appName);
        // The entry's icon path is appended to a fixed base URL, and Glide center-crops the image
        // into the card's view.
        Glide.with(context).load("http://www.adserver.example/" + ad.icon).centerCrop().into(viewHolder.icon);
    }


}
