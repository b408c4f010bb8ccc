/*
 * Holds eleven views as public final fields, in this parameter order: three TextViews, one
 * ImageView, six more TextViews and a RecyclerView. A subclass sets them once through the
 * protected constructor. Nine of the eleven parameters are TextView, so the compiler cannot catch
 * two of them swapped. The order runs weekRankTv, hotRankTv, newRankTv, then rankTopImg, then the
 * six rankTop texts from Collect to Share, then rankRv.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBeautifulRankBinding extends PlainBinding {
    protected FragmentBeautifulRankBinding(Object bindingComponent, View root, TextView weekRankTv,
            TextView hotRankTv, TextView newRankTv, ImageView rankTopImg, TextView rankTopCollect,
            TextView rankTopDownload, TextView rankTopDesk, TextView rankTopLock,
            TextView rankTopAll, TextView rankTopShare, RecyclerView rankRv) {
        super(bindingComponent, root);
        this.weekRankTv = weekRankTv;
        this.hotRankTv = hotRankTv;
        this.newRankTv = newRankTv;
        this.rankTopImg = rankTopImg;
        this.rankTopCollect = rankTopCollect;
        this.rankTopDownload = rankTopDownload;
        this.rankTopDesk = rankTopDesk;
        this.rankTopLock = rankTopLock;
        this.rankTopAll = rankTopAll;
        this.rankTopShare = rankTopShare;
        this.rankRv = rankRv;
    }
    public final TextView weekRankTv;
    public final TextView hotRankTv;
    public final TextView newRankTv;
    public final ImageView rankTopImg;
    public final TextView rankTopCollect;
    public final TextView rankTopDownload;
    public final TextView rankTopDesk;
    public final TextView rankTopLock;
    public final TextView rankTopAll;
    public final TextView rankTopShare;
    public final RecyclerView rankRv;
}
