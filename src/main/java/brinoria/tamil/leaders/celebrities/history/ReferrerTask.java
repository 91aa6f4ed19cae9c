/*
 * Runs the referrer post on a background thread with the receiver's ref, mm and cn values; it
 * takes no arguments and returns null.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.content.Context;
import android.os.AsyncTask;

class ReferrerTask extends AsyncTask<String, String, String> {
    final Context context;
    final referrer referrer;

    ReferrerTask(referrer referrer, Context context) {
        this.referrer = referrer;
        this.context = context;
    }

    protected String doInBackground(String... strings) {
        referrer.postReferrer(context, referrer.ref_value, referrer.mm_value, referrer.cn_value);
        return null;
    }
}
