/*
 * Holds the fields of one promo entry as plain strings, read through getters. The no-argument
 * constructor leaves every field null. The nine-argument constructor sets all fields but extra,
 * which stays null.
 */
package app.promo;

public class PromoItem implements Cloneable {

    private String title;
    private String description;
    private String link;
    private String imageUrl;
    private String category;
    private String subtitle;
    private String note;
    private String packageName;
    private String actionUrl;
    private String extra;


    public PromoItem() {
    }

    public PromoItem(String title, String description,
                     String link, String imageUrl,
                     String category,
                     String subtitle,String note,
                     String packageName,
                     String actionUrl) {
        super();
        this.title = title;
        this.description = description;
        this.link = link;
        this.imageUrl = imageUrl;
        this.category = category;
        this.subtitle = subtitle;
        this.note = note;
        this.packageName = packageName;
        this.actionUrl = actionUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getNote() {
        return note;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Object.clone makes a shallow field-by-field copy. Because the class implements Cloneable,
     * the checked exception cannot arise here; it is wrapped as unchecked so callers need no try.
     */
    @Override
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getExtra() {
        return extra;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the title appears, so two items with the same title print alike.
     */
    @Override
    public String toString() {
        return "KPPromoItem [titledialog=" + title + "]";
    }

}
