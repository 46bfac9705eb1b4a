/*
 * Binds a list of PromoItem objects to RecyclerView rows built from a caller-supplied layout.
 * onCreateViewHolder inflates a row, finds its title, subtitle, image and progress views, and
 * picks dark or light text colors. onBindViewHolder fills them from the item at that position and
 * loads the image asynchronously through the shared ImageLoader. Each field is set in its own try
 * block, so a missing view or null value in one field leaves the others alone. A row tap goes to
 * the caller's OnItemClickListener with the row's position.
 */
package app.promo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoViewHolder> {

    /**
     * Held by reference, not copied; getItemCount reads its current size.
     */
    private List<PromoItem> items;
    private Context context;
    /**
     * Compared with Color.BLACK in onCreateViewHolder. It starts at 0, transparent black, which
     * differs from Color.BLACK (0xFF000000), so rows get the light colors unless it is assigned
     * first.
     */
    private int textColor;
    private int layoutRes;
    private AdapterView.OnItemClickListener clickListener;

    public PromoAdapter(List<PromoItem> items, Context context, int layoutRes,
                        AdapterView.OnItemClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.layoutRes = layoutRes;
        this.clickListener = clickListener;
    }


      @Override
    public void onBindViewHolder(final PromoViewHolder holder, final int position) {
       // Empty title or subtitle text leaves the view's current text as it is. A null value throws
       // on length() and is skipped by the catch.
       final PromoItem promoItem = items.get(position);
        try {
            if (promoItem.getTitle().length() > 0) {
                holder.title.setText(promoItem.getTitle());
            }
        } catch (Exception ignored) {
        }
        try {
            if (promoItem.getSubtitle().length() > 0) {
                holder.subtitle.setText(promoItem.getSubtitle());
            }
        } catch (Exception ignored) {
        }
        try {
            // With a URL, the progress bar shows during the load and is hidden when the load
            // completes, is cancelled or fails. An empty URL hides it at once.
            if (promoItem.getImageUrl().length() > 0) {
                ImageLoader.getInstance().displayImage(promoItem.getImageUrl(),
                        holder.image, PromoHelper.imageOptions, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                holder.progressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                if (holder.progressBar != null)
                                    holder.progressBar.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                if (holder.progressBar != null)
                                    holder.progressBar.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                if (holder.progressBar != null)
                                    holder.progressBar.setVisibility(View.INVISIBLE);
                            }
                        });
            } else {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ignored) {
            // A null URL throws on length() and lands here: the bar is hidden and the fallback
            // drawable is shown instead.
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.image.setImageResource(ResourceIdHolder.fallbackImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets a null AdapterView and id 0. Only the view and the position
                // captured at bind time carry data.
                clickListener.onItemClick(null, holder.itemView, position, 0);
            }
        });
    }

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation and color lookups use the parent's context, not the one given to the
        // constructor.
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(layoutRes, parent, false);
        final PromoViewHolder viewHolder = new PromoViewHolder(view);
        // Black text selects the dark title and subtitle colors, and any other value selects the
        // light ones.
        if (textColor == Color.BLACK) {
            // A color lookup that fails leaves that text view's color as inflated.
            try {
                viewHolder.title.setTextColor(context.getResources()
                        .getColor(ColorRes.titleColorDark));
            } catch (Exception ignored) {
            }
            try {
                viewHolder.subtitle.setTextColor(context.getResources()
                        .getColor(ColorRes.subtitleColorDark));
            } catch (Exception ignored) {
            }
        } else {
            try {
                viewHolder.title.setTextColor(context.getResources()
                        .getColor(ColorRes.titleColorLight));
            } catch (Exception ignored) {
            }
            try {
                viewHolder.subtitle.setTextColor(context.getResources()
                        .getColor(ColorRes.subtitleColorLight));
            } catch (Exception ignored) {
            }
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PromoViewHolder extends RecyclerView.ViewHolder {
        TextView subtitle;
        TextView title;
        ImageView image;
        ProgressBar progressBar;

        /**
         * Each view is looked up separately. A view absent from the layout leaves its field null,
         * which the try blocks and null checks in onBindViewHolder absorb.
         */
        public PromoViewHolder(View itemView) {
            super(itemView);
            try {
                title = itemView.findViewById(IdRes.itemTitle);
            } catch (Exception ignored) {
            }
            try {
                subtitle = itemView
                        .findViewById(IdRes.itemSubtitle);
            } catch (Exception ignored) {
            }
            try {
                progressBar = itemView
                        .findViewById(IdRes.itemProgress);
            } catch (Exception ignored) {
            }
            try {
                image = itemView.findViewById(IdRes.itemImage);
            } catch (Exception ignored) {
            }
        }
    }
}
