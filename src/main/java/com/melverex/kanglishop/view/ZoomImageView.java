/*
 * Displays a drawable through mMatrix, fit-centered at scale 1. Pinching zooms between 1x and 4x
 * around the fingers, a double tap toggles between 1x and 2x, and a drag pans while zoomed in.
 * Every touch goes to both detectors, whose listeners update the shared mMatrix and mScale through
 * zoomTo or a translation. fitCenter resets both whenever the drawable or the view size changes,
 * and each return to scale 1 passes through it.
 */
package com.melverex.kanglishop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 双指缩放、双击在 1 倍和 2 倍之间切换、放大后可拖动
 */
public class ZoomImageView extends ImageView {

    private Matrix mMatrix = new Matrix();
    /**
     * Zoom relative to the fitted image, kept in step with mMatrix; 1 means fitted.
     */
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale by this gesture step and clamps the result, e.g.
                // 3.5 × 1.25 = 4.375 becomes 4.
                float target = Math.max(1f, Math.min(4f, mScale * detector.getScaleFactor()));
                zoomTo(target, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(mScale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is ignored at 1x, so the fitted image stays in place.
                if (mScale > 1f) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(mMatrix);
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时也会调用，此时字段还未初始化
        if (mMatrix != null) {
            fitCenter();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed in, the parent may not intercept, so drags pan the image; at 1x it may
            // intercept again.
            getParent().requestDisallowInterceptTouchEvent(mScale > 1f);
        }
        // Consuming every event keeps the detectors receiving the whole gesture from the first
        // down.
        return true;
    }

    private void zoomTo(float target, float x, float y) {
        if (target == 1f) {
            fitCenter();
            return;
        }
        // Scales by the ratio to the current zoom around the focus point, e.g. going from 2 to 3
        // posts 1.5, composing with any earlier pan.
        mMatrix.postScale(target / mScale, target / mScale, x, y);
        mScale = target;
        setImageMatrix(mMatrix);
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        mScale = 1f;
        // With no drawable, layout or intrinsic size there is nothing to fit; mScale is still
        // reset.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        mMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(mMatrix);
    }
}
