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
        // When the animation ends, these three views are hidden first and header.o() runs after.
        header.o.setVisibility(View.GONE);
        header.p.setVisibility(View.GONE);
        header.n.setVisibility(View.GONE);
        header.o();
    }
}
