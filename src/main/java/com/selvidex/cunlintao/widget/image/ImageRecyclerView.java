/*
 * Shows a grid of pictures that is either display-only or editable, using one list of cells that
 * the inner adapter draws, the picker callback adds to and the delete buttons remove from. After
 * every change the list is edited first and then notifyDataSetChanged is called. Callers set
 * rowNumber and addModel, then call initRecyclerView, which reads both to build the grid and its
 * first add cell; setNetStrList may follow to show server pictures. Tapping the add cell opens the
 * picker for the free slots up to MAX_NUMBER. Every picture cell is square and is loaded with
 * Glide.
 */
package com.selvidex.cunlintao.widget.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.selvidex.palmcarteam.R;
import com.selvidex.palmcarteam.utils.PictureSelectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片宫格：每行 rowNumber 张。addModel 为 true 时末尾有一个添加格（modelType 1），点开相册选图，
 * 已选图片可删除；否则只显示 setNetStrList 给的网络图片。
 */
public class ImageRecyclerView extends RecyclerView {

    /** 最多几张图片 */
    private static final int MAX_NUMBER = 9;

    /**
     * Column count for the GridLayoutManager and divisor for the cell size; it is read only when
     * initRecyclerView runs or a cell view is created, so set it before initRecyclerView.
     */
    private int rowNumber = 3;
    /**
     * When true the list ends in an add cell and picture cells show a delete button; when false
     * the grid only displays.
     */
    private boolean addModel = false;
    /**
     * The methods here keep this as picture cells in display order with at most one add cell at
     * the end; getDataList returns this same list.
     */
    private final List<ImageModelBean> dataList = new ArrayList<>();

    public ImageRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ImageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public boolean getAddModel() {
        return addModel;
    }

    public void setAddModel(boolean addModel) {
        this.addModel = addModel;
    }

    /** 按 rowNumber 和 addModel 建立列表 */
    public void initRecyclerView() {
        // A new layout manager is made on each call, so a changed rowNumber takes effect here.
        setLayoutManager(new GridLayoutManager(getContext(), rowNumber));
        // The grid takes no part in nested scrolling, so a scrolling parent gets no nested scroll
        // events from it.
        setNestedScrollingEnabled(false);
        // Clearing drops cells from an earlier call, so calling this again starts from an empty
        // grid.
        dataList.clear();
        if (addModel) {
            dataList.add(new ImageModelBean(1, null));
        }
        setAdapter(new ImageAdapter());
    }

    /** 全部条目，含添加格（modelType 1） */
    public List<ImageModelBean> getDataList() {
        return dataList;
    }

    /** 显示服务器上的图片 */
    public void setNetStrList(List<String> list) {
        // Every cell is replaced, locally picked ones included, so an empty list leaves only the
        // add cell when addModel is set.
        dataList.clear();
        for (String url : list) {
            ImageModelBean bean = new ImageModelBean(0, null);
            bean.netPath = url;
            dataList.add(bean);
        }
        // With 3 URLs and addModel true the grid holds 3 pictures plus the add cell; with 9 URLs
        // the add cell is left out because the grid is full.
        if (addModel && dataList.size() < MAX_NUMBER) {
            dataList.add(new ImageModelBean(1, null));
        }
        // Without an adapter the refresh is skipped; initRecyclerView clears dataList, so server
        // pictures must be set after it to appear.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Counts every cell except the add cell, giving the number of real pictures.
     */
    private int imageCount() {
        int count = 0;
        for (ImageModelBean bean : dataList) {
            if (bean.modelType != 1) count++;
        }
        return count;
    }

    private void chooseImages() {
        // Only the free slots are requested: with 7 pictures, 9 - 7 = 2. The hosting Activity
        // comes from findActivity.
        PictureSelectUtils.INSTANCE.selectManyPicture(findActivity(), MAX_NUMBER - imageCount(),
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 新图片放在添加格之前；满了去掉添加格
                        dataList.remove(dataList.size() - 1);
                        for (LocalMedia media : result) {
                            // Caps the grid at MAX_NUMBER even if the picker returns more pictures
                            // than were asked for.
                            if (imageCount() < MAX_NUMBER) {
                                dataList.add(new ImageModelBean(0, PictureSelectUtils.INSTANCE.getPicturePath(media)));
                            }
                        }
                        // After the loop the list holds only pictures, so its size is the picture
                        // count: 7 + 2 gives 9 and no add cell returns, while 7 + 1 gives 8 and
                        // the add cell does.
                        if (dataList.size() < MAX_NUMBER) {
                            dataList.add(new ImageModelBean(1, null));
                        }
                        // The adapter is set here because this callback starts from a tap on a
                        // cell that the adapter drew.
                        getAdapter().notifyDataSetChanged();
                    }

                    // Cancelling leaves dataList and the grid unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void removeImage(int position) {
        dataList.remove(position);
        // Deleting from a full grid of 9 pictures leaves a picture last, so the add cell comes
        // back; if the add cell is already last nothing is added. The isEmpty test keeps get from
        // being called on an empty list.
        if (dataList.isEmpty() || dataList.get(dataList.size() - 1).modelType != 1) {
            dataList.add(new ImageModelBean(1, null));
        }
        getAdapter().notifyDataSetChanged();
    }

    private Activity findActivity() {
        Context context = getContext();
        // Walks the ContextWrapper chain from the view's context; it returns null when the chain
        // ends without an Activity, as for an application context.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_recycler, parent, false);
            // 正方形格子
            int width = parent.getMeasuredWidth() / rowNumber;
            // The height equals one column's width to keep cells square: a 1080 px parent with 3
            // columns gives 360. Before the parent is measured the width is 0, and 100 dp is used
            // instead, e.g. 300 px at density 3.
            view.getLayoutParams().height = width > 0 ? width
                    : (int) (100 * parent.getResources().getDisplayMetrics().density);
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            // Views are reused, so every visibility and listener is set again on each bind for
            // both kinds of cell.
            ImageModelBean bean = dataList.get(position);
            boolean isAdd = bean.modelType == 1;
            holder.tvAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
            holder.ivImage.setVisibility(isAdd ? View.GONE : View.VISIBLE);
            // Delete is shown only for picture cells in an editable grid, so a display-only grid
            // never reaches removeImage.
            holder.tvDelete.setVisibility(!isAdd && addModel ? View.VISIBLE : View.GONE);
            if (isAdd) {
                holder.tvAdd.setOnClickListener(v -> chooseImages());
            } else {
                // A set localPath wins, so a picked picture loads from the device and a server
                // picture loads from netPath.
                Glide.with(holder.ivImage).load(TextUtils.isEmpty(bean.localPath) ? bean.netPath : bean.localPath)
                        .centerCrop().into(holder.ivImage);
                // The position is read when the button is clicked, so it matches the holder's
                // current place even if cells moved after binding.
                holder.tvDelete.setOnClickListener(v -> removeImage(holder.getAbsoluteAdapterPosition()));
            }
        }

        @Override
        public int getItemCount() {
            // The count includes the add cell when present.
            return dataList.size();
        }
    }

    /**
     * Keeps the three child views of item_image_recycler so binding needs no lookup.
     */
    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final View tvAdd;
        final View tvDelete;

        ImageHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.ivImage);
            tvAdd = view.findViewById(R.id.tvAdd);
            tvDelete = view.findViewById(R.id.tvDelete);
        }
    }

    /** 一格：modelType 1 为添加格；localPath 为本地选的图片，netPath 为服务器图片地址 */
    public static class ImageModelBean {
        /**
         * 1 marks the add cell; imageCount and binding test only for 1, so any other value counts
         * as a picture.
         */
        public int modelType;
        /**
         * Path from the picker, given through the constructor; null for add cells and server
         * pictures.
         */
        public String localPath;
        /**
         * Server URL, set only by setNetStrList; it is shown when localPath is empty.
         */
        public String netPath;

        public ImageModelBean(int modelType, String localPath) {
            this.modelType = modelType;
            this.localPath = localPath;
        }
    }
}
