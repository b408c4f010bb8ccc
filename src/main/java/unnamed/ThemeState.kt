package unnamed

import androidx.annotation.VisibleForTesting

/**
 * The per-build switches of this app (one flavour: the plain phone layout). The two gates that
 * set up the content lists are on; the alternative skins, device layouts, immersive bars and
 * market restrictions are off; VIP stays off (unpaid), as no purchase can be made.
 */
object ThemeState {
    fun isEnabled() = true
    fun isAdEnabled() = true
    fun isVip() = vip

    /** Whether the user paid for VIP: no purchase can be made here, so only a test's own call sets it. */
    @VisibleForTesting
    @JvmStatic
    var vip = false
    fun isNewApi() = false

    // skins
    fun isDarkMode() = false
    fun isGradientTheme() = false
    fun isBlueTheme() = false
    fun isCustomTheme() = false
    fun isClassicTheme() = false
    fun isGridTheme() = false
    fun isCompactTheme() = false
    fun isDenseTheme() = false
    fun isSocialTheme() = false
    fun useBeautifulStyle() = false
    fun useDayStyle() = false
    fun isStyleOne() = false
    fun isStyleTwo() = false
    fun isSearchBarStyle() = false
    fun isSearchHeaderStyle() = false
    fun isTopImageStyle() = false
    fun isAvatarCollectionStyle() = false
    fun isAvatarCollectionStyleSecondary() = false
    fun isImmersive() = false
    fun isTopMarginEnabled() = false

    // lists and tabs
    fun showsLikes() = false
    fun usesGroupSizeCount() = false
    fun prefersGroupSizeCount() = false
    fun usesGridGroups() = false
    fun isHeadViewEnabled() = false
    fun isHideClassify() = false
    fun isListMode() = false
    fun useLargeGrid() = false
    fun isLargeGrid() = false
    fun isLargeScreen() = false
    fun isShowTabDivider() = false
    fun isCustomTabIndicator() = false
    fun useSearchTabDivider() = false
    fun useSearchTabDividerSecondary() = false

    // devices
    fun isTablet() = false
    fun isFoldScreen() = false
    fun isFlipPhone() = false
    fun isFoldOpen() = false
    fun isLandscape() = false
    fun isTv() = false

    // markets
    fun isReviewVersion() = false
    fun isAuditMode() = false
    fun isRestrictedChannel() = false
    fun isLimitedMarket() = false
}
