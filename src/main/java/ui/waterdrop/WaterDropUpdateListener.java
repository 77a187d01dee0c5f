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
        // At progress 1, a shrinks to 0.75·e_3, and b grows from e_3 to f and sits 4·e_3 below a.
        view.a.radius = (float) (waterDropView.e_3 - (0.25 * waterDropView.e_3 * progress));
        view.b.radius = waterDropView.e_3 + ((waterDropView.f - waterDropView.e_3) * progress);
        view.b.y = waterDropView.a.y + (waterDropView.e_3 * 4.0F * progress);
        view.postInvalidate();
    }
}
