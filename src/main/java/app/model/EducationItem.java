package app.model;

/**
 * One row of the lesson list: a section title, or an entry with its image.
 */
public class EducationItem {

    private String text;
    private int imageResId;
    private boolean title;

    public EducationItem(String text, int imageResId, boolean title) {
        this.text = text;
        this.imageResId = imageResId;
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isTitle() {
        return title;
    }
}
