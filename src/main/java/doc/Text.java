/*
 * The root contract of the doc types: a comparable, serializable character sequence whose
 * accessors return its other views (Document, Markup, Span, Styled, Editable2, Rich, LayoutInfo)
 * and whose boolean queries report content, formatting, tags and state.
 */
package doc;

import java.io.Serializable;

import layout.LayoutInfo;

public interface Text extends Comparable<Text>, CharSequence, Serializable {
    Document getDocument();

    Markup getMarkup();

    Document getDocumentCopy();

    Span getSpan();

    Styled getStyled();

    Editable2 getStyle();

    Editable2 getEditableStyle();

    Rich getRich();

    LayoutInfo getLayout();

    boolean hasContent();

    boolean containsText(CharSequence query);

    boolean isBold();

    boolean isItalic();

    boolean isUnderline();

    boolean hasTag(String tag);

    boolean isLocked();

    boolean isReady();

    boolean isValid();

    boolean isLinked();

    String toString();
}
