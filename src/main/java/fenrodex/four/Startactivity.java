/*
 * Start screen with an optional banner ad, a start button handled by StartClickListener, and a
 * three-column grid meant for promoted apps. onCreate replaces the static adList with an empty
 * list and starts StartAdsLoadTask before configuring the RecyclerView. Pressing back opens the
 * exit screen.
 */
package fenrodex.four;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Startactivity extends AppCompatActivity {
    String className = Startactivity.class.getSimpleName();
    private AdView adView;

    /**
     * Static, so they are shared by every instance and reachable without a reference to the
     * activity; nothing in this class writes them.
     */
    static String iconUrl;
    static String appName;
    static int adId;
    static String pkName;
    RecyclerView recyclerView;
    public static ArrayList adList = null;
    AppListAdapter adapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(this, ExitActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if an exit screen is already in the task, the activities
        // above it are closed rather than another exit screen being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startpage);

        //Adding AdMob Ads
        RelativeLayout relativeLayout = this.findViewById(R.id.adView);
        if(AppConfig.adsEnabled) {
            adView = new AdView(this);
            adView.setAdUnitId(AppConfig.bannerAdUnitId);
            adView.setAdSize(AdSize.SMART_BANNER);
            relativeLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }else{
            relativeLayout.setVisibility(View.GONE);
        }

        Button buttonClick = findViewById(R.id.start);
        buttonClick.setOnClickListener(new StartClickListener(this));

        // A fresh list on each onCreate, so a new visit does not keep the previous visit's
        // entries.
        adList = new ArrayList();

        new StartAdsLoadTask(this, (byte) 0).execute(new Void[0]);

        recyclerView = findViewById(R.id.recyclerviewexit);
        int columnCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, columnCount);
        recyclerView.setLayoutManager(layoutManager);

    }

}
