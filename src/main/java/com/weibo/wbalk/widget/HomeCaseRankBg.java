/*
 * Image view that picks a colour from its drawable with Palette on the first draw that has a
 * drawable. After the image is drawn, it paints over the top 163dp with a vertical gradient of
 * that colour, and over the rest of the height with a flat rectangle. getDominantColor exposes the
 * picked colour.
 */
package com.weibo.wbalk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.palette.graphics.Palette;

import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ImageUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeCaseRankBg extends AppCompatImageView {

    Paint paint;
    Context mContext;
    /**
     * Starts as gray_dd, which also serves as the marker that no colour has been extracted yet.
     */
    int dominantColor;

    public HomeCaseRankBg(Context context) {
        this(context, null);
    }

    public HomeCaseRankBg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCaseRankBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        paint = new Paint();
        dominantColor = ArmsUtils.getColor(mContext, R.color.gray_dd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 颜色仍为默认值时，从图片中提取主色
        if (dominantColor == ArmsUtils.getColor(mContext, R.color.gray_dd) && getDrawable() != null) {
            Bitmap bmp = ImageUtils.drawableToBitmap(getDrawable());
            Palette palette = Palette.from(bmp).generate();
            // Prefers the dark vibrant swatch, then the dominant swatch, then cover_bg.
            dominantColor = palette.getDarkVibrantColor(palette.getDominantColor(ArmsUtils.getColor(mContext, R.color.cover_bg)));

            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
        }

        // Subtracting from the top byte changes only alpha; for example, an opaque 0xFF336699
        // gives 0xCB336699 at the top and 0x00336699 at 163dp.
        LinearGradient shader = new LinearGradient(0, 0, 0, AutoSizeUtils.dp2px(mContext, 163), dominantColor - 0x34000000, dominantColor - 0xff000000, Shader.TileMode.CLAMP);

        paint.reset();
        paint.setShader(shader);
        canvas.drawRect(0, 0, getWidth(), AutoSizeUtils.dp2px(mContext, 163), paint);

        paint.reset();
        paint.setColor(dominantColor - 0xff000000);
        canvas.drawRect(0, AutoSizeUtils.dp2px(mContext, 163), getWidth(), getHeight(), paint);

    }

    public int getDominantColor() {
        return dominantColor;
    }
}
