/*
 * Browses compliment content by category, with a grid filled from the view model's
 * complimentLiveData. Tabs are built from tabItems in list order, and a tab selection first stores
 * that entry's type in classType, then asks the view model to load that entry's class id. Each
 * list the observer receives replaces the adapter's data. Item taps read classType at click time
 * to open the detail activity, and the search bar opens SearchActivity.
 */
package com.jallenia.wallpaper.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.FragmentClassifyComplimentWallpaperBinding;
import com.jallenia.lotskin.view.decoration.GridDividerItemDecoration;
import com.jallenia.wallpaper.model.ComplimentTouxiangRecord;
import com.jallenia.wallpaper.model.TabItemModel;
import com.jallenia.wallpaper.ui.activity.ComplimentClassDetailActivity;
import com.jallenia.wallpaper.ui.activity.SearchActivity;
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter;
import com.jallenia.wallpaper.ui.adapter.ComplimentClassAdAdapter;
import com.jallenia.wallpaper.ui.viewmodel.ClassifyLiveWallpaperViewModel;
import com.jallenia.wallpaper.view.ListEmptyView;
import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.jallenia.wallpaper.util.DensityUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Category page with one tab per tabItems entry. Selecting a tab reloads the grid for that entry's
 * class id, and tapping an item opens its detail screen.
 */
public final class ClassifyComplimentFragment extends BaseLazyFragment<ClassifyLiveWallpaperViewModel, FragmentClassifyComplimentWallpaperBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Fixed tabs in display order; each entry supplies a tab title, a class id passed to
     * loadClassWallpapers and a type stored in classType. Tab positions index this list directly,
     * so its order must match the tabs added in initView.
     */
    private final List<TabItemModel> tabItems = CollectionsKt.listOf(new TabItemModel[]{new TabItemModel("壁纸", 14, 2), new TabItemModel("头像", 63, 4), new TabItemModel("表情包", 105, 5)});
    /**
     * Created in initView; the data observer skips setData while it is still null.
     */
    private ComplimentClassAdAdapter adapter;
    /**
     * Starts at 2 and is replaced by the selected tab's type on every tab selection.
     */
    private int classType = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify_compliment_wallpaper;
    }

    @Override
    protected void initView() {
        FragmentClassifyComplimentWallpaperBinding binding = (FragmentClassifyComplimentWallpaperBinding)this.getBinding();
        // Adds one tab per entry in list order, so tab position i corresponds to tabItems.get(i),
        // which onTabSelected relies on.
        Iterator<TabItemModel> iterator = this.tabItems.iterator();

        while(iterator.hasNext()) {
            TabItemModel tab = iterator.next();
            TabLayout tabLayout = binding.tabClassify;
            TabLayout.Tab newTab = tabLayout.newTab();
            tabLayout.addTab(newTab.setText(tab.getTitle()));
        }

        binding.searchLayout.setOnClickListener(view -> initView$lambda$1$lambda$0(this, view));
        FragmentActivity activity = this.requireActivity();
        int initialClassType = this.classType;
        // The adapter is built with the class type as it stands now, 2. Later tab changes call
        // setClassType on the fragment.
        this.adapter = new ComplimentClassAdAdapter(activity, initialClassType);
        ComplimentClassAdAdapter classAdapter = this.adapter;
        Intrinsics.checkNotNull(classAdapter);
        RecyclerView recyclerView = ((FragmentClassifyComplimentWallpaperBinding)this.getBinding()).rcvTopList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvTopList");
        classAdapter.attachRecyclerView(recyclerView);
        BaseListAdAdapter emptyAdapter = this.adapter;
        Intrinsics.checkNotNull(emptyAdapter);
        FragmentActivity emptyActivity = this.requireActivity();
        // A ListEmptyView is set as the adapter's header, so it lives inside the list rather than
        // being toggled as a separate view.
        emptyAdapter.setHeaderView(new ListEmptyView(emptyActivity));
        RecyclerView topList = ((FragmentClassifyComplimentWallpaperBinding)this.getBinding()).rcvTopList;
        int horizontalSpacing = DensityUtils.dp2px(7);
        int verticalSpacing = DensityUtils.dp2px(5);
        // Spacing values are given in dp and converted to pixels by DensityUtils.dp2px before
        // reaching the decoration, which gets 3 as its first argument.
        topList.addItemDecoration(new GridDividerItemDecoration(3, horizontalSpacing, verticalSpacing));
        BaseListAdAdapter clickAdapter = this.adapter;
        Intrinsics.checkNotNull(clickAdapter);
        final class ItemClickFunction extends Lambda implements Function2 {

            ItemClickFunction() {
                super(2);
            }

            public final void invoke(final ComplimentTouxiangRecord data, int position) {
                Intrinsics.checkNotNullParameter(data, "data");
                ComplimentClassDetailActivity.Companion companion = ComplimentClassDetailActivity.Companion;
                Context context = ClassifyComplimentFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The class type is read at click time, so it reflects the most recently selected
                // tab rather than the value the adapter was built with.
                companion.startActivity(context, ClassifyComplimentFragment.this.getClassType(), data.getId());
                // The record's name reaches the detail activity through its companion's setTitle,
                // not through the startActivity call, which takes only the context, type and id.
                companion.setTitle(data.getName());
            }

            @Override
            public Object invoke(Object o, Object o1) {
                // The adapter calls this two-argument form with the position boxed as a Number; it
                // is unboxed to int here.
                invoke((ComplimentTouxiangRecord) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        clickAdapter.setItemClickListener(new ItemClickFunction());
        ((FragmentClassifyComplimentWallpaperBinding)this.getBinding()).tabClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ClassifyComplimentFragment fragment = ClassifyComplimentFragment.this;
                List<TabItemModel> items = fragment.tabItems;
                Integer position = null;
                Integer selectedPosition;
                if (tab != null) {
                    selectedPosition = tab.getPosition();
                } else {
                    selectedPosition = null;
                }
                // A null tab fails here with a NullPointerException before classType changes or
                // anything loads.
                Intrinsics.checkNotNull(selectedPosition);

                // Example: selecting position 1 stores tabItems.get(1).getType() and then loads
                // tabItems.get(1).getClassId().
                fragment.setClassType(items.get(selectedPosition).getType());
                ClassifyLiveWallpaperViewModel viewModel = (ClassifyLiveWallpaperViewModel)fragment.getViewModel();
                if (tab != null) {
                    position = tab.getPosition();
                }
                // Read again from the same tab, so it equals selectedPosition.
                Intrinsics.checkNotNull(position);

                // The tab's type is stored before loading, so item clicks that follow use the new
                // tab's type.
                viewModel.loadClassWallpapers(false, items.get(position).getClassId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, so it triggers no reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Click handler for the search bar; it starts SearchActivity from the hosting activity with no
     * extras.
     */
    private static final void initView$lambda$1$lambda$0(ClassifyComplimentFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent searchIntent = new Intent(this$0.requireActivity(), SearchActivity.class);
        this$0.startActivity(searchIntent);
    }

    @Override
    protected void initDataObserver() {
        // Every list from a tab change or from lazyLoadData arrives through this LiveData.
        LiveData complimentLiveData = ((ClassifyLiveWallpaperViewModel)this.getViewModel()).getComplimentLiveData();
        final class ComplimentListFunction extends Lambda implements Function1 {

            ComplimentListFunction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }

            public void invoke(List wallpaperListEntity) {
                BaseListAdAdapter listAdapter = ClassifyComplimentFragment.this.adapter;
                if (listAdapter != null) {
                    // A null list throws here rather than clearing the grid.
                    Intrinsics.checkNotNull(wallpaperListEntity);
                    // The second argument is always false here, so every emission is passed to
                    // setData the same way whatever triggered the load.
                    listAdapter.setData(wallpaperListEntity, false);
                }

            }
        }
        ComplimentListFunction complimentListFunction = new ComplimentListFunction();
        // The fragment is the lifecycle owner, so the observer is removed when it is destroyed.
        complimentLiveData.observe(this, new ClassifyComplimentObserver(complimentListFunction));
    }

    /**
     * Loads the first tab's class id, matching the tab that TabLayout selects by default.
     */
    @Override
    public void lazyLoadData() {
        ((ClassifyLiveWallpaperViewModel)this.getViewModel()).loadClassWallpapers(false, ((TabItemModel)this.tabItems.get(0)).getClassId());
    }

    public final int getClassType() {
        return this.classType;
    }

    public final void setClassType(int classType) {
        this.classType = classType;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new fragment whose arguments bundle carries type under "TYPE_KEY"; no other
         * argument is set.
         */
        public final ClassifyComplimentFragment newInstance(int type) {
            ClassifyComplimentFragment fragment = new ClassifyComplimentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE_KEY", type);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
            super();
        }
    }
}
