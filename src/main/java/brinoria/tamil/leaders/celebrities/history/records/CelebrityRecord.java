package brinoria.tamil.leaders.celebrities.history.records;

public class CelebrityRecord {
    public int sequence;
    public String label;

    public CelebrityRecord(int sequence, String label) {
        this.sequence = sequence;
        this.label = label;
    }
}
