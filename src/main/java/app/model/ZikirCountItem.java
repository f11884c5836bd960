package app.model;

/**
 * A zikir with how often it has been said (count) and how often it is to be said (target).
 */
public class ZikirCountItem {

    private int id;
    private String name;
    private String content;
    private int count;
    private int target;

    public ZikirCountItem(int id, String name, String content, int count, int target) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.count = count;
        this.target = target;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getTarget() {
        return target;
    }
}
