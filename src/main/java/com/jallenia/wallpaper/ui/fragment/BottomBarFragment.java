/*
 * Bottom bar of a music player: it shows the current track's title and cover, spins the cover and
 * toggles play or pause. initVar creates a PlayerViewModel scoped to this fragment and passes it
 * with the context to PlayerBinder.bind. Every later step reads that field and throws an
 * uninitialized-property exception if initVar has not set it. initDataObserver then attaches three
 * observers, one each for the playing flag, the playback state and the playing item, each wrapped
 * in BottomBarObserver with the fragment as lifecycle owner.
 */
package com.jallenia.wallpaper.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.FragmentBottomBarBinding;
import com.jallenia.wallpaper.ui.viewmodel.RingVpFragmentViewModel;

import snow.player.PlaybackState;
import snow.player.audio.MusicItem;
import snow.player.lifecycle.PlayerViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PlayerBinder;
import kotlin.Unit;

public final class BottomBarFragment extends BaseLazyFragment<RingVpFragmentViewModel, FragmentBottomBarBinding> {
    /**
     * Set only in initVar; every read checks for null and throws, so initVar must run before the
     * play button is tapped, before initDataObserver and before onResume.
     */
    private PlayerViewModel playerViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_bar;
    }

    @Override
    protected void initVar() {
        super.initVar();
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes and any lookup with the same owner gets the same instance.
        this.playerViewModel = (PlayerViewModel)(new ViewModelProvider((this))).get(PlayerViewModel.class);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        PlayerViewModel viewModel = this.playerViewModel;
        if (viewModel == null) {
            // Kotlin's throwUninitializedPropertyAccessException always throws, so the bind below
            // runs only with a non-null view model.
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
        }

        PlayerBinder.bind(context, viewModel);
    }

    @Override
    protected void initView() {
        ((FragmentBottomBarBinding)this.getBinding()).playButton.setOnClickListener(view -> onPlayClick$lambda$1(this, view));
        // Loads the rotate animation from the base module and starts it once on the cover image;
        // nothing here stops or restarts it when playback pauses.
        Animation rotateAnim = AnimationUtils.loadAnimation(this.requireContext(), com.jallenia.base.R.anim.rotate_anim);
        Intrinsics.checkNotNullExpressionValue(rotateAnim, "loadAnimation(...)");
        ((FragmentBottomBarBinding)this.getBinding()).coverImage.startAnimation(rotateAnim);
    }

    @Override
    protected void initDataObserver() {
        PlayerViewModel viewModel = this.playerViewModel;
        PlayerViewModel musicViewModel = null;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
            viewModel = null;
        }

        LiveData playingLiveData = viewModel.getPlaying();
        final class PlayingFunction extends Lambda implements Function1 {

            PlayingFunction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Boolean) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Boolean isPlaying) {
                // A null playing value fails here with a NullPointerException instead of being
                // treated as false.
                Intrinsics.checkNotNull(isPlaying);
                if (isPlaying) {
                    PlayerViewModel model = BottomBarFragment.this.playerViewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
                        model = null;
                    }

                    // Only a change to true asks the view model to sync progress; a change to
                    // false does nothing here.
                    model.syncPlayingProgress();
                }
            }
        }
        PlayingFunction playingFunction = new PlayingFunction();
        playingLiveData.observe(this, new BottomBarObserver(playingFunction));
        PlayerViewModel stateViewModel = this.playerViewModel;
        if (stateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
            stateViewModel = null;
        }

        LiveData stateLiveData = stateViewModel.getPlayerState();
        final class PlayStateFunction extends Lambda implements Function1 {

            PlayStateFunction() {
                super(1);
            }

            public final void onPlayStateChanged(PlaybackState state) {
                if (state != null) {
                    FragmentBottomBarBinding binding = (FragmentBottomBarBinding) BottomBarFragment.this.getBinding();
                    // PLAYING shows the pause icon, while PAUSED, STOPPED, ERROR and NONE show the
                    // play icon; any other state, and a null state, leaves the current icon as it
                    // is.
                    switch (state) {
                        case PLAYING:
                            int icon = R.mipmap.icon_bar_pause;
                            binding.playButton.setImageResource(icon);
                            break;
                        case PAUSED:
                            icon = R.mipmap.icon_bar_play;
                            binding.playButton.setImageResource(icon);
                            break;
                        case STOPPED:
                            icon = R.mipmap.icon_bar_play;
                            binding.playButton.setImageResource(icon);
                            break;
                        case ERROR:
                            icon = R.mipmap.icon_bar_play;
                            binding.playButton.setImageResource(icon);
                            break;
                        case NONE:
                            icon = R.mipmap.icon_bar_play;
                            binding.playButton.setImageResource(icon);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                onPlayStateChanged((PlaybackState) o);
                return Unit.INSTANCE;
            }
        }
        PlayStateFunction playStateFunction = new PlayStateFunction();
        stateLiveData.observe(this, new BottomBarObserver(playStateFunction));
        // musicViewModel starts as null and is filled in the else branch; the other branch throws,
        // so getPlayingMusicItem below is never called on null.
        PlayerViewModel itemViewModel = this.playerViewModel;
        if (itemViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
        } else {
            musicViewModel = itemViewModel;
        }

        LiveData musicLiveData = musicViewModel.getPlayingMusicItem();
        final class MusicItemFunction extends Lambda implements Function1 {

            MusicItemFunction() {
                super(1);
            }

            private static final void onMusicChanged$lambda$0(MusicItem $musicItem, View it) {
                Intrinsics.checkNotNullParameter($musicItem, "$musicItem");
                Intrinsics.checkNotNullExpressionValue($musicItem.getMusicId(), "getMusicId(...)");
            }

            public final void onMusicChanged(MusicItem musicItem) {
                FragmentBottomBarBinding binding = (FragmentBottomBarBinding) BottomBarFragment.this.getBinding();
                BottomBarFragment fragment = BottomBarFragment.this;
                // A null item keeps the previous title, cover and click listener.
                if (musicItem != null) {
                    fragment.bindMusicItem(musicItem);
                    // Text has the form title-artist/album; title X, artist Y and album Z give
                    // "X-Y/Z".
                    binding.musicText.setText((CharSequence)(musicItem.getTitle() + '-' + musicItem.getArtist() + '/' + musicItem.getAlbum()));
                    // Glide loads the item's icon URI into the cover and falls back to the app
                    // logo drawable if the load fails.
                    RequestBuilder request = Glide.with(fragment.requireContext()).load(musicItem.getIconUri()).error(R.drawable.icon_app_logo);
                    request.into(binding.coverImage);
                    // Each new item replaces the root view's click listener with one that captures
                    // that item.
                    binding.getRoot().setOnClickListener(view -> onMusicChanged$lambda$0(musicItem, view));
                }
            }

            @Override
            public Object invoke(Object o) {
                onMusicChanged((MusicItem) o);
                return Unit.INSTANCE;
            }
        }
        MusicItemFunction musicItemFunction = new MusicItemFunction();
        musicLiveData.observe(this, new BottomBarObserver(musicItemFunction));
    }

    /**
     * Click handler for the play button, taking the fragment explicitly; it forwards the tap to
     * the view model's playPause.
     */
    private static final void onPlayClick$lambda$1(BottomBarFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PlayerViewModel viewModel = this$0.playerViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
            viewModel = null;
        }

        viewModel.playPause();
    }

    private final void bindMusicItem(MusicItem musicItem) {
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerViewModel viewModel = this.playerViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
            viewModel = null;
        }

        MusicItem value = (MusicItem) viewModel.getPlayingMusicItem().getValue();
        if (value != null) {
            value.getMusicId();
        }
    }

    @Override
    public void lazyLoadData() {
    }
}
