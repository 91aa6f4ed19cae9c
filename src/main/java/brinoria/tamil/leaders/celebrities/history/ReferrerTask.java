package brinoria.tamil.leaders.celebrities.history;

import android.content.Context;
import android.os.AsyncTask;

class ReferrerTask extends AsyncTask<String, String, String> {
    final Context context;
    final referrer referrer;

    ReferrerTask(referrer referrer2, Context context) {
        this.referrer = referrer2;
        this.context = context;
    }

    protected String doInBackground(String... strings) {
        referrer referrer2 = this.referrer;
        referrer2.postReferrer(this.context, referrer2.ref_value, referrer2.mm_value, referrer2.cn_value);
        return null;
    }
}
