package brinoria.tamil.leaders.celebrities.history.Activity;

class RemoteConfigListener implements c.b.b.b.h.d_2<Void> {
    final MainActivity activity;
    final String remoteValue;

    RemoteConfigListener(MainActivity activity, String remoteValue) {
        this.activity = activity;
        this.remoteValue = remoteValue;
    }

    @Override
    public void a(c.b.b.b.h.i_2<Void> task) {
        if (task.e()) {
            MainActivity.prefs.putInt(activity.getApplicationContext(), "remoteConfig", Integer.parseInt(remoteValue));
            activity.remoteConfig.a();
        } else {
            MainActivity.prefs.putInt(activity.getApplicationContext(), "remoteConfig", 1);
        }
    }
}
