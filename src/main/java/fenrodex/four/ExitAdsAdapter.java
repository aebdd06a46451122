package fenrodex.four;

import android.content.Context;
import android.support.v7.widget.dn;
import android.support.v7.widget.ep;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.f_2;

import java.util.List;

/**
 * Binds AdItem entries to cards inflated from R.layout.adsexit, one card per list entry.
 */
public final class ExitAdsAdapter extends dn {
    private Context context;
    private int layoutRes;
    private List<AdItem> ads;

    public ExitAdsAdapter(Context context, List<AdItem> ads, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.ads = ads;
    }

    @Override
    public final int a() {
        return ads.size();
    }

    @Override
    public final ep a(ViewGroup parent) {
        View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.adsexit, parent, false);
        return new ExitAdViewHolder(this, card);
    }

    @Override
    public final void a(ep holder, int position) {
        ExitAdViewHolder viewHolder = (ExitAdViewHolder) holder;
        AdItem ads = this.ads.get(position);
        // Icon size in pixels, used for the view's width and height and for the image request, so
        // a 120 gives a 120x120 box.
        int iconSize = 120;

        viewHolder.icon.getLayoutParams().width = iconSize;
        viewHolder.icon.getLayoutParams().height = iconSize;

        viewHolder.label.setText(ads.appName);
        // Feed icon names are relative, so each one is appended to the ad server base URL.
        f_2.b(context)
                .a("http://www.adserver.example/" + ads.icon)
                .a()
                .b()
                .a(iconSize, iconSize)
                .a(viewHolder.icon);
    }


}
