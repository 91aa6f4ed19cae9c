/*
 * Confirms a delete from a dialog by removing the matching noti_cal rows, then putting the
 * fragment's menu, action bar and selection fields back to their idle state before reloading the
 * list. It works directly on the fragment's fields, so the fragment's menu, database and settings
 * must already exist.
 */
package brinoria.tamil.leaders.celebrities.history;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final String whereClause;
    final int mode;
    final Dialog dialog;
    final Noti_Fragment fragment;

    ConfirmClickListener(Noti_Fragment fragment, String whereClause, int mode, Dialog dialog) {
        this.fragment = fragment;
        this.whereClause = whereClause;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The settings key is "imgURL" joined with the full clause text.
        fragment.settings.remove(fragment, "imgURL" + whereClause);
        // Mode 0 deletes only the rows matching the clause with its first four characters dropped;
        // any other mode empties the table.
        if (mode == 0) {
            fragment.database.execSQL("delete from noti_cal where " + whereClause.substring(4));
        } else {
            fragment.database.execSQL("delete from noti_cal ");
        }


        // Only refresh stays visible, and up navigation is turned off.
        MenuItem delete = fragment.menu.findItem(R.id.action_delete);
        MenuItem refresh = fragment.menu.findItem(R.id.action_refresh);
        MenuItem no = fragment.menu.findItem(R.id.action_no);
        MenuItem all = fragment.menu.findItem(R.id.action_all);
        delete.setVisible(false);
        no.setVisible(false);
        all.setVisible(false);
        refresh.setVisible(true);
        fragment.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        fragment.getSupportActionBar().setHomeButtonEnabled(false);

        fragment.whereClause = "";
        fragment.selectionMode = false;
        fragment.singleSelect = false;
        fragment.selectAll = false;
        fragment.selectedPosition = 0;

        // The reload comes after the deletes and the reset, so it reads the table without the
        // removed rows and with no selection.
        fragment.refreshList();

        dialog.dismiss();

    }
}
