/*
 * Combines Text, Span and Styled into one type and declares nothing of its own.
 */
package doc;

public interface Editable2 extends Text, Span, Styled {}
