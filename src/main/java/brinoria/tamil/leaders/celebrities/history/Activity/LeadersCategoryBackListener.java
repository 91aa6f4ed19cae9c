/*
 * Closes the LeadersCategory screen it was built with by calling finish(), so the screen below it
 * in the back stack shows again.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class LeadersCategoryBackListener implements View.OnClickListener {
    final LeadersCategory leadersCategory;
    LeadersCategoryBackListener(LeadersCategory leadersCategory) {
        this.leadersCategory = leadersCategory;
    }

    @Override
    public void onClick(View view) {
        leadersCategory.finish();
    }
}
