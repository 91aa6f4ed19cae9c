package brinoria.tamil.leaders.celebrities.history;

class ShareTextFormatter {

    // The text that a share intent carries: trimmed, and cut to maxLength characters when maxLength is above 0
    static String format(int maxLength, String text) {
        String shareText = text.trim();
        if (maxLength > 0 && shareText.length() > maxLength) {
            return shareText.substring(0, maxLength);
        }
        return shareText;
    }
}
