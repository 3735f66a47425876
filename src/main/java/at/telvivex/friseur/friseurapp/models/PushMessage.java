package at.telvivex.friseur.friseurapp.models;

/**
 * A push message kept until MainActivity shows it; it is shown only when title and message are
 * both non-empty.
 */
public class PushMessage {
    private final String title;
    private final String message;

    public PushMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean isValid() {
        return title != null && !title.isEmpty() && message != null && !message.isEmpty();
    }
}
