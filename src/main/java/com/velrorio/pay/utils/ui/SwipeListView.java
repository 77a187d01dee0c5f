package com.velrorio.pay.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The card list: a ListView whose rows may reveal a delete button on the right. The screen turns
 * deleting off, so no row slides; the right view's width is handed to the adapter.
 */
public class SwipeListView extends ListView {
    private boolean deleteAble = true;
    private int rightViewWidth;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightViewWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    public void setDeleteAble(boolean deleteAble) {
        this.deleteAble = deleteAble;
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }
}
