/*
 * Receives a broadcast with a "referrer" extra, splits it into three values and posts them as a
 * form to a server, together with the Android ID and a fixed app name. onReceive stores ref, mm
 * and cn in fields and only then starts ReferrerTask, which reads those fields on a background
 * thread. The post is sent only when a Wi-Fi or cellular network is available.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class referrer extends BroadcastReceiver {

    String ref_value = "";
    String mm_value = "";
    String cn_value = "";
    Context context;

    public void postReferrer(Context context, String ref, String mm, String cn) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost post = new HttpPost(
                "https://appserver.example/apps/referrer.php");
        try {
            // Capacity 3 is only the initial size; the list grows to hold all five pairs.
            List<NameValuePair> pairs = new ArrayList<NameValuePair>(3);
            pairs.add(new BasicNameValuePair("app", "leadershistory"));
            pairs.add(new BasicNameValuePair("ref", ref));
            pairs.add(new BasicNameValuePair("mm", mm));
            pairs.add(new BasicNameValuePair("cn", cn));
            pairs.add(new BasicNameValuePair("email", AppUtils.getAndroidId(context)));
            post.setEntity(new UrlEncodedFormEntity(pairs));
            HttpResponse response = httpclient.execute(post);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    response.getEntity().getContent()));
            String line = null;
            // The reply body is read line by line only to write it to the log.
            while ((line = reader.readLine()) != null) {
                Log.e("HttpResponse", line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        this.context = context;

        // Relaxes strict-mode checks on the receiving thread; the network call itself runs in
        // ReferrerTask.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        if (extras != null) {
            String rawReferrerString = extras.getString("referrer");

            // The first three "key=value" parts hold ref, mm and cn in that order
            if (rawReferrerString != null && rawReferrerString.length() > 0) {
                // For "a=x&b=y&c=z&d=w" this gives ref x, mm y and cn z, and the fourth part is
                // ignored. A part with no "=" is kept whole, because indexOf returns -1 and the
                // substring starts at 0. With fewer than three parts, the remaining values stay
                // empty strings.
                String[] array = rawReferrerString.split("&");
                for (int i = 0; i < array.length; i++) {
                    if (i == 0) {
                        ref_value = array[i].substring(array[i].indexOf("=") + 1);
                    } else if (i == 1) {
                        mm_value = array[i].substring(array[i].indexOf("=") + 1);
                    } else if (i == 2) {
                        cn_value = array[i].substring(array[i].indexOf("=") + 1);
                    }
                }
            }
            if (AppUtils.isNetworkAvailable(context)) {
                new ReferrerTask(this, context).execute();
            }
        }
    }
}
