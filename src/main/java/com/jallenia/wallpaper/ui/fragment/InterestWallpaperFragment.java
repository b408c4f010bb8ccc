/*
 * Hosts five pages in a ViewPager2 with swiping turned off, so pages change only through
 * selectTab. Taps on five header rows reach selectTab via onTabClick, and an InterestEvent reaches
 * it via its id. initView installs the page adapter and then calls initClickEvent, which fills
 * tabViews and attaches the row handlers. selectTab moves the pager and highlights the text view
 * whose position in tabViews equals the page index. Page order in createFragment, text-view order
 * in tabViews and the indices passed by the click handlers must all stay aligned.
 */
package com.jallenia.wallpaper.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.base.base.BaseViewModel;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.FragmentInterestWallpaperBinding;
import com.jallenia.wallpaper.dialog.fragment.WallpaperVideoFragment;
import com.jallenia.wallpaper.event.InterestEvent;
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.Subscribe;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.ralterix.android.tools.common.ViewExtKt;

public final class InterestWallpaperFragment extends BaseLazyFragment<BaseViewModel<?>, FragmentInterestWallpaperBinding> {
    /**
     * Collects the tab text views and wires each header row to its page index. The list order
     * head, emoji, txt, group, copy is the index order 0 to 4 that selectTab highlights and
     * createFragment builds.
     */
    private final void initClickEvent() {
        FragmentInterestWallpaperBinding fragmentInterestWallpaperBinding = (FragmentInterestWallpaperBinding)getBinding();
        TextView tvHead = fragmentInterestWallpaperBinding.tvHead;
        Intrinsics.checkNotNullExpressionValue(tvHead, "tvHead");
        TextView tvEmoji = fragmentInterestWallpaperBinding.tvEmoji;
        Intrinsics.checkNotNullExpressionValue(tvEmoji, "tvEmoji");
        TextView tvTxt = fragmentInterestWallpaperBinding.tvTxt;
        Intrinsics.checkNotNullExpressionValue(tvTxt, "tvTxt");
        TextView tvGroup = fragmentInterestWallpaperBinding.tvGroup;
        Intrinsics.checkNotNullExpressionValue(tvGroup, "tvGroup");
        TextView tvCopyTxt = fragmentInterestWallpaperBinding.tvCopyTxt;
        Intrinsics.checkNotNullExpressionValue(tvCopyTxt, "tvCopyTxt");
        this.tabViews = CollectionsKt.arrayListOf(tvHead, tvEmoji, tvTxt, tvGroup, tvCopyTxt);
        LinearLayoutCompat llHead = fragmentInterestWallpaperBinding.llHead;
        Intrinsics.checkNotNullExpressionValue(llHead, "llHead");
        // HeadClick selects page 0. The rows below pass 1, 2, 3 and 4 in the same order as
        // tabViews.
        ViewExtKt.clickDelay(llHead, new HeadClick());
        LinearLayoutCompat llEmojis = fragmentInterestWallpaperBinding.llEmojis;
        Intrinsics.checkNotNullExpressionValue(llEmojis, "llEmojis");
        ViewExtKt.clickDelay(llEmojis, new EmojiClick());
        LinearLayoutCompat llTxt = fragmentInterestWallpaperBinding.llTxt;
        Intrinsics.checkNotNullExpressionValue(llTxt, "llTxt");
        ViewExtKt.clickDelay(llTxt, new TxtClick());
        LinearLayoutCompat llGroup = fragmentInterestWallpaperBinding.llGroup;
        Intrinsics.checkNotNullExpressionValue(llGroup, "llGroup");
        ViewExtKt.clickDelay(llGroup, new GroupClick());
        LinearLayoutCompat llCopy = fragmentInterestWallpaperBinding.llCopy;
        Intrinsics.checkNotNullExpressionValue(llCopy, "llCopy");
        ViewExtKt.clickDelay(llCopy, new CopyClick());
    }

    /**
     * Switches the pager, then walks tabViews with a counter and selects only the view whose
     * counter equals index. Example: index 2 selects tvTxt and clears the other four. An index
     * outside 0..4 leaves every text view unselected.
     */
    private final void selectTab(int index) {
        int i = 0;
        ((FragmentInterestWallpaperBinding)getBinding()).viewPager.setCurrentItem(index);
        for (Object obj : this.tabViews) {
            int next = i + 1;
            // This is the indexed-loop guard against the counter wrapping past Integer.MAX_VALUE.
            // With five views it never fires.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((TextView)obj).setSelected(index == i);
            i = next;
        }
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    protected void initView() {
        FragmentInterestWallpaperBinding fragmentInterestWallpaperBinding = (FragmentInterestWallpaperBinding)getBinding();
        // Pages are created through this fragment's child FragmentManager, with their state tied
        // to this fragment's lifecycle.
        fragmentInterestWallpaperBinding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Positions 0 and 1 build the same fragment type with different CommonTabVPEnum
                // values. Position 2 passes fixed arguments to the video fragment.
                switch (position) {
                    case 0:
                        return HeadAndEmojiFragment.Companion.newInstance(CommonTabVPEnum.TOUXIANG);
                    case 1:
                        return HeadAndEmojiFragment.Companion.newInstance(CommonTabVPEnum.BIAOQINGBAO);
                    case 2:
                        return WallpaperVideoFragment.Companion.newInstance(29, false, 2);
                    case 3:
                        return MomentsImgFragment.Companion.newInstance();
                    case 4:
                        return CopyTxtFragment.Companion.newInstance();
                }
                // Reached only for a position outside 0..4, which getItemCount rules out. It falls
                // back to the page-3 fragment type.
                return MomentsImgFragment.Companion.newInstance();
            }

            @Override
            public int getItemCount() {
                // Must equal the number of cases above and the five entries in tabViews. Adding a
                // page means adding a row handler and a text view too.
                return 5;
            }
        });
        // With swiping off, the visible page cannot drift away from the highlighted tab.
        fragmentInterestWallpaperBinding.viewPager.setUserInputEnabled(false);
        // Runs after the adapter is set. Until it runs tabViews is empty, so selectTab would move
        // the pager without highlighting anything.
        initClickEvent();
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public boolean regEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interest_wallpaper;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onInterestEvent(InterestEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        selectTab(event.getId());
    }

    /**
     * Static bridge through which each row handler calls the private selectTab on its fragment.
     */
    public static final void onTabClick(InterestWallpaperFragment owner, int index) {
        owner.selectTab(index);
    }

    /**
     * Empty until initClickEvent replaces it with the five tab text views.
     */
    private ArrayList tabViews = new ArrayList<TextView>();

    /**
     * Row handler in Kotlin Function1 form. invoke(Object) casts its argument to View and returns
     * Unit, so a non-View argument throws ClassCastException.
     */
    private final class HeadClick extends Lambda implements Function1 {
        HeadClick() {
            super(1);
        }

        @Override
        public Object invoke(Object object) {
            invoke((View)object);
            return Unit.INSTANCE;
        }

        /**
         * The view argument must be non-null. It is otherwise ignored; only the fixed index
         * matters.
         */
        public final void invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            onTabClick(InterestWallpaperFragment.this, 0);
        }
    }

    private final class EmojiClick extends Lambda implements Function1 {
        EmojiClick() {
            super(1);
        }

        @Override
        public Object invoke(Object object) {
            invoke((View)object);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            onTabClick(InterestWallpaperFragment.this, 1);
        }
    }

    private final class TxtClick extends Lambda implements Function1 {
        TxtClick() {
            super(1);
        }

        @Override
        public Object invoke(Object object) {
            invoke((View)object);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            onTabClick(InterestWallpaperFragment.this, 2);
        }
    }

    private final class GroupClick extends Lambda implements Function1 {
        GroupClick() {
            super(1);
        }

        @Override
        public Object invoke(Object object) {
            invoke((View)object);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            onTabClick(InterestWallpaperFragment.this, 3);
        }
    }

    private final class CopyClick extends Lambda implements Function1 {
        CopyClick() {
            super(1);
        }

        @Override
        public Object invoke(Object object) {
            invoke((View)object);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            onTabClick(InterestWallpaperFragment.this, 4);
        }
    }

    /**
     * Shared factory holder; newInstance takes no arguments, so every instance starts with no
     * Bundle.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final InterestWallpaperFragment newInstance() {
            return new InterestWallpaperFragment();
        }
    }
}
