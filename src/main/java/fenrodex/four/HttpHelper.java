/*
 * Minimal HTTP client used to fetch the ad list. postToUrl opens a connection, sends a POST with
 * no body, and reads the whole response into a string through readStream. Each failure is logged
 * or printed and turned into a null result, so callers only need a null check.
 */
package fenrodex.four;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpHelper {
    private static final String TAG = HttpHelper.class.getSimpleName();

    public HttpHelper(){
    }

    /**
     * Reads data from InputStream
     * */
    private static String readStream(InputStream stream){
        BufferedReader br;
        StringBuilder sb = new StringBuilder();
        String nextLine;

        // Uses the platform default charset. Each line gets a '\n' appended, so the result ends
        // with a newline when anything was read and is the empty string for an empty body.
        br = new BufferedReader(new InputStreamReader(stream));
        try {
            while((nextLine = br.readLine()) != null) {
                sb.append(nextLine).append('\n');
            }
        } catch (IOException e) {
            // On a read error, null is returned rather than the text read so far.
            e.printStackTrace();
            return null;
        }finally{
            try {
                // Runs on both the success and the error path; a failure to close is only printed.
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Retreives json data from specified url
     *
     * @param endpoint - target url
     * */
    public static String postToUrl(String endpoint){
        InputStream inputStream;
        String response = null;

        try {
            URL url = new URL(endpoint);
            HttpURLConnection hc = (HttpURLConnection) url.openConnection();
            hc.setRequestMethod("POST");

            // getInputStream sends the request; a status of 400 or above makes it throw an
            // IOException, which leaves response null.
            inputStream = new BufferedInputStream(hc.getInputStream());
            response = readStream(inputStream);
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }

        return response;
    }
}
