package brinoria.tamil.leaders.celebrities.history.Activity;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import brinoria.tamil.leaders.celebrities.history.R;

// The search screen's own Tamil keyboard.
// Codes: -10001..-10013 vowels and aytham, -10014 and -10402 two extra letters,
// -10041..-10063 consonants (18 Tamil, then 5 grantha), and a combined letter
// (consonant c, vowel sign v) is -(20000 + c * 100 + v).
class SearchController {
    static final String[] VOWELS = {"அ", "ஆ", "இ", "ஈ", "உ", "ஊ", "எ", "ஏ", "ஐ", "ஒ", "ஓ", "ஔ", "ஃ"};
    static final String[] CONSONANTS = {"க", "ங", "ச", "ஞ", "ட", "ண", "த", "ந", "ப", "ம", "ய", "ர",
            "ல", "வ", "ழ", "ள", "ற", "ன", "ஜ", "ஷ", "ஸ", "ஹ", "க்ஷ"};
    // pulli, none (the inherent அ), then the signs of ஆ .. ஔ
    static final String[] SIGNS = {"்", "", "ா", "ி", "ீ", "ு", "ூ", "ெ", "ே", "ை", "ொ", "ோ", "ௌ"};
    static final String SWITCHED = "switch";

    Activity activity;
    Context context;
    int resetPending;
    String composingText = "";
    KeyboardView keyboardView;
    Keyboard letters;
    Keyboard symbols;
    // the vowel keys by sign index: ஃ holds the pulli form, அ..ஔ the forms 1..12
    Keyboard.Key[] signKeys = new Keyboard.Key[SIGNS.length];

    SearchController(Activity host, int viewId, int layoutId) {
        activity = host;
        context = host;
        keyboardView = host.findViewById(viewId);
        letters = new Keyboard(host, layoutId);
        symbols = new Keyboard(host, R.xml.hexkbd_symbols);
        for (Keyboard.Key key : letters.getKeys()) {
            int code = key.codes[0];
            if (code <= -10001 && code >= -10013) {
                signKeys[code == -10013 ? 0 : -10000 - code] = key;
            }
        }
        keyboardView.setKeyboard(letters);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardActionListener(this));
    }

    void bindEditText(int resid) {
        EditText editText = activity.findViewById(resid);
        editText.setOnFocusChangeListener(new SearchFocusListener(this));
        editText.setOnClickListener(new SearchClickListener(this));
        editText.setOnTouchListener(new NoKeyboardTouchListener(this));
        editText.setShowSoftInputOnFocus(false);
    }

    void openSearch(View v) {
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    void closeSearch() {
        hideKeyboard();
    }

    void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    boolean isKeyboardShowing() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    String letterFor(int code) {
        if (code <= -10001 && code >= -10013) {
            return VOWELS[-10001 - code];
        }
        if (code == -10014) {
            return "ஸ்ரீ";
        }
        if (code == -10402) {
            return "ஶ";
        }
        if (code <= -10041 && code >= -10063) {
            return CONSONANTS[-10041 - code];
        }
        int n = -code - 20000;
        if (n >= 0 && n / 100 < CONSONANTS.length && n % 100 < SIGNS.length) {
            // it replaces the last character typed, so க்ஷ keeps its க் and gets ஷ + sign
            String consonant = CONSONANTS[n / 100];
            return consonant.substring(consonant.length() - 1) + SIGNS[n % 100];
        }
        return "";
    }

    // After a consonant the vowel keys offer its combined letters.
    void handlePress(int code) {
        if (code > -10041 || code < -10063 || keyboardView.getKeyboard() != letters) {
            return;
        }
        int c = -10041 - code;
        for (int v = 0; v < SIGNS.length; v++) {
            signKeys[v].codes[0] = -(20000 + c * 100 + v);
            signKeys[v].label = CONSONANTS[c] + SIGNS[v];
        }
        keyboardView.invalidateAllKeys();
    }

    // Brings back the plain vowel keys.
    void refreshKeyboard() {
        for (int v = 0; v < SIGNS.length; v++) {
            signKeys[v].codes[0] = v == 0 ? -10013 : -10000 - v;
            signKeys[v].label = letterFor(signKeys[v].codes[0]);
        }
        keyboardView.invalidateAllKeys();
    }

    // A tap on the switch key arrives twice, from onKey and then from onRelease
    // (onKey clears composingText first): switch once per tap.
    void onSwitchKey() {
        if (SWITCHED.equals(composingText)) {
            composingText = "";
            return;
        }
        composingText = SWITCHED;
        refreshKeyboard();
        keyboardView.setKeyboard(keyboardView.getKeyboard() == letters ? symbols : letters);
    }

    void onEnterKey() {
        hideKeyboard();
    }
}
