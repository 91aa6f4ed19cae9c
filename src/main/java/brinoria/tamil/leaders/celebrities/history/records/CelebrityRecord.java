/*
 * Pairs an int icon value with a text label, both set at construction and publicly mutable.
 */
package brinoria.tamil.leaders.celebrities.history.records;

public class CelebrityRecord {
    public int icon;
    public String label;

    public CelebrityRecord(int icon, String label) {
        this.icon = icon;
        this.label = label;
    }
}
