package fenrodex.four;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Lists the story titles. A tap opens detailActivity with the matching file name, or a retry
 * dialog when there is no network.
 */
public class MainActivity extends AppCompatActivity {

    private AdView adView;

    boolean connected;
    int selectedIndex;

    ListView listView;

    //Interstitial Ad variable
    InterstitialAd interstitialAd;
    private AdRequest interstitialRequest;

    private InterstitialAd secondInterstitialAd;
    private AdRequest secondInterstitialRequest;

    //Check for internet connection availability
    static boolean isNetworkAvailable(MainActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Fill array variable with string values
        AppConfig.pageTitles = getResources().getStringArray(R.array.list_title);

        //Get reference to ListView holder
        listView = findViewById(R.id.list_main);

        //Set custom BaseAdapter for ListView from 'TitleAdapter.java' class
        listView.setAdapter(new TitleAdapter(this, this, AppConfig.pageTitles));

        //Request for Interstitial Ad if enabled
        if (AppConfig.adsEnabled) {
            interstitialRequest = new AdRequest.Builder().build();
            // Prepare the Interstitial Ad
            interstitialAd = new InterstitialAd(getApplicationContext());
            // Insert the Ad Unit ID
            interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);

            // MainAdLoadedListener reads activity.interstitialAd when the ad loads, so the field
            // must be assigned before loadAd is called.
            interstitialAd.setAdListener(new MainAdLoadedListener(this));


            // Load Interstitial Ad
            interstitialAd.loadAd(interstitialRequest);
        }
        //Adding banner Ads initialize here
        RelativeLayout relativeLayout = this.findViewById(R.id.adView);
        //Adding AdMob Ads initialize
        if (AppConfig.adsEnabled) {
            adView = new AdView(this);
            adView.setAdUnitId(AppConfig.bannerAdUnitId);
            adView.setAdSize(AdSize.SMART_BANNER);
            relativeLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            relativeLayout.setVisibility(View.GONE);


        }
        // A second interstitial with the same unit id. Its listener is attached after loadAd is
        // called.
        if (AppConfig.adsEnabled) {
            secondInterstitialRequest = new AdRequest.Builder().build();
            // Prepare the Interstitial Ad
            secondInterstitialAd = new InterstitialAd(getApplicationContext());
            // Insert the Ad Unit ID
            secondInterstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
            // Load Interstitial Ad
            secondInterstitialAd.loadAd(secondInterstitialRequest);
            secondInterstitialAd.setAdListener(new MainAdListener(this));
        }

        // The listener stores connected and selectedIndex on this activity for
        // ConnectionRetryClickListener to use.
        listView.setOnItemClickListener(new MainItemClickListener(this));
    }
}
