// Stand-in for com.mukeshsolanki's OtpView (android-otpview-pinview), which Maven Central does not
// serve: a single-line EditText for a 6-digit numeric code, drawing one line under each digit.
package com.mukeshsolanki;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpView extends EditText {
    /**
     * The count is fixed at six here, whereas the library's view takes it from its attributes.
     */
    private static final int ITEM_COUNT = 6;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animationEnable;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        setMaxLines(1);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The flag is stored, but nothing animates here, unlike the library's view.
     */
    public void setAnimationEnable(boolean enable) {
        animationEnable = enable;
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemWidth = (float) getWidth() / ITEM_COUNT;
        float y = getHeight() - linePaint.getStrokeWidth();
        for (int i = 0; i < ITEM_COUNT; i++) {
            canvas.drawLine(i * itemWidth + 4, y, (i + 1) * itemWidth - 4, y, linePaint);
        }
    }
}
