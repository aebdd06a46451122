package fenrodex.four;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One row per title. A null titles array makes getCount throw.
 */
public final class TitleAdapter extends BaseAdapter {
    final MainActivity activity;
    private Context context;
    private String[] titles;

    public TitleAdapter(MainActivity activity, Context context, String[] titles) {
        this.activity = activity;
        this.context = context;
        this.titles = titles;
    }

    @Override
    public final int getCount() {
        return titles.length;
    }

    @Override
    public final Object getItem(int position) {
        // getItem and getItemId carry no data. Clicks rely only on the position.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint({"ViewHolder", "InflateParams"})
    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled view passed in is never reused, so every row is inflated fresh.
        // Inflating with a null parent drops the layout params of the row's root view.
        view = inflater.inflate(R.layout.list_main_item, null);

        TextView title = view.findViewById(R.id.txt_list_item);
        title.setText(titles[position]);

        return view;
    }
}
