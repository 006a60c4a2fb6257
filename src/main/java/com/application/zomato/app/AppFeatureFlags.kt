/*
 * Declares a typed set of keyed feature settings on top of a ZomatoFeatureDelegate, each built
 * with a string key and a default value. Two constructor booleans shape some of those defaults,
 * and one default is read from another setting during construction, so the order of the init block
 * matters. Callers can read the feature objects directly as Java fields or call the typed
 * accessors. Each accessor resolves its value through the feature's getValue, passing the
 * KProperty at a fixed index of the companion's propertyRefs array.
 */
package com.application.zomato.app

import com.zomato.feature.ZomatoFeatureDelegate
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

/**
 * The features are created as delegate.BooleanFeature(...), delegate.LongFeature(...) and
 * delegate.StringFeature(...), which is Kotlin's syntax for an inner class bound to that delegate
 * instance. Every feature here is therefore tied to the delegate passed in. isLocalizationEnabled
 * and isNetworkKitEnabled are not stored; they only feed default values in the init block.
 */
class AppFeatureFlags(
    delegate: ZomatoFeatureDelegate,
    isNetworkKitEnabled: Boolean,
    isLocalizationEnabled: Boolean,
    unusedFlag: Boolean
) {
    /**
     * The delegate is kept as a public field so callers can reach the same instance that every
     * feature below was created on.
     */
    @JvmField val delegate: ZomatoFeatureDelegate
    @JvmField val vernacStringsEnabled: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val dynamicLoaderMessagesEnabled: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldEnableSizeDrivenImageLoading: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldLogoutIfUserIsEmpty: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val isDynamicOAuthRenewTokenFlowEnabled: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val dynamicOAuthRenewTokenFlowShouldLogoutUser: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldRetryFailedRequestsWithFallbackToken: ZomatoFeatureDelegate.BooleanFeature
    /**
     * The only StringFeature besides inAppUpdatePayload; its default is one comma-joined string of
     * two host names, so any parsing into separate hosts happens wherever it is read.
     */
    @JvmField val dynamicRenewTokenSupportedHosts: ZomatoFeatureDelegate.StringFeature
    @JvmField val shouldDismissProgressDialogAfterLogin: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldSendOAuthRefreshTokenInAllApiCalls: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldShowSavedOrdersAndBookings: ZomatoFeatureDelegate.BooleanFeature
    /**
     * LongFeature fields carry raw Long values, and the defaults in the init block give their only
     * shown scale, e.g. intervals of 1, 7 or Long.MAX_VALUE, and percentages that start at 0.
     */
    @JvmField val showPeriodicNotificationsInactiveUsersInterval: ZomatoFeatureDelegate.LongFeature
    @JvmField val showPeriodicBackgroundNotificationsInterval: ZomatoFeatureDelegate.LongFeature
    @JvmField val percentageJankReportingUserbase: ZomatoFeatureDelegate.LongFeature
    @JvmField val isAerobarCallsOptimisationV1Enabled: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val inAppUpdatePayload: ZomatoFeatureDelegate.StringFeature
    @JvmField val shouldUseLoginCookieJarV2: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val isDynamicAppUpdateEnabled: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val flexibleAppUpdateReminderInterval: ZomatoFeatureDelegate.LongFeature
    @JvmField val shouldShowNotifPermissionFullScreen: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldEnableImageRequestOptimizationWithLayoutParams: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldSendLocationMetaDataAsEventHeader: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val notificationPermissionAppOpenCount: ZomatoFeatureDelegate.LongFeature
    @JvmField val isAutoSuggestionCatalogFlowEnabled: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldTriggerWebViewFallbackForSupport: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldUseGenericFormActivityV2: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldUseUserDetailsApi: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldAddDataAndTypeInShareIntent: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val glideDiskCacheStrategy: ZomatoFeatureDelegate.LongFeature
    @JvmField val glideDiskCacheSize: ZomatoFeatureDelegate.LongFeature
    @JvmField val glideDiskCacheSizeHigh: ZomatoFeatureDelegate.LongFeature
    @JvmField val glideDiskCacheSizeAverage: ZomatoFeatureDelegate.LongFeature
    @JvmField val glideDiskCacheSizeLow: ZomatoFeatureDelegate.LongFeature
    @JvmField val imageSizeLimit: ZomatoFeatureDelegate.LongFeature
    @JvmField val videoSizeLimit: ZomatoFeatureDelegate.LongFeature
    @JvmField val shouldLogMediaSizeErrors: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val detectArCoreFunctionalityInBg: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldUseCustomExoDataSource: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val sendClevertapUserProfileDelayMs: ZomatoFeatureDelegate.LongFeature
    @JvmField val percentageEnableCustomExoCacheDataSource: ZomatoFeatureDelegate.LongFeature
    @JvmField val shouldEnableHorizontalListOverlayOptimisation: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val percentageEnableMqttBg2FgLogicalChangesV2: ZomatoFeatureDelegate.LongFeature
    @JvmField val isNetworkKitIntegrationInAuthEnabled: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val jumboNodeSize: ZomatoFeatureDelegate.LongFeature
    @JvmField val shouldDisableJumboLogs: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldRunNavigateToHomeOnUIThread: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val photoCakePollingTimeoutMs: ZomatoFeatureDelegate.LongFeature
    @JvmField val useImageLoaderForPhotoCakePreview: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldShowPriceOnAerobar: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldFlattenMenuGroupsDuringFetching: ZomatoFeatureDelegate.BooleanFeature
    @JvmField val shouldOpenDirectDeeplinkHomeResCardClick: ZomatoFeatureDelegate.BooleanFeature

    /**
     * Every val above is assigned exactly once here. The assignments run top to bottom, which
     * matters for shouldUseCustomExoDataSource, whose default reads shouldLogMediaSizeErrors.
     */
    init {
        this.delegate = delegate
        // Local copy of isLocalizationEnabled, used as the default of the first two features and
        // OR'd into the network-kit default further down.
        val flag = isLocalizationEnabled

        // With isLocalizationEnabled = true, vernac strings and dynamic loader messages both
        // default to true; with false, both default to false. A value the delegate resolves for
        // the key is not decided here.
        this.vernacStringsEnabled = delegate.BooleanFeature("vernac_strings_enabled_v2", flag)
        this.dynamicLoaderMessagesEnabled = delegate.BooleanFeature("v2_is_dynamic_loader_msg_enabled", flag)
        this.shouldEnableSizeDrivenImageLoading = delegate.BooleanFeature("should_enable_size_driven_image_loading", true)
        this.shouldLogoutIfUserIsEmpty = delegate.BooleanFeature("should_logout_if_user_is_empty", false)
        this.isDynamicOAuthRenewTokenFlowEnabled = delegate.BooleanFeature("use_dynamic_oauth_token_renew_flow_v2", true)
        this.dynamicOAuthRenewTokenFlowShouldLogoutUser = delegate.BooleanFeature("use_logout_user_dynamic_oauth_token_renew_flow_v2", false)
        this.shouldRetryFailedRequestsWithFallbackToken = delegate.BooleanFeature("should_retry_failed_requests_with_fallback_token_v2", true)
        // The default is a single string holding two comma-separated host names, not a list, so
        // readers must split it themselves.
        this.dynamicRenewTokenSupportedHosts = delegate.StringFeature("dynamic_renew_token_supported_hosts_v2", "api.service.example,apibeta.service.example")
        this.shouldDismissProgressDialogAfterLogin = delegate.BooleanFeature("should_dismiss_progress_dialog_after_login", false)
        this.shouldSendOAuthRefreshTokenInAllApiCalls = delegate.BooleanFeature("should_send_oauth_refresh_token_in_all_api_calls_v2", true)
        this.shouldShowSavedOrdersAndBookings = delegate.BooleanFeature("should_show_saved_orders_and_bookings", true)
        // Long.MAX_VALUE is the largest possible default; any arithmetic that adds to this
        // interval without a check would overflow.
        this.showPeriodicNotificationsInactiveUsersInterval = delegate.LongFeature("show_periodic_notifications_inactive_users_interval_v2", Long.MAX_VALUE)
        this.showPeriodicBackgroundNotificationsInterval = delegate.LongFeature("show_periodic_background_notifications_interval", 1L)
        this.percentageJankReportingUserbase = delegate.LongFeature("percentage_jank_reporting_userbase", 0L)
        this.isAerobarCallsOptimisationV1Enabled = delegate.BooleanFeature("is_aerobar_calls_optimisation_v1_enabled", false)
        // Defaults to the text of an empty JSON object, "{}", so a reader that parses it gets an
        // object with no fields rather than a parse failure.
        this.inAppUpdatePayload = delegate.StringFeature("dynamic_in_app_update_payload", "{}")
        this.shouldUseLoginCookieJarV2 = delegate.BooleanFeature("should_use_login_cookie_jar_v2", true)
        this.isDynamicAppUpdateEnabled = delegate.BooleanFeature("is_dynamic_app_update_enabled", true)
        this.flexibleAppUpdateReminderInterval = delegate.LongFeature("flexible_app_update_reminder_interval", 7L)
        this.shouldShowNotifPermissionFullScreen = delegate.BooleanFeature("should_show_notification_permission_full_screen_dialog", true)
        // Created for its registration with the delegate; the instance itself is not kept
        delegate.LongFeature("user_id_filter_by_modulo_for_notification_permission_screen", 1L)
        // Nothing stored between the previous field and this one matches the unkept LongFeature
        // just above. From this point on, a field's index in propertyRefs is one higher than its
        // position among the stored feature fields.
        this.shouldEnableImageRequestOptimizationWithLayoutParams = delegate.BooleanFeature("should_enable_image_request_optimization_with_layout_params", false)
        this.shouldSendLocationMetaDataAsEventHeader = delegate.BooleanFeature("should_send_location_metadata_event_header", false)
        this.notificationPermissionAppOpenCount = delegate.LongFeature("notification_permission_app_open_count", 2L)
        this.isAutoSuggestionCatalogFlowEnabled = delegate.BooleanFeature("is_auto_suggestion_catalog_flow_enabled", false)
        this.shouldTriggerWebViewFallbackForSupport = delegate.BooleanFeature("should_trigger_fallback_web_view_for_support", true)
        this.shouldUseGenericFormActivityV2 = delegate.BooleanFeature("should_use_generic_form_activity_v2", false)
        this.shouldUseUserDetailsApi = delegate.BooleanFeature("should_use_user_details_api", true)
        this.shouldAddDataAndTypeInShareIntent = delegate.BooleanFeature("should_add_data_and_type_in_share_intent", false)
        this.glideDiskCacheStrategy = delegate.LongFeature("glide_disk_cache_strategy_id", 4L)
        // The overall disk cache size defaults to -1, while the high, average and low sizes below
        // default to 250, 150 and 100. Callers must handle the negative default themselves.
        this.glideDiskCacheSize = delegate.LongFeature("glide_disk_cache_size", -1L)
        this.glideDiskCacheSizeHigh = delegate.LongFeature("glide_disk_cache_size_high", 250L)
        this.glideDiskCacheSizeAverage = delegate.LongFeature("glide_disk_cache_size_average", 150L)
        this.glideDiskCacheSizeLow = delegate.LongFeature("glide_disk_cache_size_low", 100L)
        // imageSizeLimit defaults to 500 and videoSizeLimit to 15. Both are plain Longs with no
        // unit in the code, so compare them only in whatever unit their readers use.
        this.imageSizeLimit = delegate.LongFeature("media_size_limit_image", 500L)
        this.videoSizeLimit = delegate.LongFeature("media_size_limit_video", 15L)
        this.shouldLogMediaSizeErrors = delegate.BooleanFeature("should_log_media_size_errors", false)
        this.detectArCoreFunctionalityInBg = delegate.BooleanFeature("should_detect_ar_core_functionality_in_bg", true)
        // The default is computed here by calling getShouldLogMediaSizeErrors(), which reads
        // shouldLogMediaSizeErrors. That field was assigned two lines above; moving this line
        // above it would make the call read a field that is still null during construction. The
        // default is fixed once, at construction. A later change to the media-size flag does not
        // change this default.
        this.shouldUseCustomExoDataSource = delegate.BooleanFeature("should_use_custom_exo_datasource", getShouldLogMediaSizeErrors())
        this.sendClevertapUserProfileDelayMs = delegate.LongFeature("send_clevertap_user_profile_delay_ms", 0L)
        this.percentageEnableCustomExoCacheDataSource = delegate.LongFeature("should_use_custom_exo_cache_datasource", 0L)
        this.shouldEnableHorizontalListOverlayOptimisation = delegate.BooleanFeature("should_enable_horizontal_list_overlay_optimisation", false)
        this.percentageEnableMqttBg2FgLogicalChangesV2 = delegate.LongFeature("enable_percentage_mqtt_bg_to_fg_logic_v2", 0L)
        // The default is true when either constructor flag is true. For example,
        // isNetworkKitEnabled = false with isLocalizationEnabled = true still gives true; only
        // false with false gives false.
        this.isNetworkKitIntegrationInAuthEnabled = delegate.BooleanFeature("should_enable_network_kit_integration_in_auth", isNetworkKitEnabled || flag)
        this.jumboNodeSize = delegate.LongFeature("jumbo_node_size_for_sync", 50L)
        this.shouldDisableJumboLogs = delegate.BooleanFeature("should_disable_jumbo_logs", false)
        this.shouldRunNavigateToHomeOnUIThread = delegate.BooleanFeature("should_run_navigate_to_home_on_ui_thread", true)
        // The polling timeout defaults to 10000 and, by its name, is in milliseconds; it is a
        // Long, so callers passing it to Int-based APIs must convert it.
        this.photoCakePollingTimeoutMs = delegate.LongFeature("photo_cake_polling_timeout_ms", 10000L)
        this.useImageLoaderForPhotoCakePreview = delegate.BooleanFeature("use_image_loader_for_photo_cake_preview", true)
        this.shouldShowPriceOnAerobar = delegate.BooleanFeature("should_show_price_on_aerobar", false)
        this.shouldFlattenMenuGroupsDuringFetching = delegate.BooleanFeature("should_flatten_menu_groups", true)
        // This is the last feature registered, and it matches the last entry, index 51, of
        // propertyRefs.
        this.shouldOpenDirectDeeplinkHomeResCardClick = delegate.BooleanFeature("should_open_direct_deeplink_home_res_card_click", true)
    }

    /**
     * Passes propertyRefs[0], the first entry, whose name and getter signature describe a Boolean
     * getter. The index must stay in step with the array order, or getValue receives the reference
     * of a different flag.
     */
    fun isVernacStringsEnabled(): Boolean {
        return this.vernacStringsEnabled.getValue(AppFeatureFlags.propertyRefs[0])
    }

    /**
     * Index 5 is the sixth entry of propertyRefs. That matches this field's position, because it
     * comes before the unkept entry at index 20.
     */
    fun getDynamicOAuthRenewTokenFlowShouldLogoutUser(): Boolean {
        return this.dynamicOAuthRenewTokenFlowShouldLogoutUser.getValue(AppFeatureFlags.propertyRefs[5])
    }

    /**
     * Uses index 34, although imageSizeLimit is the 34th stored feature field, which is zero-based
     * position 33. The extra step comes from the unkept notification-permission entry at index 20
     * of propertyRefs.
     */
    fun getImageSizeLimit(): Long {
        return this.imageSizeLimit.getValue(AppFeatureFlags.propertyRefs[34])
    }

    /**
     * Index 9 matches this field's position among the feature fields, since it comes before index
     * 20.
     */
    fun getShouldSendOAuthRefreshTokenInAllApiCalls(): Boolean {
        return this.shouldSendOAuthRefreshTokenInAllApiCalls.getValue(AppFeatureFlags.propertyRefs[9])
    }

    /**
     * Index 14 is the entry named isAerobarCallsOptimisationV1Enabled, the 15th registered
     * feature.
     */
    fun isAerobarCallsOptimisationV1Enabled(): Boolean {
        return this.isAerobarCallsOptimisationV1Enabled.getValue(AppFeatureFlags.propertyRefs[14])
    }

    /**
     * Returns true if the feature resolves to true or if CommonLib.isDebugBuild() returns true.
     * With the feature at its default of false, the result then depends only on that call. The
     * result is also used as the construction-time default of shouldUseCustomExoDataSource, so the
     * same OR affects that default.
     */
    fun getShouldLogMediaSizeErrors(): Boolean {
        return this.shouldLogMediaSizeErrors.getValue(AppFeatureFlags.propertyRefs[36]) || CommonLib.isDebugBuild()
    }

    /**
     * The array is built once, when the companion is first used, and is shared by all instances.
     * An index taken from it depends only on entry order, not on the instance.
     */
    companion object {
        // Property references handed to the feature lookups, one per flag in declaration order
        @JvmField
        val propertyRefs: Array<KProperty<*>> = arrayOf(
            propertyRef("isVernacStringsEnabled", "isVernacStringsEnabled()Z"),
            propertyRef("isDynamicLoaderMessagesEnabled", "isDynamicLoaderMessagesEnabled()Z"),
            propertyRef("shouldEnableSizeDrivenImageLoading", "getShouldEnableSizeDrivenImageLoading()Z"),
            propertyRef("shouldLogoutIfUserIsEmpty", "getShouldLogoutIfUserIsEmpty()Z"),
            propertyRef("isDynamicOAuthRenewTokenFlowEnabled", "isDynamicOAuthRenewTokenFlowEnabled()Z"),
            propertyRef("dynamicOAuthRenewTokenFlowShouldLogoutUser", "getDynamicOAuthRenewTokenFlowShouldLogoutUser()Z"),
            propertyRef("shouldRetryFailedRequestsWithFallbackToken", "getShouldRetryFailedRequestsWithFallbackToken()Z"),
            propertyRef("dynamicRenewTokenSupportedHosts", "getDynamicRenewTokenSupportedHosts()Ljava/lang/String;"),
            propertyRef("shouldDismissProgressDialogAfterLogin", "getShouldDismissProgressDialogAfterLogin()Z"),
            propertyRef("shouldSendOAuthRefreshTokenInAllApiCalls", "getShouldSendOAuthRefreshTokenInAllApiCalls()Z"),
            propertyRef("shouldShowSavedOrdersAndBookings", "getShouldShowSavedOrdersAndBookings()Z"),
            propertyRef("showPeriodicNotificationsInactiveUsersInterval", "getShowPeriodicNotificationsInactiveUsersInterval()J"),
            propertyRef("showPeriodicBackgroundNotificationsInterval", "getShowPeriodicBackgroundNotificationsInterval()J"),
            propertyRef("percentageJankReportingUserbase", "getPercentageJankReportingUserbase()J"),
            propertyRef("isAerobarCallsOptimisationV1Enabled", "isAerobarCallsOptimisationV1Enabled()Z"),
            propertyRef("inAppUpdatePayload", "getInAppUpdatePayload()Ljava/lang/String;"),
            propertyRef("shouldUseLoginCookieJarV2", "getShouldUseLoginCookieJarV2()Z"),
            propertyRef("isDynamicAppUpdateEnabled", "isDynamicAppUpdateEnabled()Z"),
            propertyRef("flexibleAppUpdateReminderInterval", "getFlexibleAppUpdateReminderInterval()J"),
            propertyRef("shouldShowNotifPermissionFullScreen", "getShouldShowNotifPermissionFullScreen()Z"),
            propertyRef("filterUserOnModuloForNotificationScreen", "getFilterUserOnModuloForNotificationScreen()J"),
            propertyRef("shouldEnableImageRequestOptimizationWithLayoutParams", "getShouldEnableImageRequestOptimizationWithLayoutParams()Z"),
            propertyRef("shouldSendLocationMetaDataAsEventHeader", "getShouldSendLocationMetaDataAsEventHeader()Z"),
            propertyRef("notificationPermissionAppOpenCount", "getNotificationPermissionAppOpenCount()J"),
            propertyRef("isAutoSuggestionCatalogFlowEnabled", "isAutoSuggestionCatalogFlowEnabled()Z"),
            propertyRef("shouldTriggerWebViewFallbackForSupport", "getShouldTriggerWebViewFallbackForSupport()Z"),
            propertyRef("shouldUseGenericFormActivityV2", "getShouldUseGenericFormActivityV2()Z"),
            propertyRef("shouldUseUserDetailsApi", "getShouldUseUserDetailsApi()Z"),
            propertyRef("shouldAddDataAndTypeInShareIntent", "getShouldAddDataAndTypeInShareIntent()Z"),
            propertyRef("glideDiskCacheStrategy", "getGlideDiskCacheStrategy()J"),
            propertyRef("glideDiskCacheSize", "getGlideDiskCacheSize()J"),
            propertyRef("glideDiskCacheSizeHigh", "getGlideDiskCacheSizeHigh()J"),
            propertyRef("glideDiskCacheSizeAverage", "getGlideDiskCacheSizeAverage()J"),
            propertyRef("glideDiskCacheSizeLow", "getGlideDiskCacheSizeLow()J"),
            propertyRef("imageSizeLimit", "getImageSizeLimit()J"),
            propertyRef("videoSizeLimit", "getVideoSizeLimit()J"),
            propertyRef("shouldLogMediaSizeErrors", "getShouldLogMediaSizeErrors()Z"),
            propertyRef("detectArCoreFunctionalityInBg", "getDetectArCoreFunctionalityInBg()Z"),
            propertyRef("shouldUseCustomExoDataSource", "getShouldUseCustomExoDataSource()Z"),
            propertyRef("sendClevertapUserProfileDelayMs", "getSendClevertapUserProfileDelayMs()J"),
            propertyRef("percentageEnableCustomExoCacheDataSource", "getPercentageEnableCustomExoCacheDataSource()J"),
            propertyRef("shouldEnableHorizontalListOverlayOptimisation", "getShouldEnableHorizontalListOverlayOptimisation()Z"),
            propertyRef("percentageEnableMqttBg2FgLogicalChangesV2", "getPercentageEnableMqttBg2FgLogicalChangesV2()J"),
            propertyRef("isNetworkKitIntegrationInAuthEnabled", "isNetworkKitIntegrationInAuthEnabled()Z"),
            propertyRef("jumboNodeSize", "getJumboNodeSize()J"),
            propertyRef("shouldDisableJumboLogs", "getShouldDisableJumboLogs()Z"),
            propertyRef("shouldRunNavigateToHomeOnUIThread", "getShouldRunNavigateToHomeOnUIThread()Z"),
            propertyRef("photoCakePollingTimeoutMs", "getPhotoCakePollingTimeoutMs()J"),
            propertyRef("useImageLoaderForPhotoCakePreview", "getUseImageLoaderForPhotoCakePreview()Z"),
            propertyRef("shouldShowPriceOnAerobar", "getShouldShowPriceOnAerobar()Z"),
            propertyRef("shouldFlattenMenuGroupsDuringFetching", "getShouldFlattenMenuGroupsDuringFetching()Z"),
            propertyRef("shouldOpenDirectDeeplinkHomeResCardClick", "getShouldOpenDirectDeeplinkHomeResCardClick()Z")
        )

        /**
         * Wraps a PropertyReference1Impl for the AppFeatureFlags class, built from a property name
         * and a JVM getter descriptor ending in Z for Boolean, J for Long or Ljava/lang/String;
         * for String. Flags are 0. Reflection.property1 then returns it as a KProperty. Nothing
         * checks that the name or descriptor matches a real member, so a typo in either shows up
         * only where the reference is inspected.
         */
        private fun propertyRef(name: String, signature: String): KProperty<*> {
            return Reflection.property1(PropertyReference1Impl(AppFeatureFlags::class.java, name, signature, 0))
        }
    }
}
