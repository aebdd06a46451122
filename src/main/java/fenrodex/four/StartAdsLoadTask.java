/*
 * Loads the start screen's feed in two phases. doInBackground posts to the feed URL, parses up to
 * nine entries into the shared static Startactivity.adList, and posts a runnable to the UI thread
 * on failure. onPostExecute then runs on the UI thread: it wraps that same list in an
 * AppListAdapter on the activity's recyclerView and routes taps to AdsTapHandler. The task holds
 * no data of its own; it reads and writes Startactivity's static fields and the activity's adapter
 * and recyclerView.
 */
package fenrodex.four;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the ad feed off the UI thread, fills Startactivity.adList, then attaches the list
 * adapter and tap handling.
 */
final class StartAdsLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * AdsTapHandler reaches the activity through this field to start the store intent.
     */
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
        // Runs on the AsyncTask worker thread, so a slow server delays only onPostExecute and
        // never blocks the UI.
        String json = HttpHelper.postToUrl("http://www.adserver.example/desi_kahani_devloper/ads.php");

        Log.e(activity.className, "Response from url: " + json);

        // A null response skips parsing, but onPostExecute still runs and shows whatever
        // adList already holds.
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                // getJSONArray throws JSONException when the data key is missing or is not an
                // array, which lands in the catch below with adList unchanged.
                JSONArray ads = jsonObject.getJSONArray("data");

                // Reads exactly nine entries; a shorter list ends in the JSON error path
                for (int i = 0; i < 9; i++) {
                    // getJSONObject throws once i passes the end of the array. With a four-entry
                    // feed, i = 4 throws, so adList keeps entries 0 to 3 and
                    // StartJsonErrorRunnable is posted.
                    JSONObject ad = ads.getJSONObject(i);
                    // Values pass through Startactivity static fields, so after the loop those
                    // fields hold the last entry read.
                    Startactivity.adId = ad.getInt("id");
                    Startactivity.pkName = ad.getString("pk_name");
                    Startactivity.iconUrl = ad.getString("icon");
                    // A missing app_name key throws here. By then the static fields already hold
                    // this entry's id, package and icon, but the entry is never added to adList.
                    Startactivity.appName = ad.getString("app_name");

                    AdItem item = new AdItem(Startactivity.adId, Startactivity.pkName, Startactivity.iconUrl, Startactivity.appName);
                    item.id = Startactivity.adId;
                    item.packageName = Startactivity.pkName;
                    item.icon = Startactivity.iconUrl;
                    item.appName = Startactivity.appName;

                    // Entries are only appended here, so running the task again adds the same ads
                    // a second time.
                    Startactivity.adList.add(item);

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
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // After a parse error, the adapter shows only the entries added before the failure.
        activity.adapter = new AppListAdapter(activity, Startactivity.adList);
        // Runs on the UI thread after doInBackground returns, whether parsing succeeded, failed or
        // got no response, so the grid adapter is always set.
        activity.recyclerView.setAdapter(activity.adapter);
        // A tap reaches AdsTapHandler, which reads the entry at that index from the same static
        // adList the adapter was built on.
        activity.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity.getApplicationContext(), activity.recyclerView, new AdsTapHandler(this)));


    }
}
