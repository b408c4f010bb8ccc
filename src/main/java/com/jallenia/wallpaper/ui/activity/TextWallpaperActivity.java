/*
 * Shows a screen holding one page, with its title and its page type taken from the launching
 * intent. The page itself is chosen from that type and the current ThemeState style. initView
 * reads the two extras, which Companion.startActivity writes under the same keys, and stores the
 * type in gotoIndexType before attaching ViewPager2Adapter. The adapter reads that field when the
 * pager builds its page. The beautiful and day styles switch the status bar to dark icons, and the
 * back button closes the activity.
 */
package com.jallenia.wallpaper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.base.base.BaseViewModel;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ActivityTextWallpaperBinding;
import com.jallenia.wallpaper.dialog.fragment.WallpaperVideoFragment;
import com.jallenia.wallpaper.ui.fragment.BeautifulCopyTextFragment;
import com.jallenia.wallpaper.ui.fragment.CommonTabViewPageFragment;
import com.jallenia.wallpaper.ui.fragment.CopyTxtFragment;
import com.jallenia.wallpaper.ui.fragment.DayCopyTextFragment;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.ThemeState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.ralterix.android.tools.common.ViewExtKt;

public final class TextWallpaperActivity extends BaseActivity<BaseViewModel<?>, ActivityTextWallpaperBinding> {
    public static final Companion Companion = new Companion();

    /**
     * Holds the GOTO_INDEX_TYPE extra, or 0 when it is absent; only the value 2 changes which page
     * is built.
     */
    private int gotoIndexType;

    /**
     * Pager adapter that reports exactly one item, so createFragment is only asked for position 0
     * and ignores its argument.
     */
    public final class ViewPager2Adapter extends FragmentStateAdapter {
        public ViewPager2Adapter() {
            super(TextWallpaperActivity.this);
        }

        @Override
        public Fragment createFragment(int i) {
            BaseLazyFragment beautifulCopyTextFragment;

            // Type 2 gives either a tab page or a video page, depending on the beautiful style.
            // Any other type gives a text page, tested in order: beautiful style first, then day
            // style, then CopyTxtFragment as the fallback. For example, type 0 with beautiful off
            // and day on yields DayCopyTextFragment.
            if (TextWallpaperActivity.this.gotoIndexType == 2) {
                beautifulCopyTextFragment = ThemeState.INSTANCE.useBeautifulStyle() ? CommonTabViewPageFragment.Companion.newInstance(CommonTabVPEnum.TOUXIANG, 29) : WallpaperVideoFragment.Companion.newInstance(29, false, 2);
            } else {
                if (ThemeState.INSTANCE.useBeautifulStyle()) {
                    beautifulCopyTextFragment = BeautifulCopyTextFragment.Companion.newInstance();
                } else {
                    if (ThemeState.INSTANCE.useDayStyle()) {
                        beautifulCopyTextFragment = DayCopyTextFragment.Companion.createInstance();
                    } else {
                        beautifulCopyTextFragment = CopyTxtFragment.Companion.newInstance();
                    }
                }
            }

            return beautifulCopyTextFragment;
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_wallpaper;
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    protected void initView(Bundle bundle) {
        // A missing extra reads as 0, which takes the text-page branch in the adapter.
        this.gotoIndexType = getIntent().getIntExtra("GOTO_INDEX_TYPE", 0);
        final String stringExtra = getIntent().getStringExtra("GOTO_INDEX_TITLE");

        // 设置标题
        ((ActivityTextWallpaperBinding) getBinding()).tvTitleBody.setText(stringExtra);
        ((ActivityTextWallpaperBinding) getBinding()).viewPager.setAdapter(new ViewPager2Adapter());

        initBackButton();

        // Both style branches request dark status bar icons, and only the beautiful style also
        // calls setupStatusBar. If both styles report true, ImmersionBar is initialised twice with
        // the same setting.
        if (ThemeState.INSTANCE.useBeautifulStyle()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            setupStatusBar();
        }

        if (ThemeState.INSTANCE.useDayStyle()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }

    }

    /**
     * Static entry point that forwards to Companion.startActivity with the same arguments.
     */
    public static final void startActivity(Context context, int i, String s) {
        Companion.startActivity(context, i, s);
    }

    /**
     * Hooks the back image through ViewExtKt.clickDelay; the callback closes the activity and
     * returns Unit, as the Function1 contract requires.
     */
    private void initBackButton() {
        ImageView imageView = ((ActivityTextWallpaperBinding) getBinding()).butTitleBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "butTitleBack");
        ViewExtKt.clickDelay(imageView, new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                TextWallpaperActivity.this.finish();
            }
        });
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Writes the two extras that initView reads back. A null context or title fails the checks
         * below with an exception before any intent is built.
         */
        public final void startActivity(Context context, int i, String title) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            Intent intent = new Intent(context, TextWallpaperActivity.class);
            intent.putExtra("GOTO_INDEX_TYPE", i);
            intent.putExtra("GOTO_INDEX_TITLE", title);
            context.startActivity(intent);
        }
    }
}
