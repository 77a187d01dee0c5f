/*
 * Paints divider strips beside a view's layout bounds using one ColorDrawable. Each draw method
 * sets that drawable's bounds and draws it at once, so the shared bounds only hold during the
 * call. A strip is one inset thick and reaches past the view by the other inset at both ends, so
 * neighbouring strips meet at the corners.
 */
package app.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class DividerDrawer {
    
    public final Drawable drawable;
    
    public final int horizontalInset;
    
    public final int verticalInset;
    
    public DividerDrawer(int color, int horizontalInset, int verticalInset) {
        
        // Translucent colours are drawn fully opaque; fully transparent ones are kept as they are
        if (Color.alpha(color) == 255 || Color.alpha(color) == 0) {
            drawable = new ColorDrawable(color);
        } else {
            // Example: 0x80FF0000 becomes 0xFFFF0000, keeping red, green and blue.
            drawable = new ColorDrawable(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
        }
        
        this.horizontalInset = horizontalInset;
        this.verticalInset = verticalInset;
    }
    
    public final void drawLeft(View child, Canvas canvas) {
        
        int left;
        int top;
        int right;
        int bottom;
        
        // With horizontalInset 8, verticalInset 4 and a child at left 100, top 50, bottom 150, the
        // bounds are (92, 46, 100, 154): a strip 8 wide that ends at the child's left.
        left = child.getLeft() - horizontalInset;
        
        top = child.getTop() - verticalInset;
        
        right = left + horizontalInset;
        
        bottom = child.getBottom() + verticalInset;
        
        drawable.setBounds(left, top, right, bottom);
        
        drawable.draw(canvas);
    }
    
    public final void drawTop(View child, Canvas canvas) {
        
        int left;
        int top;
        int right;
        int bottom;
        
        // Spans the child's width plus horizontalInset on each side, is verticalInset high, and
        // ends at the child's top.
        left = child.getLeft() - horizontalInset;
        
        top = child.getTop() - verticalInset;
        
        right = child.getRight() + horizontalInset;
        
        bottom = top + verticalInset;
        
        drawable.setBounds(left, top, right, bottom);
        
        drawable.draw(canvas);
    }
    
    public final void drawRight(View child, Canvas canvas) {
        
        int left;
        int top;
        int right;
        int bottom;
        
        // Starts at the child's right edge and reaches horizontalInset beyond it; getRight is a
        // layout position, so view translation is not followed.
        left = child.getRight();
        
        top = child.getTop() - verticalInset;
        
        right = left + horizontalInset;
        
        bottom = child.getBottom() + verticalInset;
        
        drawable.setBounds(left, top, right, bottom);
        
        drawable.draw(canvas);
    }
    
    public final void drawBottom(View child, Canvas canvas) {
        
        int left;
        int top;
        int right;
        int bottom;
        
        left = child.getLeft() - horizontalInset;
        
        top = child.getBottom();
        
        right = child.getRight() + horizontalInset;
        
        bottom = top + verticalInset;
        
        drawable.setBounds(left, top, right, bottom);
        
        drawable.draw(canvas);
    }
    
}
