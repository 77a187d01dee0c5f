/*
 * A marker type that joins Text and Styled and adds no members.
 */
package doc;

public interface Rich extends Text, Styled {}
