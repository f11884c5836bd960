package app.model;

/**
 * A verse of an index word: where it stands as the title, its text as the subtitle.
 */
public class FihristDetailItem {

    private String title;
    private String subTitle;

    public FihristDetailItem(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
