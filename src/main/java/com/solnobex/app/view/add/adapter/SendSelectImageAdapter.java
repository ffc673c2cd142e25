package com.solnobex.app.view.add.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.view.add.AddFindActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a new post, shown as square tiles in a 3-column grid that the adapter
 * adds to the given container. The list always ends with one empty entry, the "+" tile: it asks
 * AddFindActivity for as many pictures as are still allowed, and is hidden once max are picked.
 */
public class SendSelectImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int SPAN_COUNT = 3;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;
    private AddFindActivity activity;
    private GridLayoutManager layoutManager;
    private List<String> imageUrls;
    private int max;

    public SendSelectImageAdapter(AddFindActivity activity, ViewGroup container, int max) {
        this.activity = activity;
        setImageUrls(new ArrayList<String>(), max);
        RecyclerView recyclerView = new RecyclerView(activity);
        layoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this);
        container.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The adapter's own list, not a copy; its last entry is the empty "+" entry.
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * urls becomes the adapter's list and gets the empty "+" entry appended.
     */
    public void setImageUrls(List<String> urls, int max) {
        this.imageUrls = urls;
        this.max = max;
        imageUrls.add("");
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int pictures = imageUrls.size() - 1;
        return pictures < max ? imageUrls.size() : pictures;
    }

    @Override
    public int getItemViewType(int position) {
        return position == imageUrls.size() - 1 ? TYPE_ADD : TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ADD) {
            TextView tvAdd = new TextView(activity);
            tvAdd.setText("+");
            tvAdd.setTextSize(36f);
            tvAdd.setTextColor(Color.GRAY);
            tvAdd.setGravity(Gravity.CENTER);
            tvAdd.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.updateImage(max - (imageUrls.size() - 1));
                }
            });
            view = tvAdd;
        } else {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = imageView;
        }
        int margin = DensityUtils.dp2px(4);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                layoutManager.getWidth() / SPAN_COUNT - 2 * margin);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            BitmapUtil.loadImage(activity, imageUrls.get(position), (ImageView) holder.itemView);
        }
    }
}
