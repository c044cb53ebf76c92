// Stand-in for the sticker library's StickerView: shows stickers over what lies beneath it; one
// finger drags the touched sticker, two fingers scale and turn it about their midpoint.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.sticker.drawable.TransformableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub extends View and can hold no child views, unlike the sticker library's StickerView,
 * which extends FrameLayout and draws its stickers over the child views placed inside it.
 */
public class StickerView extends View {
    private final List<TransformableItem> stickers = new ArrayList<>();
    /** Stickers added before the view had a size; they are fitted once it has one. */
    private final List<TransformableItem> unplaced = new ArrayList<>();
    private TransformableItem touched;
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the sticker fitted and centred in the view. */
    public StickerView a(TransformableItem sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        invalidate();
        return this;
    }

    private void place(TransformableItem sticker) {
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight());
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2,
                (getHeight() - sticker.getHeight() * scale) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            for (TransformableItem sticker : unplaced) {
                place(sticker);
            }
            unplaced.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (TransformableItem sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                for (int s = stickers.size() - 1; s >= 0 && touched == null; s--) {
                    if (stickers.get(s).containsPoint(event.getX(), event.getY())) {
                        touched = stickers.get(s);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return touched != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touched == null) {
                    break;
                }
                if (event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float angle = angle(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    if (lastDistance > 0) {
                        touched.matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    }
                    touched.matrix.postRotate(angle - lastAngle, midX, midY);
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    touched.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // The finger that stays carries on the drag from where it is.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            }
            default:
                touched = null;
        }
        return true;
    }
}
