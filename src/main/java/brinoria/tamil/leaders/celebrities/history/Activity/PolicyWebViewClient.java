/*
 * Posts ShowLoadingRunnable to the UI thread when a policy page starts loading and dismisses the
 * shared AppUtils.progressDialog when a page finishes.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import brinoria.tamil.leaders.celebrities.history.AppUtils;

class PolicyWebViewClient extends WebViewClient {
    final Main_Policy policy;
    PolicyWebViewClient(Main_Policy policy) {
        this.policy = policy;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Any exception from dismiss, for example a null dialog, is caught and logged so page
        // completion still proceeds.
        try {
            AppUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        policy.runOnUiThread(new ShowLoadingRunnable(this));
        super.onPageStarted(view, url, favicon);
    }
}
