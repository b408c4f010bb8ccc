/*
 * Shows a horizontal row of categories above a paged list of images for the kind named by the
 * KEY_EMOJI_AVATAR extra. Tapping an image opens a browser over everything loaded so far. initView
 * builds both lists and asks the view model for titles. The title observer selects the first
 * category and requests its first page. The content observer replaces the list or appends to it,
 * depending on pageIndex, and mirrors every item into emojiList. Title clicks and onLoadMore
 * change categoryId and pageIndex before each request. contentAdapter is created in initView and
 * must exist before initListener or the content observer touch it.
 */
package com.jallenia.wallpaper.ui.activity.spiritactivity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenia.base.base.BaseActivity;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ActivitySpiritEmojiAvatarBinding;
import com.jallenia.wallpaper.model.BaseWallpaperModel;
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum;
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity;
import com.jallenia.wallpaper.ui.activity.spiritactivity.adapter.SpiritEmojiAdapter;
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter;
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainTitleAdapter;
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainTitleBean;
import com.jallenia.wallpaper.ui.viewmodel.SpiritEmojiAvatarViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.ralterix.android.tools.common.ext.ColorHelperKt;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.allen.library.helper.ShapeBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import com.jallenia.wallpaper.util.DensityUtils;

public final class SpiritEmojiAvatarActivity extends BaseActivity<SpiritEmojiAvatarViewModel, ActivitySpiritEmojiAvatarBinding> implements OnLoadMoreListener {

    public static final Companion Companion = new Companion();

    private final SpiritMainTitleAdapter titleAdapter = new SpiritMainTitleAdapter();

    /**
     * Assigned in initView; reading it earlier throws an uninitialized-property exception.
     */
    private SpiritEmojiAdapter contentAdapter;

    /**
     * Set from the intent in initView and compared against fixed strings to pick the background
     * colours and the browse type.
     */
    private String emojiType = "";

    /**
     * Starting value, replaced by the first title's id as soon as the title list arrives.
     */
    private int categoryId = 262;

    /**
     * Mirrors the items loaded for the current category in arrival order; it is emptied whenever
     * page 1 arrives.
     */
    private ArrayList emojiList = new ArrayList();

    /**
     * One-based page counter: a result for page 1 replaces the list, and any higher page is
     * appended.
     */
    private int pageIndex = 1;

    /**
     * Remembered from the latest onLoadMore call so the content observer can end the loading
     * indicator; it stays null until the first load-more.
     */
    private RefreshLayout refreshLayout;

    /** The form Kotlin callers use. */
    public static void startActivity(Context context, String type) {
        Companion.startActivity(context, type);
    }

    public static final class Companion {
        private Companion() {}

        public final void startActivity(Context context, String type) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            Intent intent = new Intent(context, SpiritEmojiAvatarActivity.class);
            intent.putExtra("KEY_EMOJI_AVATAR", type);
            context.startActivity(intent);
        }
    }

    private static void onTitleClick(SpiritEmojiAvatarActivity this$0, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // Resetting to page 1 makes the coming result replace the list instead of appending to it.
        // Notifying the whole title adapter redraws both the old and the new selection.
        this$0.titleAdapter.setSelectedPosition(position);
        this$0.pageIndex = 1;
        this$0.categoryId = ((SpiritMainTitleBean) this$0.titleAdapter.getData().get(position)).getId();
        this$0.titleAdapter.notifyDataSetChanged();
        ((SpiritEmojiAvatarViewModel) this$0.getViewModel()).loadEmojiPage(this$0.categoryId, this$0.pageIndex, 30);
        ((ActivitySpiritEmojiAvatarBinding) this$0.getBinding()).rcvContent.scrollToPosition(0);
    }

    private static void onBackClick(SpiritEmojiAvatarActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }

    private void initListener() {
        // Must run after initView, because it dereferences contentAdapter.
        this.titleAdapter.setOnItemClickListener((adapter, view, i) -> onTitleClick(this, adapter, view, i));
        SpiritEmojiAdapter contentAdapter = this.contentAdapter;
        if(contentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentAdapter");
            contentAdapter = null;
        }
        contentAdapter.setOnItemClickAction(
                    new Function2() {
                        @Override
                        public Object invoke(Object obj, Object obj2) {
                            b((BaseWallpaperModel) obj, ((Number) obj2).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void b(BaseWallpaperModel baseWallpaperModel, int i) {
                            Intrinsics.checkNotNullParameter(baseWallpaperModel, "data");
                            // Chooses the browse type from emojiType. "热门表情" keeps the BIAOQINGBAO
                            // type and "热门头像" gives the TOUXIANG type. Any other text, including
                            // the text null, gives 5.
                            String emojiType = SpiritEmojiAvatarActivity.this.emojiType;
                            int type = CommonTabVPEnum.BIAOQINGBAO.getType();
                            if (!Intrinsics.areEqual(emojiType, "热门表情")) {
                                type = Intrinsics.areEqual(emojiType, "热门头像") ? CommonTabVPEnum.TOUXIANG.getType() : 5;
                            }
                            // urls and ids are filled in parallel from emojiList, so index k in
                            // both arrays refers to the same item. The tapped position is passed
                            // on unchanged as the starting index.
                            String[] urls = new String[SpiritEmojiAvatarActivity.this.emojiList.size()];
                            for (int i2 = 0; i2 < urls.length; i2++) {
                                urls[i2] = ((BaseWallpaperModel) SpiritEmojiAvatarActivity.this.emojiList.get(i2)).getUrl();
                            }
                            String[] ids = new String[SpiritEmojiAvatarActivity.this.emojiList.size()];
                            for (int i3 = 0; i3 < ids.length; i3++) {
                                ids[i3] = ((BaseWallpaperModel) SpiritEmojiAvatarActivity.this.emojiList.get(i3)).getId();
                            }
                            HeadImageBrowseActivity.startActivity(SpiritEmojiAvatarActivity.this, urls, ids, i, type, false);
                        }
                    });
    }

    public final RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spirit_emoji_avatar;
    }

    @Override
    protected void initDataObserver() {
        // The title observer fills the row first, so an empty result still clears the row before
        // the early return.
        LiveData titleData = ((SpiritEmojiAvatarViewModel) getViewModel()).getTitleList();
        titleData.observe(this, new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List list) {
                SpiritEmojiAvatarActivity.this.titleAdapter.setList(list);
                // Stops here if the title list is empty, since there is no first entry to read.
                if (list.isEmpty()) {
                    return;
                }
                // Requests page pageIndex, which is 1 on first arrival, so the content observer
                // takes its replace branch.
                SpiritEmojiAvatarActivity.this.categoryId = ((SpiritMainTitleBean)list.get(0)).getId();
                ((SpiritEmojiAvatarViewModel) SpiritEmojiAvatarActivity.this.getViewModel()).loadEmojiPage(SpiritEmojiAvatarActivity.this.categoryId, SpiritEmojiAvatarActivity.this.pageIndex, 30);
            }
        }
        ));
        LiveData contentData = ((SpiritEmojiAvatarViewModel) getViewModel()).getEmojiList();
        contentData.observe(this, new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List list) {
                // A page-1 result first empties the adapter and then sets the new list without
                // appending. emojiList is rebuilt to match, so the browser arrays cover only this
                // category. The early return skips finishLoadMore, because page-1 loads come from
                // title selection, not from the refresh layout.
                if(SpiritEmojiAvatarActivity.this.pageIndex == 1) {
                    BaseListAdAdapter clearedAdapter = SpiritEmojiAvatarActivity.this.contentAdapter;
                    if(clearedAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentAdapter");
                        clearedAdapter = null;
                    }
                    clearedAdapter.setListData(
                            new ArrayList(),
                            false);
                    BaseListAdAdapter baseListAdAdapter = SpiritEmojiAvatarActivity.this.contentAdapter;
                    if(baseListAdAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentAdapter");
                        baseListAdAdapter = null;
                    }
                    // Throws if the LiveData emits null instead of a list.
                    Intrinsics.checkNotNull(list);
                    baseListAdAdapter.setListData(
                                        list,
                                        false);
                    SpiritEmojiAvatarActivity.this.emojiList.clear();
                    SpiritEmojiAvatarActivity.this.emojiList.addAll(list);
                    return;
                }
                BaseListAdAdapter baseListAdAdapter = SpiritEmojiAvatarActivity.this.contentAdapter;
                if (baseListAdAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentAdapter");
                    baseListAdAdapter = null;
                }
                Intrinsics.checkNotNull(list);
                // Later pages are appended; the indicator that onLoadMore started is ended here,
                // and the null check covers a list that never had a load-more.
                baseListAdAdapter.setListData(list, true);
                RefreshLayout refreshLayout = SpiritEmojiAvatarActivity.this.getRefreshLayout();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                SpiritEmojiAvatarActivity.this.emojiList.addAll(list);
            }
        }
        ));
    }

    /**
     * Stores the layout for finishLoadMore and advances the page before requesting it; for
     * example, after pages 1 and 2 have loaded, the next call requests page 3 of the same
     * category.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        this.refreshLayout = refreshLayout;
        this.pageIndex++;
        ((SpiritEmojiAvatarViewModel) getViewModel()).loadEmojiPage(this.categoryId, this.pageIndex, 30);
    }

    /**
     * Order matters here: both lists and contentAdapter are set up before the titles are requested
     * and before initListener runs.
     */
    @Override
    protected void initView(Bundle bundle) {
        // Dark status bar icons, with llTop registered as the title bar so ImmersionBar keeps it
        // clear of the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(((ActivitySpiritEmojiAvatarBinding) getBinding()).llTop).init();
        // String.valueOf turns a missing extra into the text null, which matches neither fixed
        // string compared below.
        emojiType = String.valueOf(getIntent().getStringExtra("KEY_EMOJI_AVATAR"));
        ActivitySpiritEmojiAvatarBinding activitySpiritEmojiAvatarBinding = (ActivitySpiritEmojiAvatarBinding) getBinding();
        ((ImageView) activitySpiritEmojiAvatarBinding.llTop.findViewById(R.id.iv_back)).setOnClickListener(view -> onBackClick(this, view));
        ((TextView) activitySpiritEmojiAvatarBinding.llTop.findViewById(R.id.tv_title)).setText(emojiType);
        RecyclerView recyclerView = activitySpiritEmojiAvatarBinding.rcvTitle;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the categories scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        // Adds the divider only when none is present, so spacing is not stacked if this code runs
        // again on the same RecyclerView. It uses colour 0 and a size of 25 dp converted to
        // pixels.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(((VerticalDividerItemDecoration.Builder) ((VerticalDividerItemDecoration.Builder) new VerticalDividerItemDecoration.Builder(this).color(0)).size(DensityUtils.dp2px(25))).build());
        }
        recyclerView.setAdapter(this.titleAdapter);
        RecyclerView recyclerView2 = activitySpiritEmojiAvatarBinding.rcvContent;
        // The content adapter is created and attached to rcvContent here, ahead of every other use
        // of it.
        contentAdapter = new SpiritEmojiAdapter(this);
        Intrinsics.checkNotNull(recyclerView2);
        SpiritEmojiAdapter spiritEmojiAdapter = contentAdapter;
        spiritEmojiAdapter.attachRecyclerView(recyclerView2);
        // The activity is its own load-more listener, which is how onLoadMore receives the
        // RefreshLayout.
        activitySpiritEmojiAvatarBinding.smart.setOnLoadMoreListener(this);
        // Only "热门头像" recolours the flBg background, with a solid colour and a stroke colour. Each
        // builder step is null-checked, so a view without a shape builder is left unchanged.
        if (Intrinsics.areEqual(this.emojiType, "热门头像")) {
            ShapeBuilder shapeBuilder = activitySpiritEmojiAvatarBinding.flBg.getShapeBuilder();
            ShapeBuilder u = shapeBuilder != null ? shapeBuilder.setShapeSolidColor(ColorHelperKt.toColor("#26FD00C0")) : null;
            ShapeBuilder s = u != null ?u.setShapeStrokeColor(ColorHelperKt.toColor("#ffffff")) : null;
                    if (s != null) {
                        s.into(activitySpiritEmojiAvatarBinding.flBg);
                    }

        }

        ((SpiritEmojiAvatarViewModel) getViewModel()).loadTitles(emojiType);
        // Placed after contentAdapter is assigned, because initListener throws when the adapter is
        // still unset.
        initListener();
    }

    /**
     * Applies the base status bar setup first, then setupStatusBar on top of it.
     */
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        setupStatusBar();
    }
}
