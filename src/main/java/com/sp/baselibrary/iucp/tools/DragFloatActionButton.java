/*
 * A button the user can drag around inside its parent, kept within the parent's bounds. When
 * released, it slides to the nearer side edge. On down, onTouchEvent records the parent's size and
 * the finger's raw screen position. On move, it shifts the view by each raw delta, and on up it
 * animates. The isDrag flag and the current x position decide whether an event reaches normal
 * button handling, so a drag does not fire a click.
 */
package com.sp.baselibrary.iucp.tools;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 可拖动的View
 */


public class DragFloatActionButton extends AppCompatButton {
    /**
     * Last raw screen coordinates of the finger. Raw values do not change when the view itself
     * moves, so each delta reflects only finger movement.
     */
    private int lastY;
    private int lastX;
    /**
     * Parent size, captured on ACTION_DOWN. Until it is known, moves are ignored and isDrag is set
     * to false.
     */
    private int parentHeight;
    private int parentWidth;
    private boolean isDrag;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int ex = (int) event.getRawX();
        int ey = (int) event.getRawY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                // Stops the parent from intercepting the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                //获取到手指处的横坐标和纵坐标
                lastX = ex;
                lastY = ey;
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentHeight > 0 && parentWidth != 0) {
                    int dx = ex - lastX;
                    int dy = ey - lastY;
                    //偏移距离，没有偏移需要大于0
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    if (distance == 0) {
                        break;
                    }
                    isDrag = true;
                    float x = getX() + dx;
                    float y = getY() + dy;
                    //检测是否到达边缘 左上右下
                    x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                    // Keeps y within [0, parentHeight - height] in the same way.
                    y = y < 0 ? 0 : y + getHeight() > parentHeight ? parentHeight - getHeight() : y;
                    setX(x);
                    setY(y);
                    lastX = ex;
                    lastY = ey;
                    Log.i("safsasafsas","isDrag="+isDrag+"getX="+getX()+";getY="+getY()+";parentWidth="+parentWidth);
                }else {
                    isDrag = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isNotDrag()){
                    setPressed(false);
                    // The finger's x within the parent (view x plus touch x inside the view) is
                    // compared with half the parent width. With parentWidth 1080, a release at 600
                    // slides right and one at 400 slides left.
                    if (getX() + event.getX() >= parentWidth / 2) {
                        //靠近右边
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .xBy(parentWidth - getWidth() - getX())
                                .start();
                    } else {
                        //靠近左边
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(500);
                        oa.start();
                    }
                }
            default:
                break;
        }
        // Returns true, consuming the event, whenever isNotDrag is false, so AppCompatButton sees
        // neither the up nor a click. Default handling runs only for an undragged button resting
        // exactly at an edge.
        return isNotDrag() ? super.onTouchEvent(event) : true;
    }

    /**
     * 如果拖动了，就不触发点击事件，
     */
    private boolean isNotDrag() {
        // True only when no move was recorded since the last down and x is exactly 0 or
        // parentWidth - width. A button resting anywhere else returns false here even if it was
        // not dragged.
        return !isDrag && (getX() == 0 || getX() == parentWidth - getWidth());
    }
}
