/*
 * Keeps links opened inside the leader pages' WebView and hides the outer activity's progress
 * dialog once a page has loaded.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LeaderWebViewClient extends WebViewClient {
    final All_Leaders.LeaderPagerAdapter parent;

    LeaderWebViewClient(All_Leaders.LeaderPagerAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (parent.outer.progressDialog.isShowing()) {
            parent.outer.progressDialog.dismiss();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in this same view and returning true keeps the navigation inside the
        // WebView.
        view.loadUrl(url);
        return true;
    }
}
