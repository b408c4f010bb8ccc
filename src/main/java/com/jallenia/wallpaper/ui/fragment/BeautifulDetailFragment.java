/*
 * Shows a wallpaper list fed by the view model's getWallpapers LiveData. initView reads the type
 * and class id arguments, builds the adapter with the type, attaches it to the RecyclerView and
 * turns off pull-to-refresh and load-more. onRefresh and onLoadMore only record which gesture ran
 * and on which layout. The list observer toggles the empty view, passes lists to the adapter with
 * that gesture flag, and finishes both states on the recorded layout.
 */
package com.jallenia.wallpaper.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.FragmentCommonTabViewpageBinding;
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter;
import com.jallenia.wallpaper.ui.adapter.ComlipemHeadImgWallpaperAdapter;
import com.jallenia.wallpaper.ui.viewmodel.CommonTabViewPageFragmentViewModel;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ThemeState;
import kotlin.Unit;

public final class BeautifulDetailFragment extends BaseLazyFragment<CommonTabViewPageFragmentViewModel, FragmentCommonTabViewpageBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Has no members; the public constructor ignores its marker argument and only delegates to the
     * private one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            super();
        }
    }

    public static final Companion Companion = new Companion(null);
    private ComlipemHeadImgWallpaperAdapter adapter;
    /**
     * Value of the "TYPE_KEY" argument, or 0 when the fragment has no arguments bundle; passed to
     * the adapter's constructor.
     */
    private int type;
    /**
     * False after onRefresh and true after onLoadMore; forwarded to setData so the adapter knows
     * which gesture the next list answers.
     */
    private boolean loadingMore;
    /**
     * The layout last passed to onRefresh or onLoadMore, null until either runs; the list observer
     * finishes its refresh and load-more states.
     */
    private RefreshLayout refreshLayout;
    private int classId;

    public final RefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_tab_viewpage;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        this.type = (arguments != null) ? arguments.getInt("TYPE_KEY") : 0;
        Bundle arguments2 = getArguments();
        this.classId = (arguments2 != null) ? arguments2.getInt("classId") : 0;
        FragmentActivity activity = this.requireActivity();
        this.adapter = new ComlipemHeadImgWallpaperAdapter(activity, this.type);
        ComlipemHeadImgWallpaperAdapter listAdapter = this.adapter;
        Intrinsics.checkNotNull(listAdapter);
        RecyclerView recyclerView = ((FragmentCommonTabViewpageBinding)this.getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "fragmentVideoRecycler");
        listAdapter.attachRecyclerView(recyclerView);
        ((FragmentCommonTabViewpageBinding)this.getBinding()).smartRefreshLayout.setEnableRefresh(false);
        ((FragmentCommonTabViewpageBinding)this.getBinding()).smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initDataObserver() {
        LiveData listLiveData = ((CommonTabViewPageFragmentViewModel)this.getViewModel()).getWallpapers();
        final class ListFunction extends Lambda implements Function1 {

            ListFunction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }

            public final void invoke(List wallpaperListEntity) {
                // An empty list shows the empty view (0 is View.VISIBLE) and leaves the adapter
                // untouched; a null list would fail here on size().
                if (wallpaperListEntity.size() == 0) {
                    ((FragmentCommonTabViewpageBinding)BeautifulDetailFragment.this.getBinding()).emptyView.setVisibility(0);
                }
                else {
                    ((FragmentCommonTabViewpageBinding)BeautifulDetailFragment.this.getBinding()).emptyView.setVisibility(8);
                    // Non-empty lists reach the adapter only while ThemeState.INSTANCE.isEnabled()
                    // returns true; otherwise the empty view is hidden (8 is View.GONE) but the
                    // adapter keeps its old items.
                    if (ThemeState.INSTANCE.isEnabled()) {
                        BaseListAdAdapter listAdapter = BeautifulDetailFragment.this.adapter;
                        if (listAdapter != null) {
                            Intrinsics.checkNotNull(wallpaperListEntity);
                            listAdapter.setData(wallpaperListEntity, BeautifulDetailFragment.this.loadingMore);
                        }
                    }
                }
                // Both states are finished on every emission, whichever gesture started, so an
                // empty or skipped list still ends the indicator; with no recorded layout nothing
                // happens.
                RefreshLayout refreshLayout = BeautifulDetailFragment.this.getRefreshLayout();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                RefreshLayout refreshLayout2 = BeautifulDetailFragment.this.getRefreshLayout();
                if (refreshLayout2 != null) {
                    refreshLayout2.finishLoadMore();
                }
            }
        }
        ListFunction listFunction = new ListFunction();
        // The fragment is the lifecycle owner, so updates arrive only while it is at least started
        // and the observer is removed when it is destroyed.
        listLiveData.observe(this, new BeautifulDetailObserver(listFunction));
    }

    /**
     * Asks the refresh layout from the binding to start a refresh.
     */
    @Override
    public void lazyLoadData() {
        ((FragmentCommonTabViewpageBinding)this.getBinding()).smartRefreshLayout.autoRefresh();
    }

    /**
     * Loads nothing itself: it clears loadingMore and stores the layout so the next list emission
     * can finish it.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        this.loadingMore = false;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Same as onRefresh but sets loadingMore, so the next list is passed to setData as a load-more
     * result.
     */
    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        this.loadingMore = true;
        this.refreshLayout = refreshLayout;
    }
}
