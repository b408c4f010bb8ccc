/*
 * Hosts a tabbed, lazily loaded pager of ring categories. On the first lazy load it checks
 * UserManagement for a token: if the token is null or empty it calls doRegisterTourist and loads
 * categories from that callback, otherwise it asks RingVpFragmentViewModel for them at once. The
 * categories LiveData, observed from initDataObserver, drives CategoryTabsAction, which rebuilds
 * the ViewPager2 adapter and the TabLayoutMediator kept in the mediator field on every emission.
 * Pausing posts a PlayPauseEvent, and a main-thread EventBus subscriber puts BottomBarFragment
 * into the child container for paused events whose showTap is 2.
 */
package com.jallenia.wallpaper.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.FragmentRingWallpaperBinding;
import com.jallenia.wallpaper.event.PlayPauseEvent;
import com.jallenia.wallpaper.model.RingGetRingCategoryColBean;
import com.jallenia.wallpaper.ui.viewmodel.RingVpFragmentViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.UserManagement;
import org.greenrobot.eventbus.Subscribe;
import kotlin.Unit;

public final class RingWallpaperFragment extends BaseLazyFragment<RingVpFragmentViewModel, FragmentRingWallpaperBinding> {
   public static final Companion COMPANION = new Companion(null);

   private TabLayoutMediator mediator;

   /**
    * Static accessors let the inner callback classes reach the binding and view model that the
    * base class holds.
    */
   public static final FragmentRingWallpaperBinding getBinding(RingWallpaperFragment fragment) {
      return (FragmentRingWallpaperBinding) fragment.getMDataBinding();
   }

   public static final RingVpFragmentViewModel getViewModel(RingWallpaperFragment fragment) {
      return (RingVpFragmentViewModel) fragment.getMViewModel();
   }

   @Override
   public boolean regEvent() {
      return true;
   }

   @Override
   public boolean isLazyLoad() {
      return true;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_ring_wallpaper;
   }

   @Override
   protected void initDataObserver() {
      // With this fragment as owner, the action runs only while the fragment is at least started,
      // and the observer is removed when the fragment is destroyed.
      LiveData categoriesData = ((RingVpFragmentViewModel) getMViewModel()).getCategories();
      final CategoryTabsAction action = new CategoryTabsAction();
      categoriesData.observe(this, new FunctionObserver(action));
   }

   @Override
   protected void initView() {
      UserManagement config = UserManagement.Companion.getInstance();
      CharSequence sequence = config.getToken();
      // Only a null or zero-length token starts tourist registration here. Its result is thrown
      // away, and categories are requested separately in lazyLoadData.
      if (sequence == null || sequence.length() == 0) {
         config.doRegisterTourist(NoOpBooleanFunction.INSTANCE);
      }
   }

   public final TabLayoutMediator getMediator() {
      return this.mediator;
   }

   public final void setMediator(TabLayoutMediator mediator) {
      this.mediator = mediator;
   }

   @Override
   public void lazyLoadData() {
      UserManagement config = UserManagement.Companion.getInstance();
      CharSequence sequence = config.getToken();
      // Without a token, the category request waits until doRegisterTourist invokes the callback;
      // with a token, the request goes out directly.
      if (sequence == null || sequence.length() == 0) {
         final LoadCategoriesCallback callback = new LoadCategoriesCallback();
         config.doRegisterTourist(callback);
      } else {
         ((RingVpFragmentViewModel) getMViewModel()).loadCategories();
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public void onPause() {
      EventBus eventBus;
      super.onPause();
      eventBus = EventBus.getDefault();
      // Every pause posts PlayPauseEvent(true, 1). onScanned reacts only to showTap 2, so this
      // event never triggers the fragment swap there.
      eventBus.post(new PlayPauseEvent(true, 1));
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void onScanned(PlayPauseEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // Both conditions must hold. For example, PlayPauseEvent(true, 2) replaces whatever is in
      // fragmentContainer with a new BottomBarFragment, while (true, 1) or any event with pause
      // false is ignored.
      if (event.getPause() && event.getShowTap() == 2) {
         getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new BottomBarFragment()).commit();
      }
   }

   @Override
   public void onStop() {
      super.onStop();
   }

   /**
    * Runs on each categories emission and rewires both tabs and pages to the new list.
    */
   private final class CategoryTabsAction extends Lambda implements Function1 {
      CategoryTabsAction() {
         super(1);
      }

      private static final void configureTab(List list, TabLayout.Tab tab, int position) {
         Intrinsics.checkNotNullParameter(tab, "tab");
         String name = ((RingGetRingCategoryColBean) list.get(position)).getName();
         if (name == null) {
            name = "";
         }
         tab.setText(name);
      }

      @Override
      public Object invoke(Object o) {
         invoke((List) o);
         return Unit.INSTANCE;
      }

      public final void invoke(List list) {
         TabLayoutMediator mediator = RingWallpaperFragment.this.getMediator();
         // A TabLayoutMediator can be attached only once, so the previous one is detached before a
         // new one is built. On the first emission the field is still null, and this step is
         // skipped.
         if (mediator != null) {
            mediator.detach();
         }
         ((FragmentRingWallpaperBinding) RingWallpaperFragment.getBinding(RingWallpaperFragment.this)).viewPager2.setAdapter(null);
         ViewPager2 vp2 = ((FragmentRingWallpaperBinding) RingWallpaperFragment.getBinding(RingWallpaperFragment.this)).viewPager2;
         FragmentManager childFragmentManager = RingWallpaperFragment.this.getChildFragmentManager();
         Lifecycle lifecycle = RingWallpaperFragment.this.getLifecycle();
         vp2.setAdapter(new CategoryPagerAdapter(list, childFragmentManager, lifecycle));
         RingWallpaperFragment fragment = RingWallpaperFragment.this;
         fragment.setMediator(
            new TabLayoutMediator(
               ((FragmentRingWallpaperBinding) RingWallpaperFragment.getBinding(fragment)).tabLayout,
               ((FragmentRingWallpaperBinding) RingWallpaperFragment.getBinding(RingWallpaperFragment.this)).viewPager2,
               (tab, position) -> {
                  // Each tab's label comes from the same list the pager adapter uses, so tab i and
                  // page i name the same category. A null name becomes an empty label.
                  configureTab(list, tab, position);
               }
            )
         );
         TabLayoutMediator mediator2 = RingWallpaperFragment.this.getMediator();
         // attach() requires the pager to already have an adapter, which is why it runs after
         // setAdapter. It then creates one tab per adapter item.
         if (mediator2 != null) {
            mediator2.attach();
         }
      }
   }

   private final class LoadCategoriesCallback extends Lambda implements Function1 {
       LoadCategoriesCallback() {
           super(1);
       }

       @Override
       public Object invoke(Object o) {
           invoke(((Boolean) o).booleanValue());
           return Unit.INSTANCE;
       }

       /**
        * The Boolean from doRegisterTourist is not consulted, so categories load on every
        * invocation of this callback.
        */
       public final void invoke(boolean it) {
           ((RingVpFragmentViewModel) RingWallpaperFragment.getViewModel(RingWallpaperFragment.this)).loadCategories();
       }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Stores type under TYPE_KEY in the arguments bundle, which the fragment keeps across
       * recreation.
       */
      public final RingWallpaperFragment newInstance(int type) {
         RingWallpaperFragment fragment = new RingWallpaperFragment();
         Bundle bundle = new Bundle();
         bundle.putInt("TYPE_KEY", type);
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
