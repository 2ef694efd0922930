/*
 * Draws a centered row of equal dots, one of which can be drawn in an accent paint while the rest
 * use a muted paint. Every constructor runs init, which sets up the paints and at once posts a
 * DotsAnimationTask built with this view. The task gets the view, and activeDot is
 * package-visible, so the highlighted dot can be moved from there. Measuring fixes the height to
 * one dot diameter plus vertical padding, and drawing reads the width saved then. Detaching
 * removes the queued runnable.
 */
package mikey.stickers.romanticsticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View {

    private int viewWidth;
    private int viewHeight;
    private Paint activeDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint deactiveDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotRadius;

    /**
     * Bound to the looper of the thread that constructs the view; the animation runnable is posted
     * and removed through it.
     */
    Handler handler = new Handler();
    Runnable animation;
    int activeDot = 0;
    private int dotSpace = 7;
    int total = 6;
    int step = 1;

    public DotsProgressBar(Context context) {
        super(context);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        animation = new DotsAnimationTask(this);
        dotRadius = 8;
        activeDotPaint.setStyle(Paint.Style.FILL);
        activeDotPaint.setColor(Color.parseColor("#ff4e5b"));
        deactiveDotPaint.setStyle(Paint.Style.FILL);
        deactiveDotPaint.setColor(Color.parseColor("#F0E8D0"));
        startAnimation();

    }


    /**
     * Setting activeDot to -1 leaves every dot inactive in the next draw. Removing pending
     * callbacks before posting means a repeated call does not stack copies of the runnable in the
     * queue.
     */
    public void startAnimation() {
        activeDot = -1;
        handler.removeCallbacks(animation);
        handler.post(animation);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The view is gone with its screen, so the runnable stops reposting and lets both go.
        handler.removeCallbacks(animation);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float radius = dotRadius;
        // This is integer division, so an odd height such as 17 gives 8.
        float cy = viewHeight / 2;
        // cx starts at half of what is left after taking the row width from the view width. With
        // the defaults and a 300 px width this is (300 - 96 - 35) / 2 = 84.5. Each loop step then
        // moves it by one diameter plus dotSpace, 23.
        float cx = (viewWidth - 2f * total * radius - ((total - 1) * dotSpace)) / 2;


        for (int i = 0; i < total; i++) {
            if (i == activeDot) {
                canvas.drawCircle(cx, cy, radius, activeDotPaint);
            } else {
                canvas.drawCircle(cx, cy, radius, deactiveDotPaint);
            }
            cx += ((2 * radius) + dotSpace);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        viewWidth = measuredWidth;
        // The height ignores heightMeasureSpec: with radius 8 and no padding it is 16. The width
        // is taken straight from the spec's size.
        viewHeight = ((int) dotRadius * 2) + getPaddingBottom() + getPaddingTop();

        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setDotsCount(int total) {
        this.total = total;
    }
}
