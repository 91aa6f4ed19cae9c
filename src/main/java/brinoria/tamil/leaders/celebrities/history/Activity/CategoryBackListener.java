/*
 * Closes the New_category activity it was given by calling finish on it whenever the listened view
 * is tapped.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class CategoryBackListener implements View.OnClickListener{
    final New_category category;
    CategoryBackListener(New_category category){
        this.category = category;
    }


    @Override
    public void onClick(View view) {
        category.finish();
    }
}
