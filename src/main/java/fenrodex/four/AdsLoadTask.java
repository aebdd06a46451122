/*
 * Fetches the exit screen's promoted apps off the UI thread. doInBackground posts to the ads
 * endpoint and turns each object of the JSON "data" array into an AdItem appended to
 * ExitActivity.adList. onPostExecute then installs a new ExitAdsAdapter over that list in the
 * activity's RecyclerView. Each entry's values pass through ExitActivity's static fields on the
 * way. A null response or a parse error is logged and an error runnable is posted to the UI
 * thread; the adapter is replaced either way.
 */
package fenrodex.four;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdsLoadTask extends AsyncTask {
    final ExitActivity activity;

    private AdsLoadTask(ExitActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is never read; this constructor only forwards to the private one.
     */
    AdsLoadTask(ExitActivity activity, byte unused) {
        this(activity);
    }
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    private  Void loadAds(){
        String url = "http://www.stories.example/app/ads.php";
        // postToUrl returns null on any connection or read failure, which the null check below
        // handles.
        String jsonStr = HttpHelper.postToUrl(url);
        Log.e("exit", "Response from url: " + jsonStr);

        if (jsonStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);

                // each entry of the "data" array becomes an AdItem
                JSONArray ads = jsonObj.getJSONArray("data");
                for (int i = 0; i < ads.length(); i++) {
                    JSONObject a = ads.getJSONObject(i);

                    // A missing key or a wrong value type throws JSONException and ends the loop;
                    // items already added stay in the list.
                    activity.adId = a.getInt("id");
                    activity.pkName = a.getString("pk_name");
                    activity.iconUrl = a.getString("icon");
                    activity.appName = a.getString("app_name");

                    AdItem item = new AdItem(activity.adId, activity.pkName, activity.iconUrl, activity.appName);
                    item.id = activity.adId;
                    item.packageName = activity.pkName;
                    item.icon = activity.iconUrl;
                    item.appName = activity.appName;

                    activity.adList.add(item);

                }
            } catch (JSONException e) {
                Log.e("exit", "Json parsing error: " + e.getMessage());
                // doInBackground runs on a worker thread, so anything touching the UI has to be
                // posted to the UI thread.
                activity.runOnUiThread(new JsonErrorRunnable(this));

            }

        } else {
            Log.e("exit", "Couldn't get json from server.");
            activity.runOnUiThread(new ServerErrorRunnable(this));
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.loadAds();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Runs on the UI thread once loading ends, whether or not it succeeded, so the list shows
        // whatever entries were added (none on failure).
        activity.adapter = new ExitAdsAdapter(activity, ExitActivity.adList, 0);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
