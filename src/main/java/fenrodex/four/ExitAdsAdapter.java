/*
 * Lists ad entries as exit-screen cards in a RecyclerView, each showing the app name and an icon
 * loaded by Glide at a fixed square size. Cards are inflated from the adsexit layout into
 * ExitAdViewHolder instances and filled by position from the stored list.
 */
package fenrodex.four;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

public final class ExitAdsAdapter extends RecyclerView.Adapter {
    private Context context;
    private int imageSize;
    private List<AdItem> ads;

    public ExitAdsAdapter(Context context, List<AdItem> ads, int imageSize) {
        this.context = context;
        this.imageSize = imageSize;
        this.ads = ads;
    }

    @Override
    public final int getItemCount() {
        return ads.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.adsexit, parent, false);
        return new ExitAdViewHolder(this, card);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExitAdViewHolder viewHolder = (ExitAdViewHolder) holder;
        AdItem ad = this.ads.get(position);
        // Each card's icon side is set to 120 pixels; the view is resized to it before the image
        // is requested.
        int iconSize = 120;

        // Editing the existing layout params in place changes the view's size on its next layout
        // pass.
        viewHolder.icon.getLayoutParams().width = iconSize;
        viewHolder.icon.getLayoutParams().height = iconSize;

        viewHolder.label.setText(ad.appName);
        Glide.with(context)
                .load("http://www.adserver.example/" + ad.icon)
                .centerCrop()
                .crossFade()
                .override(iconSize, iconSize)
                .into(viewHolder.icon);
    }


}
