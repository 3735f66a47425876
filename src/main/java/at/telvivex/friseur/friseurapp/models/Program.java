/*
 * An immutable record of one programme row: ProgramActivity creates the entries, and the four
 * strings fixed in the constructor are afterwards only read through the getters.
 */
package at.telvivex.friseur.friseurapp.models;

/**
 * One entry of the evening's programme; the category names the section it belongs to.
 */
public class Program {
    private final String category;
    /**
     * The start time is display text such as "19:00". It is never parsed, so a value like "24:00"
     * passes unchecked.
     */
    private final String start;
    private final String title;
    private final String description;

    public Program(String category, String start, String title, String description) {
        this.category = category;
        this.start = start;
        this.title = title;
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public String getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
