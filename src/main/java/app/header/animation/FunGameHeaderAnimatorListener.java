/*
 * Finishes the header's intro animation: when it ends, the top and bottom masks and their layout
 * are set GONE, which removes them from layout rather than only hiding them, and then the game is
 * started on the header.
 */
package app.header.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.scwang.smartrefresh.header.fungame.FunGameHeader;

public final class FunGameHeaderAnimatorListener extends AnimatorListenerAdapter {
    public final FunGameHeader header;

    public FunGameHeaderAnimatorListener(final FunGameHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When the animation ends, these three views are hidden first and header.onGameStart() runs after.
        header.topMaskView.setVisibility(View.GONE);
        header.bottomMaskView.setVisibility(View.GONE);
        header.maskReLayout.setVisibility(View.GONE);
        header.onGameStart();
    }
}
