// Stand-in for org.sufficientlysecure:html-textview (not served here): a TextView that shows HTML,
// with images from the app's assets or drawables (LocalImageGetter) or from the network
// (RemoteImageGetter, handed on to Universal Image Loader).
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.InputStream;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtmlFromString(String html, final ImageGetter imageGetter) {
        // The tag handler is null and no link movement method is set. Lists, code and the other
        // tags the library's HtmlTagHandler supports fall back to Html's own handling, and links
        // are not clickable. The library's HtmlTextView sets up both.
        setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return imageGetter.getDrawable(HtmlTextView.this, source);
            }
        }, null));
    }

    public interface ImageGetter {
        Drawable getDrawable(HtmlTextView view, String source);
    }

    /** Images from the assets folder (e.g. "apps/x.png"), else a drawable resource of that name. */
    public static class LocalImageGetter implements ImageGetter {
        @Override
        public Drawable getDrawable(HtmlTextView view, String source) {
            Context context = view.getContext();
            Drawable drawable = null;
            try (InputStream in = context.getAssets().open(source)) {
                drawable = Drawable.createFromStream(in, source);
            } catch (Exception e) {
                int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                if (id != 0) drawable = context.getResources().getDrawable(id);
            }
            if (drawable != null)
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    }

    /** Images from the network: an empty placeholder that is filled when the download ends. */
    public static class RemoteImageGetter implements ImageGetter {
        @Override
        public Drawable getDrawable(final HtmlTextView view, String source) {
            final LevelListDrawable holder = new LevelListDrawable();
            if (!ImageLoader.getInstance().isInited()) return holder;
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
                    Drawable image = new BitmapDrawable(view.getResources(), bitmap);
                    holder.addLevel(1, 1, image);
                    holder.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    holder.setLevel(1);
                    view.setText(view.getText());
                }
            });
            return holder;
        }
    }
}
