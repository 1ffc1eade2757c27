/*
 * Binds subject summaries (cover, name and sub name) to RecyclerView rows, and opens a subject's
 * detail web page with share info when a row is tapped. setSubjects replaces the contents of the
 * backing list and refreshes every row. Taps are resolved through the holder's current adapter
 * position to the subject at that index.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.model.SubjectInfo;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class HouseSubjectAdapter extends RecyclerView.Adapter<HouseSubjectAdapter.SubjectViewHolder> {
    private final Context context;
    /**
     * The adapter owns this list; setSubjects copies entries into it instead of keeping the
     * caller's list.
     */
    private List<SubjectInfo> subjects;

    public HouseSubjectAdapter(Context context) {
        this.context = context;
        subjects = new ArrayList<>();
    }

    /**
     * 打开专题详情
     */
    private void openSubjectDetail(int position) {
        // The detail URL is built from the current city code and the subject id. The share info
        // carries the title, cover and sub name.
        SubjectInfo subject = getSubject(position);
        String host = CityManager.getInstance().getCityCode();
        String url = "https://m.housing.example/" + host + "/subject-detail/" + subject.get_id();
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(subject.getName());
        shareInfo.setUrl(url);
        shareInfo.setImgPath(subject.getCover());
        shareInfo.setText(subject.getSub_name());
        WebViewActivity.start(context, shareInfo, false);
    }

    /**
     * 获得当前的专题
     *
     * @param position item的位置
     * @return SubjectInfo
     */
    public SubjectInfo getSubject(int position) {
        return subjects.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectViewHolder holder, int position) {
        SubjectInfo subject = getSubject(position);
        Glide.with(context).load(subject.getCover()).into(holder.coverView);
        holder.nameView.setText(subject.getName());
        holder.subNameView.setText(subject.getSub_name());
    }

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent view.
        View item = View.inflate(context, R.layout.item_house_subject, null);
        return new SubjectViewHolder(item);
    }

    public void setSubjects(List<SubjectInfo> subjects) {
        this.subjects.clear();
        // A null argument leaves the list empty, so getItemCount returns 0.
        if (subjects != null) {
            this.subjects.addAll(subjects);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView nameView;
        TextView subNameView;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.subject_cover);
            nameView = (TextView) itemView.findViewById(R.id.subject_name);
            subNameView = (TextView) itemView.findViewById(R.id.subject_sub_name);
            itemView.setOnClickListener(view -> onItemClicked(view));
        }

        /**
         * item的点击事件
         */
        private void onItemClicked(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is not bound to a current item, so the tap is ignored.
            if (position != RecyclerView.NO_POSITION) {
                openSubjectDetail(position);
            }
        }
    }
}
