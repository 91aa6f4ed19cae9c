/*
 * Runnable that sets popupOpen back to 0 on the All_Leaders instance reached through the given
 * dismiss listener.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

class ResetFlagRunnable implements Runnable {
    final PopupDismissListener holder;

    ResetFlagRunnable(PopupDismissListener listener) {
        holder = listener;
    }

    @Override
    public void run() {
        holder.leaders.popupOpen = 0;
    }
}
