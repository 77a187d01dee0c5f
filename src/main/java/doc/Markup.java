/*
 * Extends the Text contract with a single accessor that returns a LayoutInfo.
 */
package doc;

import layout.LayoutInfo;

public interface Markup extends Text {
    LayoutInfo getLayoutInfo();
}
