/*
 * Detail screen that shows one page in a WebView. The "itemname" extra set by the main list is
 * appended to a fixed base URL and loaded while a progress dialog is shown, and
 * DetailWebViewClient dismisses that dialog when loading ends. With ads enabled it also shows a
 * banner and loads an interstitial that is shown, if ready, when the user presses back.
 */
package fenrodex.four;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class detailActivity extends AppCompatActivity {

    private AdView adView;

    ProgressDialog progressDialog;

    WebView webView;

    //Interstitial Ad variable
    private InterstitialAd interstitialAd;
    /**
     * Holds the interstitial's request; the banner in onCreate uses its own local request of the
     * same name.
     */
    private AdRequest adRequest;


    @Override
    public void onBackPressed() {
        // super finishes the screen first; the adsEnabled test then short-circuits, so
        // interstitialAd, created only when ads are enabled, is not touched while null.
        super.onBackPressed();

        //Display Interstitial Ad if it is loaded
        if (AppConfig.adsEnabled && interstitialAd.isLoaded()) interstitialAd.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        //Get bundle from previous activity
        Intent intent = getIntent();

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
        if (AppConfig.adsEnabled) {
            adRequest = new AdRequest.Builder().build();
            // Prepare the Interstitial Ad
            interstitialAd = new InterstitialAd(getApplicationContext());
            // Insert the Ad Unit ID
            interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
            // Load Interstitial Ad
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new DetailAdListener(this));
        }
        // Null when the extra is absent, in which case the text "null" is appended to the URL.
        String item_name = intent.getStringExtra("itemname");

        //Initialize WebView
        webView = findViewById(R.id.img_load);
        progressDialog = new ProgressDialog(detailActivity.this);
        progressDialog.setMessage("Please wait Loading...");
        progressDialog.show();
        webView.loadUrl("http://www.stories.example/app/kahaniya/hindi/" + item_name);
        webView.setWebViewClient(new DetailWebViewClient(this));
    }

}
