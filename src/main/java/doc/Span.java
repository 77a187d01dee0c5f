/*
 * Extends Text with accessors that return an Editable2 view, a RichText and a plain String.
 */
package doc;

import layout.RichText;

public interface Span extends Text {
    Editable2 getEditable();

    RichText getRichText();

    String getPlainText();
}
