package brinoria.tamil.leaders.celebrities.history.Activity;

class TokenSuccessListener2 implements c.b.b.b.h.f_2<com.google.firebase.iid.x> {
    final MainActivity activity;
    final String[] tokenHolder;

    TokenSuccessListener2(MainActivity activity, String[] tokenHolder) {
        this.activity = activity;
        this.tokenHolder = tokenHolder;
    }

    @Override
    public void onSuccess(com.google.firebase.iid.x xVar) {
        tokenHolder[0] = xVar.a();
        activity.new TokenTask().execute(tokenHolder[0]);
    }
}
