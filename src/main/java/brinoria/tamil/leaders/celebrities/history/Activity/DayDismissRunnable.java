/*
 * Closes the reader's popup window. The theme toggle schedules it one second after it switches to
 * day mode.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

class DayDismissRunnable implements Runnable {
    final ThemeToggleClickListener owner;

    DayDismissRunnable(ThemeToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.leaders.popupWindow.dismiss();
    }
}
