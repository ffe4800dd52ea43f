/*
 * An image view that paints a horizontal gradient in the image's vibrant color over itself. On the
 * first draw that has a drawable, it converts the drawable to a bitmap, asks Palette for a swatch,
 * builds the shader and caches the color in dominantColor. Later draws reuse that paint. The
 * listener is told the color on every draw, not just once.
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

import com.weibo.wbalk.app.utils.ImageUtils;

import java.util.Iterator;

/**
 * 英雄榜列表背景View
 *
 * ================================================
 */
public class RankListBgView extends AppCompatImageView {
  Bitmap bitmap;
  Paint paint;
  /**
   * 0 means not yet computed. If no swatch is found it stays 0, and the palette is generated again
   * on the next draw.
   */
  int dominantColor = 0;
  Context mContext;
  OnLoadListener listener;

  public RankListBgView(Context context) {
    this(context, null);
  }

  public RankListBgView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RankListBgView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mContext = context;
    paint = new Paint();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (dominantColor == 0 && getDrawable() != null) {
      bitmap = ImageUtils.drawableToBitmap(getDrawable());
      Palette palette = Palette.from(bitmap).generate();
      Palette.Swatch swatch = palette.getVibrantSwatch();
      if (swatch == null) {
        // fall back to the first available swatch
        Iterator<Palette.Swatch> iterator = palette.getSwatches().iterator();
        if (iterator.hasNext()) {
          swatch = iterator.next();
        }
      }
      if (swatch != null) {
        dominantColor = swatch.getRgb();
        paint = new Paint();
        // For an opaque swatch 0xFF336699, the start color is 0xFE336699, and adding 0xd9000000
        // overflows the int to 0xD8336699. The span uses getWidth() at the first successful draw,
        // so a later resize keeps the old span, clamped at the ends.
        LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), 0,
            dominantColor - 0x1000000,
            dominantColor + 0xd9000000,
            Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
      }
      if (!bitmap.isRecycled()) {
        bitmap.recycle();
      }
    }
    if (listener != null) {
      // With no swatch this passes 0 - 0x1000000, which is 0xFF000000, opaque black.
      listener.onLoaded(dominantColor - 0x1000000);
    }
    canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
  }

  public int getDominantColor() {
    return dominantColor;
  }

  public void setOnLoadListener(OnLoadListener listener) {
    this.listener = listener;
  }

  public interface OnLoadListener {
    void onLoaded(int color);
  }
}
