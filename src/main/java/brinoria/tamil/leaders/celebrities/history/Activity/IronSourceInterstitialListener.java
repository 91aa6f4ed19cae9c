package brinoria.tamil.leaders.celebrities.history.Activity;

import c.d.c.d.b_2;

class IronSourceInterstitialListener implements c.d.c.g.o {
    final MainActivity activity;

    IronSourceInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

        System.out.println("======check inter-IronSource : onInterstitialAdReady");


    }

    @Override
    public void a(b_2 error) {

        System.out.println("======check inter-IronSource : onInterstitialAdLoadFailed -" + error.toString());
        activity.runOnUiThread(new AdFailedRunnable(this));


    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    @Override
    public void b() {
        activity.runOnUiThread(new AdClosedRunnable(this));

    }

    @Override
    public void b(b_2 error) {

        System.out.println("======check inter-IronSource : onInterstitialAdShowFailed -" + error.toString());


    }
}
