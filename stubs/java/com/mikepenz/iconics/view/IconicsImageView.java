// Stands in for iconics-views (com.mikepenz.iconics.view, not served): an image view whose `icon` is an IconicsDrawable of iconics-core.
package com.mikepenz.iconics.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mikepenz.iconics.IconicsDrawable;

public class IconicsImageView extends AppCompatImageView {
    public IconicsImageView(Context context) {
        super(context);
    }

    public IconicsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconicsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The icon shown, or null when the view shows no IconicsDrawable. */
    public IconicsDrawable getIcon() {
        Drawable drawable = getDrawable();
        return drawable instanceof IconicsDrawable ? (IconicsDrawable) drawable : null;
    }

    public void setIcon(IconicsDrawable icon) {
        setImageDrawable(icon);
    }
}
