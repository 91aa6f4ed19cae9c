package brinoria.tamil.leaders.celebrities.history.Activity;

import android.view.View;

class CategoryBackListener implements View.OnClickListener{
    final New_category n;
    CategoryBackListener(New_category category){
        this.n = category;
    }


    @Override
    public void onClick(View view) {
        n.finish();
    }
}
