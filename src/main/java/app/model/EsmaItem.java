package app.model;

/**
 * One of the names: the Turkish name, its transliteration such as "Er-Rahman", the Arabic name,
 * its meaning and a verse it is named in.
 */
public class EsmaItem {

    private String name;
    private String transliteration;
    private String arabicName;
    private String meaning;
    private String verse;

    public EsmaItem(String name, String transliteration, String arabicName, String meaning, String verse) {
        this.name = name;
        this.transliteration = transliteration;
        this.arabicName = arabicName;
        this.meaning = meaning;
        this.verse = verse;
    }

    public String getName() {
        return name;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public String getArabicName() {
        return arabicName;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getVerse() {
        return verse;
    }
}
