/*
 * Shows image thumbnails from UploadInfo paths in a RecyclerView, building each item in code as a
 * 64dp ImageView inside a FrameLayout. setImages replaces the contents of the adapter's own list
 * and refreshes. onBindViewHolder loads each path with Glide and sets margins by position, and
 * taps go through ImageHolder to the OnItemClickListener. The listener is handed to each holder
 * when the holder is created, so setOnItemClickListener must be called before items are laid out
 * to reach every one.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.UploadInfo;

import java.util.ArrayList;
import java.util.List;

public class NoTypeImgListAdapter extends RecyclerView.Adapter<NoTypeImgListAdapter.ImageHolder> {

	private final Context context;
	private List<UploadInfo> images;
	private OnItemClickListener onItemClickListener;

	public NoTypeImgListAdapter(Context context) {
		this.context = context;
		this.images = new ArrayList<>();
	}

	/**
	 * Returns the adapter's own list, so changes made through it appear only after a notify call.
	 */
	public List<UploadInfo> getImages() {
		return images;
	}

	public UploadInfo getImage(int position) {
		return images.get(position);
	}

	@Override
	public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 代码生成布局
		FrameLayout parentLayout = new FrameLayout(context);
		ImageView view = new ImageView(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				DensityUtil.dp2px(context, 64),
				DensityUtil.dp2px(context, 64));
		view.setLayoutParams(params);
		// The id lets ImageHolder find this ImageView with findViewById.
		view.setId(R.id.image_view);
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		parentLayout.addView(view);
		return new ImageHolder(parentLayout, onItemClickListener);
	}

	@Override
	public void onBindViewHolder(ImageHolder holder, int position) {
		String url = getImage(position).getPath();
		if (url.contains("file://")) {
			url = url.replace("file://", "");
		}
		// Using the application context ties the load to the application rather than to a screen's
		// lifecycle.
		Glide.with(context.getApplicationContext()).load(url).error(R.drawable.house_default).into(holder.imageView);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
		int margin;
		// With several items the first gets 14dp left and 8dp right, the middle ones 8dp right and
		// the last 14dp right. A single item gets 14dp on both sides. leftMargin is 14dp for the
		// first item or a single item and 0 otherwise.
		params.leftMargin = 0;
		if (getItemCount() > 1) {
			if (position == 0) {
				margin = DensityUtil.dp2px(context, 8);
				params.leftMargin = DensityUtil.dp2px(context, 14);
			} else if (position == getItemCount() - 1) {
				margin = DensityUtil.dp2px(context, 14);
			} else {
				margin = DensityUtil.dp2px(context, 8);
			}
		} else {
			margin = DensityUtil.dp2px(context, 14);
			params.leftMargin  = DensityUtil.dp2px(context, 14);
		}
		params.rightMargin = margin;
		holder.imageView.setLayoutParams(params);
	}

	@Override
	public int getItemCount() {
		return images.size();
	}

	public void setOnItemClickListener(NoTypeImgListAdapter.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * 设置点击事件
	 */
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	/**
	 * 直接代码布局
	 */
	public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		/**
		 * Captured when the holder is created; a later setOnItemClickListener call does not reach
		 * this holder.
		 */
		private final OnItemClickListener clickListener;
		private ImageView imageView;

		public ImageHolder(View itemView, OnItemClickListener onItemClickListener) {
			super(itemView);
			this.clickListener = onItemClickListener;
			imageView = (ImageView) itemView.findViewById(R.id.image_view);
			itemView.setOnClickListener(this);
		}

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			// getAdapterPosition returns NO_POSITION (-1) while an update is pending, and that
			// value is passed on unchanged.
			if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());
		}
	}

	/**
	 * 替换现有图片数据集
	 */
	public void setImages(List<UploadInfo> images) {
		// Copies into the existing list instead of keeping the caller's list; null leaves the
		// adapter empty.
		this.images.clear();
		if (images != null) this.images.addAll(images);
		notifyDataSetChanged();
	}
	
}
