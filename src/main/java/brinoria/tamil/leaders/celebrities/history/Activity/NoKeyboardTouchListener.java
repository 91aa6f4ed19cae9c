/*
 * Lets an EditText take touches, such as focus and cursor placement, without the on-screen
 * keyboard appearing. The input type is set to TYPE_NULL only while the event is passed to the
 * field, then restored, and any open keyboard is hidden. Returning false leaves the touch to other
 * handlers as well.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.content.Context;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class NoKeyboardTouchListener implements View.OnTouchListener {
    final SearchController controller;
    NoKeyboardTouchListener(SearchController searchController) {
        this.controller = searchController;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The cast assumes this listener is only attached to an EditText.
        EditText editText = (EditText) view;
        int inType = editText.getInputType();
        editText.setInputType(InputType.TYPE_NULL);
        editText.onTouchEvent(motionEvent);
        editText.setInputType(inType);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    controller.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }
}
