/*
 * Holds the views of a user page as public final fields: a user info block with avatar, nickname
 * and signature, three LinearLayout blocks each paired with a count text, an ad FrameLayout, and
 * nine TextView entries. A subclass supplies every view through the protected constructor, which
 * assigns them in parameter order, and nothing reassigns them afterwards.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FragmentUserBinding extends PlainBinding {
    /**
     * Takes nineteen views after the root; the subclass passes them by position, so a swapped pair
     * of same-typed TextViews would compile yet bind the wrong view.
     */
    protected FragmentUserBinding(Object bindingComponent, View root, LinearLayout layoutUserInfo,
            ImageView ivAvatar, TextView tvNickname, TextView tvSignature,
            LinearLayout layoutCollect, TextView tvCollectCount, LinearLayout layoutDownload,
            TextView tvDownloadCount, LinearLayout layoutHistory, TextView tvHistoryCount,
            FrameLayout adContainerView, TextView layoutMyVideo, TextView layoutMyImage,
            TextView layoutMyHead, TextView layoutMyGroupImage, TextView layoutLike,
            TextView layoutGasPrice, TextView layoutZipCode, TextView layoutSettings) {
        super(bindingComponent, root);
        this.layoutUserInfo = layoutUserInfo;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvSignature = tvSignature;
        this.layoutCollect = layoutCollect;
        this.tvCollectCount = tvCollectCount;
        this.layoutDownload = layoutDownload;
        this.tvDownloadCount = tvDownloadCount;
        this.layoutHistory = layoutHistory;
        this.tvHistoryCount = tvHistoryCount;
        this.adContainerView = adContainerView;
        this.layoutMyVideo = layoutMyVideo;
        this.layoutMyImage = layoutMyImage;
        this.layoutMyHead = layoutMyHead;
        this.layoutMyGroupImage = layoutMyGroupImage;
        this.layoutLike = layoutLike;
        this.layoutGasPrice = layoutGasPrice;
        this.layoutZipCode = layoutZipCode;
        this.layoutSettings = layoutSettings;
    }
    /**
     * The fields below are final, so each holds whatever view the constructor received for the
     * life of the binding.
     */
    public final LinearLayout layoutUserInfo;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvSignature;
    public final LinearLayout layoutCollect;
    public final TextView tvCollectCount;
    public final LinearLayout layoutDownload;
    public final TextView tvDownloadCount;
    public final LinearLayout layoutHistory;
    public final TextView tvHistoryCount;
    /**
     * The only FrameLayout here; the layout-prefixed fields from layoutMyVideo on are TextViews,
     * not layouts.
     */
    public final FrameLayout adContainerView;
    public final TextView layoutMyVideo;
    public final TextView layoutMyImage;
    public final TextView layoutMyHead;
    public final TextView layoutMyGroupImage;
    public final TextView layoutLike;
    public final TextView layoutGasPrice;
    public final TextView layoutZipCode;
    public final TextView layoutSettings;
}
