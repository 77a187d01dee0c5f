package layout;

/**
 * The rich (styled) form of a text, as handed out by doc.Span#getRichText. Callers only pass it
 * along, so it declares no members.
 */
public interface RichText {}
