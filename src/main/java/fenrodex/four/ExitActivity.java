/*
 * Exit screen with an optional banner ad, a list of promoted apps loaded by AdsLoadTask, and yes,
 * no and rate buttons. onCreate resets the static adList, starts the task, and installs an adapter
 * over the still-empty list. The task later fills that list and swaps in a new adapter. Taps on
 * list rows go through ExitRecyclerTouchListener to ExitItemClickListener.
 */
package fenrodex.four;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ExitActivity extends AppCompatActivity {

    private AdView adView;
    RecyclerView recyclerView;


    /**
     * Static scratch fields written by AdsLoadTask for each parsed entry; after loading they hold
     * the last entry's values.
     */
    static String appName;
    static String iconUrl;
    static String pkName;
    static int adId;
    /**
     * Static and replaced on every onCreate, so each visit starts from an empty list; AdsLoadTask
     * appends to it from a worker thread.
     */
    public static ArrayList adList = null;

    ExitAdsAdapter adapter;
    LinearLayoutManager layoutManager;

    int imageSize;

    TextView noButton;
    TextView rateButton;
    TextView yesButton;

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the start screen is opened in place of this
        // one.
        super.onBackPressed();

        //Start Main Activity
        Intent intent = new Intent(this, Startactivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exitactivity);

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

        SharedPreferences sharedPref = this.getApplicationContext().getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);

        // Defaults to 0 when the preference was never saved.
        imageSize = sharedPref.getInt("Size_Imagewexit", 0);
        adList = new ArrayList();

        // The task starts before recyclerView is assigned; this works because onPostExecute runs
        // on the UI thread and so cannot run until onCreate has returned.
        new AdsLoadTask(this, (byte) 0).execute(new Void[0]);

        recyclerView = findViewById(R.id.recyclerviewexit);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ExitAdsAdapter(getApplicationContext(), adList, imageSize);
        recyclerView.setAdapter(adapter);

        noButton = findViewById(R.id.img_no);
        yesButton = findViewById(R.id.img_yes);
        rateButton = findViewById(R.id.img_rate);

        yesButton.setOnClickListener(new ExitCloseClickListener(this));

        noButton.setOnClickListener(new ExitStartClickListener(this));

        rateButton.setOnClickListener(new ExitRateClickListener(this));

        recyclerView.addOnItemTouchListener(new ExitRecyclerTouchListener(getApplicationContext(), recyclerView, new ExitItemClickListener(this)));
    }
}
