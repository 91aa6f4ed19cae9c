/*
 * Shows the privacy policy page full screen in a WebView: the status bar is hidden, the cache and
 * history are cleared, the page is loaded with JavaScript on, long presses are swallowed by
 * PolicyLongClickListener, and PolicyWebViewClient drives the loading dialog.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.tamil.leaders.celebrities.history.R;

public class Main_Policy extends AppCompatActivity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_policy);

		// WindowInsetsController exists only from API level 30, so older devices fall back to the
		// fullscreen window flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			final WindowInsetsController insetsController = getWindow().getInsetsController();
			if (insetsController != null) {
				insetsController.hide(WindowInsets.Type.statusBars());
			}
		} else {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}


		webView = findViewById(R.id.webb);
		// Clearing the cache makes the page come from the network rather than a stored copy.
		webView.clearCache(true);
		webView.clearHistory();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadUrl("https://www.app-vendor.example/privacy.php");
		webView.setOnLongClickListener(new PolicyLongClickListener(Main_Policy.this));
		webView.setWebViewClient(new PolicyWebViewClient(this));
	}

}
