/*
 * Stand-in for the card-slide library's SliderAnimate, which no registry serves: a FrameLayout
 * that slides its content in from the side that its start point names once startSlide() is called.
 */
package com.lucem.anb.cardslide2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class SliderAnimate extends FrameLayout {

    /** Start point: the end side, right in a left-to-right layout. */
    public static final int J = Gravity.END;

    private int startPoint = J;

    public SliderAnimate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A Gravity side: START, END, LEFT, RIGHT, TOP or BOTTOM. */
    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    /** Starts the slide once the view is laid out, from the start point set by then. */
    public void startSlide() {
        post(new Runnable() {
            @Override
            public void run() {
                int side = Gravity.getAbsoluteGravity(startPoint, getLayoutDirection());
                int horizontal = side & Gravity.HORIZONTAL_GRAVITY_MASK;
                int vertical = side & Gravity.VERTICAL_GRAVITY_MASK;
                setTranslationX(horizontal == Gravity.LEFT ? -getWidth() : horizontal == Gravity.RIGHT ? getWidth() : 0);
                setTranslationY(vertical == Gravity.TOP ? -getHeight() : vertical == Gravity.BOTTOM ? getHeight() : 0);
                animate().translationX(0).translationY(0).setDuration(600).start();
            }
        });
    }
}
