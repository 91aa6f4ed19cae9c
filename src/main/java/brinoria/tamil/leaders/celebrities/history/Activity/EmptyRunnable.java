/*
 * A Runnable whose run() does nothing. It keeps a reference to the handler that owns it.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

class EmptyRunnable implements Runnable {
    final CallbackHandler owner;

    EmptyRunnable(CallbackHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
