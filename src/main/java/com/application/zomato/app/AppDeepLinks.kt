package com.application.zomato.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.application.zomato.activities.AboutUsActivity
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.collections.v14.views.CollectionDetailsFragment
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.loginConsent.LoginConsentActivity

/** The app's screens a deep link opens, by the link's host; the link's query parameters go with it as extras. */
object AppDeepLinks {

    /** The screen [uri] opens; null for a link the app's own screens don't take. */
    @JvmStatic
    fun intent(context: Context, uri: Uri): Intent? {
        val extras = Bundle().apply { uri.queryParameterNames.forEach { putString(it, uri.getQueryParameter(it)) } }
        val screen = when (uri.host) {
            "about" -> Intent(context, AboutUsActivity::class.java)
                .putStringArrayListExtra(AboutUsActivity.TITLES, ArrayList(uri.getQueryParameters("title")))
                .putStringArrayListExtra(AboutUsActivity.URLS, ArrayList(uri.getQueryParameters("url")))
            "language" -> Intent(context, ChooseLanguageActivity::class.java)
            "generic_form" -> {
                val flags = ZomatoApp.instance.featureFlags
                val v2 = flags.shouldUseGenericFormActivityV2.getValue(AppFeatureFlags::shouldUseGenericFormActivityV2)
                Intent(context, if (v2) GenericFormActivityV2::class.java else GenericFormActivity::class.java)
            }
            "brand_referral" -> Intent(context, BrandReferralActivity::class.java)
            "gold_history" -> Intent(context, GoldHistoryActivity::class.java)
            "login_consent" -> Intent(context, LoginConsentActivity::class.java)
            "feeding_india" -> FragmentHostActivity.intent(context, FeedingIndiaCartFragment::class.java, extras)
            "gold_cart" -> FragmentHostActivity.intent(context, GoldCartFragment::class.java, extras)
            "collection" -> FragmentHostActivity.intent(context, CollectionDetailsFragment::class.java, extras)
            "bookmark_collection" -> FragmentHostActivity.intent(context, BottomSheetBookmarkCollectionAction::class.java, extras)
            "app_language" -> FragmentHostActivity.intent(context, LanguageBottomSheet::class.java, extras)
            else -> return null
        }
        return if (screen.component?.className == FragmentHostActivity::class.java.name) screen else screen.putExtras(extras)
    }
}
