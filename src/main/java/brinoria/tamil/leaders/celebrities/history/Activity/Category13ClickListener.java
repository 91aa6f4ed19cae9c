package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.Intent;
import android.view.View;

class Category13ClickListener implements View.OnClickListener {
    final New_category n;
    Category13ClickListener(New_category category) {
    this.n=category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(n, LeadersCategory.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uid", 13);
        intent.putExtra("title", n.text5.getText().toString());
        n.startActivity(intent);
    }
}
