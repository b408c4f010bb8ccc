/*
 * Binds copywriting records into a one-span list whose ad settings are 5 for both the first ad row
 * and the row interval, using the item_wallpaper_text_ad_layout ad layout and its
 * item_wallpaper_ad container. bindItem shows the record's content and makes both the content text
 * and the copy button hand that record to the one listener from setListener.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.model.CopyWritingListRecord;
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder;

import com.ralterix.android.tools.common.ViewExtKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CopyTextListAdAdapter extends BaseListAdAdapter<CopyWritingListRecord> {
    private Function1<? super CopyWritingListRecord, kotlin.Unit> listener;
    
    public CopyTextListAdAdapter(FragmentActivity activity) {
        super(activity);
    }
    
    /**
     * Lets the click lambdas read the listener field at click time, so a listener set after
     * binding is still used.
     */
    public static final Function1<? super CopyWritingListRecord, kotlin.Unit> access$getListener$p(CopyTextListAdAdapter adapter) {
        return adapter.listener;
    }
    
    @Override
    public int getAdContainerId() {
        return R.id.item_wallpaper_ad;
    }
    
    @Override
    public int getAdLayoutId() {
        return R.layout.item_wallpaper_text_ad_layout;
    }
    
    @Override
    public int getAdFirstRow() {
        return 5;
    }
    
    @Override
    public int getItemLayoutId() {
        return R.layout.item_copy_txt_layout;
    }
    
    @Override
    public int getAdRowInterval() {
        return 5;
    }
    
    @Override
    public int getSpanCount() {
        return 1;
    }
    
    @Override
    public void bindItem(BaseListAdViewHolder holder, CopyWritingListRecord data) {
        TextView contentView = (TextView) holder.getViewOrNull(R.id.tv_item_copy_content);
        if (contentView != null) {
            contentView.setText(data.getContent());
        }
        // Same id as contentView, so the text that shows the content is also the tap target.
        TextView clickableContentView = (TextView) holder.getViewOrNull(R.id.tv_item_copy_content);
        if (clickableContentView != null) {
            ViewExtKt.clickDelay(clickableContentView, it -> {
                // With no listener set, the tap is ignored.
                if (access$getListener$p(this) != null) {
                    Function1<? super CopyWritingListRecord, kotlin.Unit> callback = access$getListener$p(this);
                    callback.invoke(data);
                }
                // Returns Unit.INSTANCE as the callback's completion value.
                return Unit.INSTANCE;
            });
        }
        // The copy button passes the same record as a tap on the text, so the listener cannot tell
        // which one was pressed.
        ConstraintLayout copyButton = (ConstraintLayout) holder.getViewOrNull(R.id.cl_copy_txt);
        if (copyButton != null) {
            ViewExtKt.clickDelay(copyButton, it -> {
                if (access$getListener$p(this) != null) {
                    Function1<? super CopyWritingListRecord, kotlin.Unit> callback = access$getListener$p(this);
                    callback.invoke(data);
                }
                return Unit.INSTANCE;
            });
        }
    }
    
    /**
     * Replaces any earlier listener; null turns both click targets into no-ops.
     */
    public final void setListener(Function1<? super CopyWritingListRecord, kotlin.Unit> listener) {
        this.listener = listener;
    }
}
