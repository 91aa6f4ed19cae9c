package brinoria.tamil.leaders.celebrities.history.Activity;

import com.google.android.gms.ads.AdListener;

class AdMobListener extends AdListener {
    final MainActivity activity;

    AdMobListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.showExitDialog();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        System.out.println("======check inter-addManager : onAdFailedToLoad -" + i + "");
    }

    @Override
    public void onAdLoaded() {
        System.out.println("======check inter-addManager : onAdLoaded");
        super.onAdLoaded();
    }
}
