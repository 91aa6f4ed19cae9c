/*
 * Closes the reader's popup window. The theme toggle schedules it one second after it switches to
 * night mode.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

class NightDismissRunnable implements Runnable {
    final ThemeToggleClickListener owner;

    NightDismissRunnable(ThemeToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.leaders.popupWindow.dismiss();
    }
}
