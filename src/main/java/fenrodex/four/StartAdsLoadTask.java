package fenrodex.four;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the ad feed off the UI thread, fills Startactivity.categories, then attaches the list
 * adapter and tap handling.
 */
final class StartAdsLoadTask extends AsyncTask<Void, Void, Void> {

    final Startactivity activity;


    private StartAdsLoadTask(Startactivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; it only gives package code a way to reach the private
     * constructor.
     */
    StartAdsLoadTask(Startactivity activity, byte unused) {
        this(activity);
    }

    @Override
    protected final Void doInBackground(Void... args) {
        return loadAds();

    }


    private Void loadAds() {
        HttpHelper httpHelper = new HttpHelper();
        String json = httpHelper.postToUrl("http://www.adserver.example/desi_kahani_devloper/ads.php");

        Log.e(activity.className, "Response from url: " + json);

        // A null response skips parsing, but onPostExecute still runs and shows whatever
        // categories already holds.
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                JSONArray categories = jsonObject.getJSONArray("data");

                // Reads exactly nine entries; a shorter list ends in the JSON error path
                for (int i = 0; i < 9; i++) {
                    JSONObject catObj = categories.getJSONObject(i);
                    // Values pass through Startactivity static fields, so after the loop those
                    // fields hold the last entry read.
                    Startactivity.columnCount = catObj.getInt("id");
                    Startactivity.titleKey = catObj.getString("pk_name");
                    Startactivity.pageName = catObj.getString("icon");
                    Startactivity.pageUrl = catObj.getString("app_name");

                    AdItem GridItem = new AdItem(Startactivity.columnCount, Startactivity.titleKey, Startactivity.pageName, Startactivity.pageUrl);
                    GridItem.id = Startactivity.columnCount;
                    GridItem.packageName = Startactivity.titleKey;
                    GridItem.icon = Startactivity.pageName;
                    GridItem.appName = Startactivity.pageUrl;

                    // Entries are only appended here, so running the task again adds the same ads
                    // a second time.
                    Startactivity.categories.add(GridItem);

                }
            } catch (JSONException e) {
                Log.e(activity.className, "Json parsing error: " + e.getMessage());
                // UI reactions are posted to the main thread because doInBackground must not touch
                // views.
                activity.runOnUiThread(new StartJsonErrorRunnable(this));
            }

        } else {

            Log.e(activity.className, "Couldn't get json from server.");
            activity.runOnUiThread(new NoDataRunnable(this));
        }

        return null;

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected final void onPostExecute(Void Result) {
        super.onPostExecute(Result);
        // After a parse error, the adapter shows only the entries added before the failure.
        activity.categoryAdapter = new AppListAdapter(activity, Startactivity.categories);
        activity.recyclerView.setAdapter(activity.categoryAdapter);
        activity.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity.getApplicationContext(), activity.recyclerView, new AdsTapHandler(this)));


    }
}
