/*
 * A marker interface that extends Text and adds no members.
 */
package doc;

public interface Styled extends Text {}
