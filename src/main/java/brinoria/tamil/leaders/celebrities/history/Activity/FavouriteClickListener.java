/*
 * Toggles the leader currently shown as a favourite in the LeadersFavourite table. The leader's id
 * is looked up, then inserted if absent or deleted if present. The favourite button image and a
 * centered toast are updated to match the new state. The id is read from leaders.leaderIds at
 * leaders.currentIndex, so that index must stay in step with the array.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.database.Cursor;
import android.view.View;

import brinoria.tamil.leaders.celebrities.history.AppUtils;
import brinoria.tamil.leaders.celebrities.history.R;

class FavouriteClickListener implements View.OnClickListener {
    final All_Leaders leaders;

    FavouriteClickListener(All_Leaders leaders) {
        this.leaders = leaders;
    }

    @Override
    public void onClick(View view) {
        try {
            // The isFavourite column holds the leader id as text, not a flag, and only the number
            // of matching rows is used.
            Cursor cursor = leaders.favouriteDb.rawQuery("select * from LeadersFavourite where isFavourite = ?",
                    new String[]{String.valueOf(leaders.leaderIds[leaders.currentIndex])});
            cursor.moveToFirst();
            if (cursor.getCount() == 0) {
                leaders.favouriteDb.execSQL("Insert into LeadersFavourite (isFavourite) values (?)",
                        new Object[]{String.valueOf(leaders.leaderIds[leaders.currentIndex])});
                leaders.favouriteButton.setBackgroundResource(R.drawable.favourite_added);
                System.out.println("position : " + leaders.currentIndex);
                AppUtils.showCenteredToast(leaders, "விருப்பமானவற்றில் சேர்க்கப்பட்டது");
            } else {
                leaders.favouriteDb.execSQL("Delete from LeadersFavourite where isFavourite = ?",
                        new Object[]{String.valueOf(leaders.leaderIds[leaders.currentIndex])});
                leaders.favouriteButton.setBackgroundResource(R.drawable.favourite_do_add);
                System.out.println("position : " + leaders.currentIndex);
                AppUtils.showCenteredToast(leaders, "விருப்பமானவற்றிலிருந்து நீக்கப்பட்டது");
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
