package layout;

/**
 * Layout information of a text, as handed out by doc.Text#getLayout and doc.Markup#getLayoutInfo.
 * Callers only pass it along, so it declares no members.
 */
public interface LayoutInfo {}
