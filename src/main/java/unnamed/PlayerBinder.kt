package unnamed

import android.content.Context
import snow.player.PlayerClient
import snow.player.lifecycle.PlayerViewModel

/** Connects a screen's player view model to the app's one player, so every screen shows and steers the same music. */
object PlayerBinder {
    @JvmStatic
    fun bind(context: Context, viewModel: PlayerViewModel) = viewModel.init(context, PlayerClient.newInstance(context))
}
