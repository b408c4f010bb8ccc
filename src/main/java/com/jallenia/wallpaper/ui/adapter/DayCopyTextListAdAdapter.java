/*
 * Uses the same binding and click flow as CopyTextListAdAdapter, but rows use the
 * item_day_copy_txt_layout layout. The ad settings match: item_wallpaper_text_ad_layout with its
 * item_wallpaper_ad container, first-row and interval values of 5, and one span. The content text
 * and the cl_copy_txt button both pass the bound record to the listener from setListener.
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

public final class DayCopyTextListAdAdapter extends BaseListAdAdapter<CopyWritingListRecord> {
    private Function1<? super CopyWritingListRecord, kotlin.Unit> listener;
    
    public DayCopyTextListAdAdapter(FragmentActivity activity) {
        super(activity);
    }
    
    /**
     * Read by the click lambdas when a click happens, so the current listener is used instead of
     * one captured at bind time.
     */
    public static final Function1<? super CopyWritingListRecord, kotlin.Unit> access$getListener$p(DayCopyTextListAdAdapter adapter) {
        return adapter.listener;
    }
    
    @Override
    public void bindItem(BaseListAdViewHolder holder, CopyWritingListRecord data) {
        TextView contentView = (TextView) holder.getViewOrNull(R.id.tv_item_copy_content);
        if (contentView != null) {
            contentView.setText(data.getContent());
        }
        // Looks up the same tv_item_copy_content view as above, so the content text doubles as a
        // tap target.
        TextView clickableContentView = (TextView) holder.getViewOrNull(R.id.tv_item_copy_content);
        if (clickableContentView != null) {
            ViewExtKt.clickDelay(clickableContentView, it -> {
                // With a null listener, the click does nothing and the lambda still completes with
                // Unit.
                if (access$getListener$p(this) != null) {
                    Function1<? super CopyWritingListRecord, kotlin.Unit> callback = access$getListener$p(this);
                    callback.invoke(data);
                }
                return Unit.INSTANCE;
            });
        }
        // Both click targets invoke the listener with the same record and no code to tell them
        // apart.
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
     * Replaces any earlier listener; null disables both click targets.
     */
    public final void setListener(Function1<? super CopyWritingListRecord, kotlin.Unit> listener) {
        this.listener = listener;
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
        return R.layout.item_day_copy_txt_layout;
    }
    
    @Override
    public int getAdRowInterval() {
        return 5;
    }
    
    @Override
    public int getSpanCount() {
        return 1;
    }
}
