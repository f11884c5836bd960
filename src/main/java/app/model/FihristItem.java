package app.model;

/**
 * A word of the index with the number of verses it is found in. The count is kept as text, since
 * it is shown as it is.
 */
public class FihristItem {

    private int id;
    private String name;
    private String verseCount;

    public FihristItem(int id, String name, String verseCount) {
        this.id = id;
        this.name = name;
        this.verseCount = verseCount;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVerseCount() {
        return verseCount;
    }
}
