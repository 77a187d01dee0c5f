package ui.waterdrop;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.waterdrop.WaterDropView;

public final class WaterDropUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaterDropView view;

    public WaterDropUpdateListener(WaterDropView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce float values; any other value type throws ClassCastException
        // here.
        float progress = (float) animation.getAnimatedValue();
        WaterDropView waterDropView = view;
        // At progress 1, the top circle shrinks to 0.75 of the largest radius, and the bottom one goes
        // from the largest to the smallest radius and sits 4 largest radii below the top one.
        view.topCircle.radius = (float) (waterDropView.mMaxCircleRadius - (0.25 * waterDropView.mMaxCircleRadius * progress));
        view.bottomCircle.radius = waterDropView.mMaxCircleRadius + ((waterDropView.mMinCircleRadius - waterDropView.mMaxCircleRadius) * progress);
        view.bottomCircle.y = waterDropView.topCircle.y + (waterDropView.mMaxCircleRadius * 4.0F * progress);
        view.postInvalidate();
    }
}
