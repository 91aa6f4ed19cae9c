/*
 * Drives a web view: each page start opens a cancelable progress dialog, each page finish closes
 * it, and every link goes to an external app. The dialog is shared through
 * AppUtils.progressDialog, so the one dismissed is the one most recently built.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HistoryWebViewClient extends WebViewClient {
    final ST_Activity activity;

    HistoryWebViewClient(ST_Activity activity) {
        this.activity = activity;
    }

    public void onPageFinished(WebView webView, String url) {
        try {
            // Any failure here, such as no dialog having been built yet, is swallowed so the
            // superclass still gets the finish callback.
            AppUtils.progressDialog.dismiss();
        } catch (Exception e) {

        }
        super.onPageFinished(webView, url);
    }

    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        try {
            AppUtils.showProgress(this.activity, "ஏற்றுகிறது. காத்திருக்கவும்", true).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPageStarted(webView, url, bitmap);
    }

    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    // Every link is opened in an external browser instead of the web view
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true stops the web view from loading the URL itself, even when the intent
        // could not be started.
        return true;
    }
}
