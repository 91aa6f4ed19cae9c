/*
 * Turns taps on an on-screen KeyboardView into edits of the focused AppCompatEditText, working
 * with a SearchController that owns the keyboard, the activity and the shared resetPending and
 * composingText state. onKey makes the text change: it clears both fields, then inserts plain
 * characters, inserts letters from host.letterFor, or replaces the character before the cursor
 * with a letterFor result. When onKey sets resetPending to 1, the next onPress or onRelease only
 * clears the flag and refreshes the keyboard instead of calling handlePress.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    /**
     * Controller whose resetPending flag, composingText and keyboard methods this listener reads
     * and drives.
     */
    final SearchController host;

    KeyboardActionListener(SearchController host) {
        this.host = host;
    }

    @Override
    public void onPress(int primaryCode) {
        // A pending reset consumes this press: the flag goes back to 0 and the keyboard is
        // redrawn, so handlePress is skipped for this one code.
        if (host.resetPending == 1) {
            host.resetPending = 0;
            host.refreshKeyboard();
        } else {
            host.handlePress(primaryCode);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        // The two special codes are checked before the reset flag, so -55000 switches and -55001
        // refreshes even while a reset is pending.
        if (primaryCode == -55000) {
            host.onSwitchKey();
        } else if (primaryCode == -55001) {
            host.refreshKeyboard();
        } else if (host.resetPending == 1) {
            host.resetPending = 0;
            host.refreshKeyboard();
        } else {
            host.handlePress(primaryCode);
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Both shared fields are cleared on every key, so any earlier composing state is dropped
        // before this key is applied.
        host.composingText = "";
        host.resetPending = 0;
        View view = host.activity.getWindow().getCurrentFocus();
        // Exact class comparison: no focus, or a focused subclass of AppCompatEditText, leaves the
        // text untouched, though the two fields above are already reset.
        if (view != null && view.getClass() == AppCompatEditText.class) {
            AppCompatEditText editText = (AppCompatEditText) view;
            Editable editable = editText.getText();
            int cursorPosition = editText.getSelectionStart();
            // Delete removes one character left of the cursor; at position 0 or with no text
            // nothing is removed, but resetPending is still set and the refresh at the end still
            // runs.
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (editable != null && cursorPosition > 0) {
                    editable.delete(cursorPosition - 1, cursorPosition);
                }
                host.resetPending = 1;
            } else if (primaryCode == 32) {
                // Code 32 is inserted as a space at the cursor and returns without refreshing the
                // keyboard.
                editable.insert(cursorPosition, Character.toString((char) primaryCode));
                return;
            } else if (primaryCode == 66) {
                // Handed to the host with an early return, so the refresh at the end is skipped;
                // the same holds for -55000 below.
                host.onEnterKey();
                return;
            } else if (primaryCode == -55000) {
                host.onSwitchKey();
                return;
            } else if (primaryCode == -55001) {
                // no text change, only the keyboard refresh below
            } else if (primaryCode == 46 ||
                    primaryCode == 44 ||
                    primaryCode == 48 ||
                    primaryCode == 49 ||
                    primaryCode == 50 ||
                    primaryCode == 126 ||
                    primaryCode == 96 ||
                    primaryCode == 33 ||
                    primaryCode == 64 ||
                    primaryCode == 35 ||
                    primaryCode == 36 ||
                    primaryCode == 51 ||
                    primaryCode == 52 ||
                    primaryCode == 53 ||
                    primaryCode == 37 ||
                    primaryCode == 94 ||
                    primaryCode == 38 ||
                    primaryCode == 40 ||
                    primaryCode == 41 ||
                    primaryCode == 63 ||
                    primaryCode == 54 ||
                    primaryCode == 55 ||
                    primaryCode == 56 ||
                    primaryCode == 43 ||
                    primaryCode == 45 ||
                    primaryCode == 42 ||
                    primaryCode == 47 ||
                    primaryCode == 92 ||
                    primaryCode == 124 ||
                    primaryCode == 57 ||
                    primaryCode == 95 ||
                    primaryCode == 91 ||
                    primaryCode == 93 ||
                    primaryCode == 123 ||
                    primaryCode == 125 ||
                    primaryCode == 34 ||
                    primaryCode == 39) {
                // Each listed code is inserted at the cursor as the char whose value it is, and
                // returns without a refresh.
                editable.insert(cursorPosition, Character.toString((char) primaryCode));
                return;
            } else if (primaryCode == -10001 || primaryCode == -10002 || primaryCode == -10003 || primaryCode == -10004 || primaryCode == -10005 || primaryCode == -10006 || primaryCode == -10007 || primaryCode == -10008 || primaryCode == -10009 || primaryCode == -10010 || primaryCode == -10011 || primaryCode == -10012 || primaryCode == -10013 || primaryCode == -10014 || primaryCode == -10041 || primaryCode == -10042 || primaryCode == -10043 || primaryCode == -10044 || primaryCode == -10045 || primaryCode == -10046 || primaryCode == -10047 || primaryCode == -10048 || primaryCode == -10049 || primaryCode == -10050 || primaryCode == -10051 || primaryCode == -10052 || primaryCode == -10053 || primaryCode == -10054 || primaryCode == -10055 || primaryCode == -10056 || primaryCode == -10057 || primaryCode == -10058 || primaryCode == -10059 || primaryCode == -10060 || primaryCode == -10061 || primaryCode == -10062 || primaryCode == -10063 || primaryCode == -10402) {
                // These negative codes map through host.letterFor to text inserted at the cursor,
                // leaving the character before it in place.
                editText.getEditableText().insert(cursorPosition, host.letterFor(primaryCode));
                return;
            } else {
                // Any other code replaces the character before the cursor: a delete key event
                // removes it, then the letterFor text goes in at cursorPosition - 1, which was
                // read before the delete. With the cursor at 5, position 4 is removed and
                // refilled; at 0, Math.max keeps the insert at 0.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                editText.getEditableText().insert(Math.max(cursorPosition - 1, 0), host.letterFor(primaryCode));
                // Marks that the next press or release should only refresh the keyboard.
                host.resetPending = 1;
            }
            // Reached only by delete, -55001 and the replace branch; every other branch returns
            // first.
            host.refreshKeyboard();
        }
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
