package brinoria.tamil.leaders.celebrities.history.Activity;

class TokenSuccessListener implements c.b.b.b.h.f_2<com.google.firebase.iid.x> {
    final MainActivity activity;
    final String[] tokenHolder;

    TokenSuccessListener(MainActivity activity, String[] tokens) {
        this.activity = activity;
        this.tokenHolder = tokens;
    }

    @Override
    public void onSuccess(com.google.firebase.iid.x result) {
        tokenHolder[0] = result.a();
        activity.new TokenUploadTask().execute(new String[]{tokenHolder[0]});
    }
}
