package app.model;

/**
 * A stored exam result: its question count and how many were answered correctly.
 */
public class ExamRecord {

    private int id;
    private String name;
    private int count;
    private int correctCount;

    public ExamRecord(int id, String name, int count, int correctCount) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.correctCount = correctCount;
    }

    public String getName() {
        return name;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getWrongCount() {
        return count - correctCount;
    }
}
