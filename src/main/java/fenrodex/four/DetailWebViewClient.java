/*
 * Keeps link navigation inside the detail screen's WebView and ties the activity's progress dialog
 * to page loading: the dialog is shown when a link is followed and dismissed when a page finishes
 * or fails.
 */
package fenrodex.four;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DetailWebViewClient extends WebViewClient {
    final detailActivity activity;

    public DetailWebViewClient(detailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
    @Override
    public final void onPageFinished(WebView view, String url) {
        System.out.println("on finish");
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL in this view means the WebView does not hand the
        // link elsewhere; the isShowing check keeps the dialog from being shown twice.
        view.loadUrl(url);
        if (!activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }
        return true;
    }
}
