/*
 * A TextView that draws its text together with a left or right compound drawable as one centred
 * block. It sets start or end gravity, then shifts the canvas by half the free width before the
 * normal draw.
 */
package com.evbelor.hospital.module.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends AppCompatTextView {

    @Override
    public final void onDraw(Canvas canvas) {
        TextView textView = this;
        Drawable[] drawables = textView.getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];
            
            // The whole string is measured as one run, so the width used below is that of a single
            // line.
            float textWidth = textView.getPaint().measureText(textView.getText().toString());
            float drawableWidth = 0f;
            if (drawableLeft != null) {
                // 8388627 is START|CENTER_VERTICAL, so content starts at the left edge and the
                // rightward shift centres it. Example: width 300, text 100, drawable 24, drawable
                // padding 6, side paddings 10 each: content 130, shift (300 - 130 - 10 - 10) / 2 =
                // 75 px.
                textView.setGravity(8388627);
                // The whole drawable width is counted, so a 25 px drawable counts as 25 here.
                drawableWidth = drawableLeft.getIntrinsicWidth();
                drawableWidth += (float) textView.getCompoundDrawablePadding();
                drawableWidth += textWidth;
                // No shift is made when the content already fills or overflows the view width.
                if ((float) textView.getWidth() - drawableWidth > 0) {
                    canvas.translate(((float) textView.getWidth() - drawableWidth - (float) textView.getPaddingRight() - (float) textView.getPaddingLeft()) / 2, 0);
                }
            }
            if (drawableRight != null) {
                // 8388629 is END|CENTER_VERTICAL, so content sits at the right edge and the shift
                // of half the free space goes leftward instead.
                textView.setGravity(8388629);
                drawableWidth = textWidth + (float) textView.getCompoundDrawablePadding() + (float) drawableRight.getIntrinsicWidth();
                if ((float) textView.getWidth() - drawableWidth > 0) {
                    canvas.translate(-(((float) textView.getWidth() - drawableWidth - (float) textView.getPaddingRight() - (float) textView.getPaddingLeft()) / 2), 0);
                }
            }
            if (drawableRight == null && drawableLeft == null) {
                // 17 is CENTER, used when neither side has a drawable.
                textView.setGravity(17);
            }
        }
        super.onDraw(canvas);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
