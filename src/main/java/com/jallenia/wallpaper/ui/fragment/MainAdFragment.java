/*
 * Shows a three-column grid whose content comes from a chain of four view-model loads. initView
 * calls loadHotClasses. Each observer caches at most six items and starts the next load: heads,
 * then head records, then day records. The last observer hands all four lists to the adapter. The
 * three cached lists are the state shared along the chain and are read only at that final step. A
 * scroll listener records the visible range each time the list goes idle and asks the adapter to
 * refresh ads in that range if the range is still the same one second later.
 */
package com.jallenia.wallpaper.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.FragmentMainAdBinding;
import com.jallenia.wallpaper.ui.activity.SearchActivity;
import com.jallenia.wallpaper.ui.adapter.MainAdapter;
import com.jallenia.wallpaper.ui.viewmodel.MainAdViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import org.koin.core.Koin;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainAdFragment extends BaseLazyFragment<MainAdViewModel, FragmentMainAdBinding> implements KoinComponent {

    /**
     * Resolved through KoinDependencyProvider on first get() with no qualifier or parameters, then
     * kept by the Lazy.
     */
    private final Lazy appConfig$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new KoinDependencyProvider(this, null, null));

    /**
     * The public no-argument constructor lets the framework recreate the fragment. The type key
     * travels in the arguments Bundle instead.
     */
    public MainAdFragment(){}


    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when the click
     * arrives.
     */
    private static final void onSearchClick(MainAdFragment owner, View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.startActivity(new Intent(owner.requireActivity(), SearchActivity.class));
    }

    /**
     * Static setters let the static refreshVisibleAds write the private range fields.
     */
    public static final void setLastVisible(MainAdFragment mainAdFragment,int lastVisible){
        mainAdFragment.lastVisible=lastVisible;
    }
    public static final void setFirstVisible(MainAdFragment mainAdFragment,int firstVisible){
        mainAdFragment.firstVisible=firstVisible;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    protected void initDataObserver() {
        // Each observer is bound to the fragment's lifecycle, so values arrive only while it is
        // started and observation ends when it is destroyed.
        LiveData hotClassList= ((MainAdViewModel)getViewModel()).getHotClassLiveData();
        OnHotClassesChanged onHotClassesChanged = new OnHotClassesChanged();
        // Each observer in this chain triggers the next load, so these four registrations must
        // exist before loadHotClasses runs in initView.
        hotClassList.observe(this,new FunctionObserver(onHotClassesChanged));

        MainAdViewModel mainAdViewModel = (MainAdViewModel)getViewModel();
        LiveData hotHeadList= mainAdViewModel.getHotHeadLiveData();
        OnHotHeadsChanged onHotHeadsChanged = new OnHotHeadsChanged();
        hotHeadList.observe(this,new FunctionObserver(onHotHeadsChanged));

        MainAdViewModel mainAdViewModel2 = (MainAdViewModel)getViewModel();
        LiveData headRecordsList= mainAdViewModel2.getHeadRecordsLiveData();
        OnHeadRecordsChanged onHeadRecordsChanged = new OnHeadRecordsChanged();
        headRecordsList.observe(this,new FunctionObserver(onHeadRecordsChanged));


        MainAdViewModel mainAdViewModel3 = (MainAdViewModel)getViewModel();
        LiveData dayRecordsList= mainAdViewModel3.getDayRecordsLiveData();
        OnDayRecordsChanged onDayRecordsChanged = new OnDayRecordsChanged();
        dayRecordsList.observe(this,new FunctionObserver(onDayRecordsChanged));
    }


    @Override
    protected void initView() {
        if (getArguments() != null) {
            // typeKey stays -1 when no Bundle was set or the key is absent.
            typeKey = requireArguments().getInt("TYPE_KEY",-1);
        }
        FragmentMainAdBinding fragmentMainAdBinding = (FragmentMainAdBinding)getBinding();
        // Brings the list back to its first item whenever the view is initialised.
        fragmentMainAdBinding.rcvMain.scrollToPosition(0);

        // Must run before loadHotClasses, because the day-records observer at the end of the chain
        // uses mainAdapter and throws if it is still unset.
        initClickEvent();
        ((MainAdViewModel)getViewModel()).loadHotClasses();
    }


    @Override
    public void lazyLoadData() {
    }

    @Override
    public boolean regEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_ad;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores key under "TYPE_KEY", the name initView reads it back with.
         */
        public final MainAdFragment create(int key) {
            MainAdFragment mainAdFragment = new MainAdFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE_KEY", key);
            mainAdFragment.setArguments(bundle);
            return mainAdFragment;
        }

        private Companion() {
        }
    }


    /**
     * Builds the adapter and layout, then attaches the scroll listener that drives ad refreshes.
     */
    private final void initClickEvent() {
        FragmentMainAdBinding fragmentMainAdBinding = (FragmentMainAdBinding)getBinding();
        fragmentMainAdBinding.search.setOnClickListener(view -> onSearchClick(this, view));

        MainAdFragment mainAdFragment = this;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        mainAdapter = new MainAdapter(activity, mainAdFragment);
        Context ctx=requireContext();
        // Three columns. Example: wallpaper items take span 1, so three share a row, while any
        // other row takes span 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                MainAdapter adapter = mainAdapter;
                // These null checks reproduce lateinit access. Throwing here means the layout
                // queried spans before mainAdapter was assigned.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainAdapter");
                }
                int itemViewType = adapter.getItemViewType(position);
                MainAdapter currentAdapter = mainAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainAdapter");
                }
                // wallpaper items take one column, all other rows span the full width
                return itemViewType == currentAdapter.getWallpaperViewType() ? 1 : 3;
            }
        });

        fragmentMainAdBinding.rcvMain.setLayoutManager(gridLayoutManager);

        MainAdapter adapter = mainAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainAdapter");
        }
        fragmentMainAdBinding.rcvMain.setAdapter(adapter);

        fragmentMainAdBinding.rcvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager;
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Both holders start at -1. The delayed callback captures these objects, not the
                // fields, so it compares this idle's range with whatever the fields hold a second
                // later.
                IntRef startPos = new IntRef();
                startPos.element = -1;
                IntRef endPos = new IntRef();
                endPos.element = -1;
                // State 0 is SCROLL_STATE_IDLE. The visible range is stored on each stop, so the
                // last stop's range is the one pending.
                if (newState == 0) {
                    layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        if (layoutManager instanceof GridLayoutManager) {

                            // Both calls return -1 when nothing is visible, for example on an
                            // empty list.
                            startPos.element = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            endPos.element = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                            firstVisible = startPos.element;
                            lastVisible = endPos.element;
                        }
                    }
                    // refresh ads only if the list has stayed on the same range for a second
                    fragmentMainAdBinding.rcvMain.postDelayed(() -> refreshVisibleAds(startPos, mainAdFragment, endPos), 1000L);
                    return;
                } else {
                    switch (newState) {
                        // State 1 is SCROLL_STATE_DRAGGING. Starting a drag calls refreshAdItems
                        // with false and no range, then falls through to return. Settling does
                        // nothing.
                        case 1: {
                            MainAdapter scrollAdapter = mainAdapter;
                            if (scrollAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainAdapter");
                            }
                            scrollAdapter.refreshAdItems(false, -1, -1);
                        }
                        default:
                            return;
                    }
                }
            }
        });


    }

    /**
     * Runs one second after the list goes idle. Ads are refreshed only if the range seen at that
     * moment equals the stored range, which is then reset to -1.
     * Example: idle at 3..8 stores 3..8. A second idle at 10..15 within that second stores 10..15.
     * The first callback finds 10..15, which does not match 3..8, so it skips the refresh. The
     * second callback refreshes 10..15 and resets.
     */
    private static final void refreshVisibleAds(IntRef startPos, MainAdFragment fragment, IntRef endPos) {
        Intrinsics.checkNotNullParameter(startPos, "$start");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(endPos, "$end");
        if (startPos.element == fragment.firstVisible && endPos.element == fragment.lastVisible) {
            MainAdapter adapter = fragment.mainAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainAdapter");
            }
            adapter.refreshAdItems(true, startPos.element, endPos.element);
            // The reset keeps a range from refreshing twice. Example: two idles at 3..8 within a
            // second both post callbacks. The first refreshes 3..8 and sets -1, so the second
            // finds -1..-1 and skips.
            setFirstVisible(fragment, -1);
            setLastVisible(fragment, -1);
        }
    }

    /**
     * First link of the load chain, fed by the hot-class LiveData.
     */
    private final class OnHotClassesChanged extends Lambda implements Function1 {

        @Override
        public Object invoke(Object p1) {
            invoke((List) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(List value) {
            ArrayList arrayList = new ArrayList();
            Intrinsics.checkNotNull(value);
            // checkNotNull throws on a null emission, so the view model must emit a list, even an
            // empty one.
            arrayList.addAll(value);

            MainAdFragment.this.hotClassList.clear();
            // Clearing first makes a repeated emission replace the cache instead of appending.
            // take keeps at most six, so a list of 10 keeps its first 6 and a list of 4 keeps all
            // 4. The next load starts right after.
            MainAdFragment.this.hotClassList.addAll(CollectionsKt.take(arrayList, 6));
            ((MainAdViewModel) getViewModel()).loadHotHeads();
        }

        OnHotClassesChanged() {
            super(1);
        }
    }

    private final class OnHotHeadsChanged extends Lambda implements Function1 {

        @Override
        public Object invoke(Object p1) {
            invoke((List) p1);
            return Unit.INSTANCE;
        }

        /**
         * Same pattern as the hot-class step. It caches up to six heads, then starts
         * loadHeadRecords.
         */
        public final void invoke(List showHeadsList) {
            ArrayList arrayList = new ArrayList();
            Intrinsics.checkNotNull(showHeadsList);
            arrayList.addAll(showHeadsList);

            MainAdFragment.this.hotHeadList.clear();
            MainAdFragment.this.hotHeadList.addAll(CollectionsKt.take(arrayList, 6));
            ((MainAdViewModel) getViewModel()).loadHeadRecords();
        }

        OnHotHeadsChanged() {
            super(1);
        }
    }

    private final class OnHeadRecordsChanged extends Lambda implements Function1 {

        @Override
        public Object invoke(Object p1) {
            invoke((List) p1);
            return Unit.INSTANCE;
        }

        /**
         * Caches up to six head records, then starts the last load, loadDayRecords.
         */
        public final void invoke(List showHeadRecordsList) {
            ArrayList arrayList = new ArrayList();
            Intrinsics.checkNotNull(showHeadRecordsList);

            arrayList.addAll(showHeadRecordsList);

            MainAdFragment.this.headRecordsList.clear();
            MainAdFragment.this.headRecordsList.addAll(CollectionsKt.take(arrayList, 6));
            ((MainAdViewModel) getViewModel()).loadDayRecords();
        }

        OnHeadRecordsChanged() {
            super(1);
        }
    }

    private final class OnDayRecordsChanged extends Lambda implements Function1 {

        @Override
        public Object invoke(Object p1) {
            invoke((List) p1);
            return Unit.INSTANCE;
        }

        /**
         * Last link of the chain. It passes the three six-item caches and the day-record list,
         * which is not trimmed, to the adapter in one call.
         */
        public final void invoke(List showDayRecordsList) {
            MainAdapter adapter = MainAdFragment.this.mainAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainAdapter");
            }
            List classes = MainAdFragment.this.hotClassList;
            List heads = MainAdFragment.this.hotHeadList;
            List records = MainAdFragment.this.headRecordsList;
            Intrinsics.checkNotNull(showDayRecordsList);
            adapter.updateItems(classes, heads, records, showDayRecordsList);
        }

        OnDayRecordsChanged() {
            super(1);
        }
    }

    public static final Companion Companion = new Companion(null);

    /** MainActivity's tab 0 (MainFragment.create(0)) opens through this. */
    public static MainAdFragment create(int key) {
        return Companion.create(key);
    }
    /**
     * Null until initClickEvent assigns it. The span lookup, the scroll listener and the
     * day-records observer all depend on it.
     */
    private MainAdapter mainAdapter;
    private List dayRecordsList = new ArrayList();

    private List hotHeadList = new ArrayList();

    private List headRecordsList = new ArrayList();

    private List hotClassList = new ArrayList();


    /**
     * firstVisible and lastVisible hold the range stored at the last idle. -1 means no refresh is
     * pending.
     */
    private int firstVisible = -1;

    private int lastVisible = -1;

    private int typeKey = -1;

    private int defaultType = 1;
}
