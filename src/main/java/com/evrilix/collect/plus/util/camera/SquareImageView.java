/*
 * Measures as a square whose side is the smaller of the width and height the parent would
 * otherwise allow.
 */
package com.evrilix.collect.plus.util.camera;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView{

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int dimension = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Keeping the smaller side keeps the square within both bounds; for example, 300 wide by
        // 200 high measures as 200 by 200.
        if(dimension > height) dimension = height;

        setMeasuredDimension(dimension, dimension);
    }
}
