/*
 * Opens the LeadersCategory screen for category 11 when tapped, passing uid 11 and, as the title,
 * the text currently shown in the New_category activity's text3 view.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.Intent;
import android.view.View;

class Category11ClickListener implements View.OnClickListener {
    final New_category category;
    Category11ClickListener(New_category category){
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(category, LeadersCategory.class);
        // FLAG_ACTIVITY_NEW_TASK sets the launch flags for the new screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uid", 11);
        intent.putExtra("title", category.text3.getText().toString());
        category.startActivity(intent);
    }
}
