package brinoria.tamil.leaders.celebrities.history;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HistoryWebViewClient extends WebViewClient {
    final ST_Activity activity;

    HistoryWebViewClient(ST_Activity st_Activity) {
        this.activity = st_Activity;
    }

    public void onPageFinished(WebView webView, String str) {
        try {
            AppUtils.progressDialog.dismiss();
        } catch (Exception unused) {

        }
        super.onPageFinished(webView, str);
    }

    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        try {
            AppUtils.showProgress(this.activity, "ஏற்றுகிறது. காத்திருக்கவும்", true).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPageStarted(webView, str, bitmap);
    }

    public void onReceivedError(WebView webView, int i, String str, String str2) {
    }

    // Every link is opened in an external browser instead of the web view
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(str));
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
