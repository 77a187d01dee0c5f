/*
 * Reserves and paints the gaps between RecyclerView items. getItemOffsets gives each inner side of
 * an item half a gap and the outer sides of the grid nothing. onDraw paints DividerDrawer strips
 * into those same gaps. Both classify an item with the four static edge tests, using its adapter
 * position, orientation, span count and item count, so painted strips line up with reserved space.
 * LinearLayoutManager and its GridLayoutManager subclass get the edge-aware layout.
 * StaggeredGridLayoutManager gets equal space and strips on every side, and any other layout
 * manager gets neither.
 */
package app.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridDividerDecoration extends RecyclerView.ItemDecoration {
    
    public final DividerDrawer dividerDrawer;
    
    public final int halfSpacing;
    
    /**
     * Equal to halfSpacing and passed to DividerDrawer as its horizontal inset, so left and right
     * strips are as wide as the left and right offsets.
     */
    public final int edgeOffset;
    
    public GridDividerDecoration(@ColorInt int dividerColor, int dividerSize) {
        
        // Math.round rounds halves up: dividerSize 5 gives 3, so two neighbours leave a gap of 6,
        // while dividerSize 4 gives 2 and a gap of 4.
        halfSpacing = Math.round(dividerSize / 2F);
        
        edgeOffset = halfSpacing;
        
        // The drawer's horizontal inset is edgeOffset and its vertical inset is halfSpacing, so
        // each strip is exactly as thick as the offset reserved on that side.
        dividerDrawer = new DividerDrawer(dividerColor, edgeOffset, halfSpacing);
    }
    
    /**
     * True when the item sits in the first column, with positions mapped to cells as if each item
     * fills one span. In a vertical grid with 3 spans, positions 0, 3 and 6 qualify. Horizontal
     * grids fill each column top to bottom, so positions 0 to spanCount - 1 form the first column.
     */
    public static boolean isLeftEdge(int orientation, int childLayoutPosition, int spanCount) {
        if (orientation == RecyclerView.VERTICAL) {
            if (spanCount == 1) {
                return true;
            } else {
                return childLayoutPosition % spanCount == 0;
            }
        } else {
            return (childLayoutPosition < spanCount);
        }
    }
    
    /**
     * Transposed form of isLeftEdge. In vertical grids, positions below spanCount form the first
     * row. In horizontal grids, every spanCount-th position from 0 is in the top row, and with a
     * single row every item is.
     */
    public static boolean isTopEdge(int orientation, int childLayoutPosition, int spanCount) {
        
        if (orientation == RecyclerView.VERTICAL) {
            return (childLayoutPosition < spanCount);
        } else {
            if (spanCount == 1) {
                return true;
            } else {
                return childLayoutPosition % spanCount == 0;
            }
        }
    }
    
    /**
     * True in the last column. Vertically that is each position one short of a multiple of
     * spanCount, e.g. 2, 5 and 8 for 3 spans, so the final item of a short last row does not
     * count. Horizontally it is the last column of the whole list, which is why itemCount is
     * needed.
     */
    public static boolean isRightEdge(int orientation, int childLayoutPosition, int spanCount, int itemCount) {
        
        if (orientation == RecyclerView.VERTICAL) {
            if (spanCount == 1) {
                return true;
            } else {
                return (childLayoutPosition + 1) % spanCount == 0;
            }
        } else {
            if (spanCount == 1) {
                return childLayoutPosition + 1 == itemCount;
            } else {
                
                // Number of lines needed for all items, compared with the line of this item
                int lines = itemCount % spanCount;
                // lines holds the remainder, and line is itemCount / spanCount rounded up. With 7
                // items in 3 spans: lines = 1, line = 1 + 2 = 3 columns.
                int line = (lines > 0 ? 1 : 0) + (itemCount - lines) / spanCount;
                
                int position = childLayoutPosition + 1;
                
                int position3 = position % spanCount;
                
                // position3 is the item's 1-based place within its column, with 0 meaning the last
                // cell. Position 6 of 7: position 7, position3 1, (7 - 1) / 3 + 1 = 3, which
                // equals line, so it is on the right edge. Position 5: 6 / 3 = 2, so it is not.
                if (position3 == 0) {
                    return line == position / spanCount;
                }
                
                return line == (position - position3) / spanCount + 1;
            }
        }
    }
    
    /**
     * Mirror of isRightEdge with the axes swapped: vertical grids find the last row with the same
     * rounded-up count, and horizontal grids pick the last cell of each column.
     */
    public static boolean isBottomEdge(int orientation, int childLayoutPosition, int spanCount, int itemCount) {
        
        if (orientation == RecyclerView.VERTICAL) {
            if (spanCount == 1) {
                return childLayoutPosition + 1 == itemCount;
            } else {
                
                // Number of lines needed for all items, compared with the line of this item
                int lines = itemCount % spanCount;
                int line = (lines > 0 ? 1 : 0) + (itemCount - lines) / spanCount;
                
                int position = childLayoutPosition + 1;
                
                int position3 = position % spanCount;
                
                // For 8 items in 3 spans, line is 3. Position 5 gives 6 / 3 = 2, so it is not in
                // the last row; position 6 gives (7 - 1) / 3 + 1 = 3, so it is.
                if (position3 == 0) {
                    return line == position / spanCount;
                }
                
                return line == (position - position3) / spanCount + 1;
            }
        } else {
            if (spanCount == 1) {
                return true;
            } else {
                return (childLayoutPosition + 1) % spanCount == 0;
            }
        }
    }
    
    /**
     * Outer sides of the grid get 0 and inner sides get half a gap, so two neighbours together
     * make one full gap. RecyclerView zeroes outRect before asking each decoration, so layout
     * managers not matched below end up with no offsets.
     */
    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View child, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        
        // GridLayoutManager extends LinearLayoutManager, so plain lists and uniform grids both
        // take this branch.
        if (layoutManager instanceof LinearLayoutManager) {
            
            int orientation = 1;
            
            if (layoutManager instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }
            
            int childLayoutPosition = parent.getChildLayoutPosition(child);
            
            // A plain LinearLayoutManager keeps one span; only GridLayoutManager supplies more.
            int spanCount = 1;
            
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
            
            // The total item count feeds isRightEdge and isBottomEdge, which need it to locate the
            // final row or column.
            int itemCount = layoutManager.getItemCount();
            
            if (orientation == RecyclerView.VERTICAL) {
                
                boolean topEdge = isTopEdge(RecyclerView.VERTICAL, childLayoutPosition, spanCount);
                boolean bottomEdge = isBottomEdge(RecyclerView.VERTICAL, childLayoutPosition, spanCount, itemCount);
                boolean leftEdge = isLeftEdge(RecyclerView.VERTICAL, childLayoutPosition, spanCount);
                boolean rightEdge = isRightEdge(RecyclerView.VERTICAL, childLayoutPosition, spanCount, itemCount);
                
                // One column gets only top and bottom gaps; a lone item that is both first and
                // last gets no space at all.
                if (spanCount == 1) {
                    
                    if (topEdge && bottomEdge) {
                        outRect.set(0, 0, 0, 0);
                    } else if (topEdge) {
                        outRect.set(0, 0, 0, halfSpacing);
                    } else if (bottomEdge) {
                        outRect.set(0, halfSpacing, 0, 0);
                    } else {
                        outRect.set(0, halfSpacing, 0, halfSpacing);
                    }
                    
                } else {
                    
                    // Corners are tested before single edges, so an item flagged on three sides,
                    // such as position 0 in a single-row grid, takes the first matching corner.
                    // With 3 spans and halfSpacing 3: position 0 gets (0, 0, 3, 3), position 1
                    // gets (3, 0, 3, 3) and position 2 gets (3, 0, 0, 3).
                    if (topEdge && leftEdge) {
                        outRect.set(0, 0, edgeOffset, halfSpacing);
                    } else if (topEdge && rightEdge) {
                        outRect.set(edgeOffset, 0, 0, halfSpacing);
                    } else if (bottomEdge && leftEdge) {
                        outRect.set(0, halfSpacing, edgeOffset, 0);
                    } else if (bottomEdge && rightEdge) {
                        outRect.set(edgeOffset, halfSpacing, 0, 0);
                    } else if (topEdge) {
                        outRect.set(edgeOffset, 0, edgeOffset, halfSpacing);
                    } else if (bottomEdge) {
                        outRect.set(edgeOffset, halfSpacing, edgeOffset, 0);
                    } else if (leftEdge) {
                        outRect.set(0, halfSpacing, edgeOffset, halfSpacing);
                    } else if (rightEdge) {
                        outRect.set(edgeOffset, halfSpacing, 0, halfSpacing);
                    } else {
                        outRect.set(edgeOffset, halfSpacing, edgeOffset, halfSpacing);
                    }
                }
                
            } else {
                
                boolean topEdge = isTopEdge(RecyclerView.HORIZONTAL, childLayoutPosition, spanCount);
                boolean bottomEdge = isBottomEdge(RecyclerView.HORIZONTAL, childLayoutPosition, spanCount, itemCount);
                boolean leftEdge = isLeftEdge(RecyclerView.HORIZONTAL, childLayoutPosition, spanCount);
                boolean rightEdge = isRightEdge(RecyclerView.HORIZONTAL, childLayoutPosition, spanCount, itemCount);
                
                // A single row gets only left and right gaps, each edgeOffset wide.
                if (spanCount == 1) {
                    
                    if (leftEdge && rightEdge) {
                        outRect.set(0, 0, 0, 0);
                    } else if (leftEdge) {
                        outRect.set(0, 0, edgeOffset, 0);
                    } else if (rightEdge) {
                        outRect.set(edgeOffset, 0, 0, 0);
                    } else {
                        outRect.set(edgeOffset, 0, edgeOffset, 0);
                    }
                    
                } else {
                    
                    // Same table as the vertical case with the axes swapped; the left and right
                    // corner pairs are tested before plain top or bottom edges.
                    if (leftEdge && topEdge) {
                        outRect.set(0, 0, edgeOffset, halfSpacing);
                    } else if (leftEdge && bottomEdge) {
                        outRect.set(0, halfSpacing, edgeOffset, 0);
                    } else if (rightEdge && topEdge) {
                        outRect.set(edgeOffset, 0, 0, halfSpacing);
                    } else if (rightEdge && bottomEdge) {
                        outRect.set(edgeOffset, halfSpacing, 0, 0);
                    } else if (leftEdge) {
                        outRect.set(0, halfSpacing, edgeOffset, halfSpacing);
                    } else if (rightEdge) {
                        outRect.set(edgeOffset, halfSpacing, 0, halfSpacing);
                    } else if (topEdge) {
                        outRect.set(edgeOffset, 0, edgeOffset, halfSpacing);
                    } else if (bottomEdge) {
                        outRect.set(edgeOffset, halfSpacing, edgeOffset, 0);
                    } else {
                        outRect.set(edgeOffset, halfSpacing, edgeOffset, halfSpacing);
                    }
                }
            }
            
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids get the same offsets on every side, outer edges included, because no
            // cell position is worked out for them.
            outRect.set(edgeOffset, halfSpacing, edgeOffset, halfSpacing);
        }
    }
    
    /**
     * ItemDecoration.onDraw runs before the item views draw, so the strips sit underneath the
     * items and only show in the reserved gaps.
     */
    @Override
    public final void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        
        int orientation = 1;
        
        if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        }
        
        int spanCount = 1;
        
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        
        // Counts only attached children, so strips are painted just for views that are currently
        // laid out.
        int childCount = layoutManager.getChildCount();
        
        // Edges are found by adapter position, so they are measured against all items, not the visible ones
        int itemCount = layoutManager.getItemCount();
        
        if (layoutManager instanceof LinearLayoutManager) {
            
            canvas.save();
            
            for (int i = 0; i < childCount; i++) {
                
                View child = layoutManager.getChildAt(i);
                
                int childLayoutPosition = parent.getChildLayoutPosition(child);
                
                if (orientation == RecyclerView.VERTICAL) {
                    
                    boolean topEdge = isTopEdge(RecyclerView.VERTICAL, childLayoutPosition, spanCount);
                    boolean bottomEdge = isBottomEdge(RecyclerView.VERTICAL, childLayoutPosition, spanCount, itemCount);
                    boolean leftEdge = isLeftEdge(RecyclerView.VERTICAL, childLayoutPosition, spanCount);
                    boolean rightEdge = isRightEdge(RecyclerView.VERTICAL, childLayoutPosition, spanCount, itemCount);
                    
                    if (spanCount == 1) {
                        
                        if (topEdge && bottomEdge) {
                            continue;
                        }
                        
                        if (topEdge) {
                            dividerDrawer.drawBottom(child, canvas);
                        } else if (bottomEdge) {
                            dividerDrawer.drawTop(child, canvas);
                        } else {
                            dividerDrawer.drawTop(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        }
                        
                    } else {
                        
                        // Each branch paints only the sides that got an offset in getItemOffsets,
                        // in the same corner-first order. Each strip covers its own item's half of
                        // a gap: drawRight fills from right to right + edgeOffset, and the
                        // neighbour's drawLeft fills the other half.
                        if (topEdge && leftEdge) {
                            dividerDrawer.drawRight(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        } else if (topEdge && rightEdge) {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        } else if (bottomEdge && leftEdge) {
                            dividerDrawer.drawTop(child, canvas);
                            dividerDrawer.drawRight(child, canvas);
                        } else if (bottomEdge && rightEdge) {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawTop(child, canvas);
                        } else if (topEdge) {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawRight(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        } else if (bottomEdge) {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawTop(child, canvas);
                            dividerDrawer.drawRight(child, canvas);
                        } else if (leftEdge) {
                            dividerDrawer.drawTop(child, canvas);
                            dividerDrawer.drawRight(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        } else if (rightEdge) {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawTop(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        } else {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawTop(child, canvas);
                            dividerDrawer.drawRight(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        }
                    }
                    
                } else {
                    
                    boolean topEdge = isTopEdge(RecyclerView.HORIZONTAL, childLayoutPosition, spanCount);
                    boolean bottomEdge = isBottomEdge(RecyclerView.HORIZONTAL, childLayoutPosition, spanCount, itemCount);
                    boolean leftEdge = isLeftEdge(RecyclerView.HORIZONTAL, childLayoutPosition, spanCount);
                    boolean rightEdge = isRightEdge(RecyclerView.HORIZONTAL, childLayoutPosition, spanCount, itemCount);
                    
                    if (spanCount == 1) {
                        
                        if (topEdge && rightEdge) {
                            continue;
                        }
                        
                        // The first item paints only its right strip; items further along paint
                        // both sides, each covering its own edgeOffset share of the gap.
                        if (leftEdge) {
                            dividerDrawer.drawRight(child, canvas);
                        } else if (rightEdge) {
                            dividerDrawer.drawLeft(child, canvas);
                        } else {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawRight(child, canvas);
                        }
                        
                    } else {
                        
                        // Matches the horizontal offset table in getItemOffsets branch for branch.
                        if (leftEdge && topEdge) {
                            dividerDrawer.drawRight(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        } else if (leftEdge && bottomEdge) {
                            dividerDrawer.drawTop(child, canvas);
                            dividerDrawer.drawRight(child, canvas);
                        } else if (rightEdge && topEdge) {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        } else if (rightEdge && bottomEdge) {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawTop(child, canvas);
                        } else if (leftEdge) {
                            dividerDrawer.drawTop(child, canvas);
                            dividerDrawer.drawRight(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        } else if (rightEdge) {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawTop(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        } else if (topEdge) {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawRight(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        } else if (bottomEdge) {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawTop(child, canvas);
                            dividerDrawer.drawRight(child, canvas);
                        } else {
                            dividerDrawer.drawLeft(child, canvas);
                            dividerDrawer.drawTop(child, canvas);
                            dividerDrawer.drawRight(child, canvas);
                            dividerDrawer.drawBottom(child, canvas);
                        }
                    }
                }
            }
            
            canvas.restore();
            
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            
            // Every child paints all four strips, matching the uniform offsets that staggered
            // grids get.
            canvas.save();
            for (int i = 0; i < childCount; i++) {
                
                View child = layoutManager.getChildAt(i);
                
                dividerDrawer.drawLeft(child, canvas);
                dividerDrawer.drawTop(child, canvas);
                dividerDrawer.drawRight(child, canvas);
                dividerDrawer.drawBottom(child, canvas);
            }
            canvas.restore();
        }
    }
    
}
