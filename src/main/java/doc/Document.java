/*
 * Joins the Text, Markup and Span contracts into one type without adding members.
 */
package doc;

public interface Document extends Text, Markup, Span {}
