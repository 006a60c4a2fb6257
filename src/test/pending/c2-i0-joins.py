"""Joins the owners of androidx/camera/camera2/internal/i0.kt's kinds (run from the worktree root when the cycle lands):
each owner observes the LiveData (or EventBus key) its kind handles with i0(this, kind). Skips owners already joined."""
import re

I = 'androidx.camera.camera2.internal.i0'
J = 'src/main/java/'
# (file, statement); fragments observe in onViewCreated (added when missing), activities after setContentView.
FRAGMENTS = [
    ('com/application/zomato/collections/v14/views/CollectionDetailsFragment.kt', f'snippetUpdateLD.observe(viewLifecycleOwner, {I}(this, 1))'),
    ('com/application/zomato/feedingindia/cartPage/view/FeedingIndiaCartFragment.kt', f'itemSelectedLD.observe(viewLifecycleOwner, {I}(this, 2))'),
    ('com/application/zomato/gold/newgold/cart/views/GoldCartFragment.kt', f'getCartViewModel().cartButtonDataLD.observe(viewLifecycleOwner, {I}(this, 3))'),
    ('com/application/zomato/legendsCalendar/view/LegendsCalendarFragment.kt', f'listDataLD.observe(viewLifecycleOwner, {I}(this, 4))'),
    ('com/application/zomato/notification/NotificationPrefsFragment.kt', f'titleLD.observe(viewLifecycleOwner, {I}(this, 5))'),
    ('com/application/zomato/pro/membership/view/ProMembershipFragment.kt', f'membershipChangedLD.observe(viewLifecycleOwner, {I}(this, 6))'),
    ('com/application/zomato/red/screens/faq/GoldFaqFragment.kt', f'buttonClickLD.observe(viewLifecycleOwner, {I}(this, 7))'),
    ('com/application/zomato/subscription/view/SubscriptionFragment.kt', f'viewModel?.footerDataLD?.observe(viewLifecycleOwner, {I}(this, 8))'),
    ('com/library/zomato/ordering/dine/history/timeline/view/DineTimelineFragment.kt', f'pageModelLD.observe(viewLifecycleOwner, {I}(this, 11))'),
    ('com/library/zomato/ordering/dine/suborderCart/view/DineSuborderCartFragment.kt', f'alertActionLD.observe(viewLifecycleOwner, {I}(this, 12))'),
    ('com/library/zomato/ordering/menucart/views/BaseMenuCustomizationFragment.kt', f'addButtonEnabledLD.observe(viewLifecycleOwner, {I}(this, 14))'),
    ('com/library/zomato/ordering/menucart/views/ChangeCustomizationFragment.kt', f'itemsLD.observe(viewLifecycleOwner, {I}(this, 16))'),
    ('com/library/zomato/ordering/offerwall/v3/view/PromoFragmentV3.kt', f'promoSelectionLD.observe(viewLifecycleOwner, {I}(this, 17))'),
    ('com/library/zomato/ordering/views/genericbottomsheet/GenericBottomSheetV2.kt', f'closeEventLD.observe(viewLifecycleOwner, {I}(this, 19))'),
    ('com/zomato/dining/zomatoPayV3/view/ZomatoPayV3CartFragment.kt', f'propsChangedLD.observe(viewLifecycleOwner, {I}(this, 21))'),
    ('com/zomato/library/locations/address/v2/views/SaveAddressFragment.kt', f'viewmodel.leadIdLD.observe(viewLifecycleOwner, {I}(this, 22))'),
    ('com/zomato/reviewsFeed/feed/ui/fragment/BaseFeedPostFragment.kt', f'autoplaySnippetLD.observe(viewLifecycleOwner, {I}(this, 24))'),
    ('com/zomato/reviewsFeed/feedback/FeedbackFragment.kt', f'submitEnabledLD.observe(viewLifecycleOwner, {I}(this, 25))'),
    ('com/zomato/walletkit/giftCard/purchaseFlow/ui/GiftCartFragment.kt', f'profileUpdatedLD.observe(viewLifecycleOwner, {I}(this, 26))'),
]
ACTIVITIES = [
    ('com/application/zomato/tabbed/home/HomeActivity.kt', f'homeVM.toastMessageLD.observe(this, {I}(this, 9))'),
    ('com/application/zomato/user/bookmarks/NitroBookmarksActivity.kt', f'bookmarkChangedLD.observe(this, {I}(this, 10))'),
    ('com/library/zomato/ordering/watch/tvShowDetailPage/TvShowDetailActivity.kt', f'subtitle2LD.observe(this, {I}(this, 20))'),
    ('com/zomato/library/locations/share/SaveSharedAddressActivity.kt', f'itemsLD.observe(this, {I}(this, 23))'),
    ('payments/zomato/paymentkit/creditlinewallet/view/CreditLineWalletSignUpActivity.kt', f'getViewModel().viewEventLD.observe(this, {I}(this, 29))'),
]
# Owners that hear an EventBus key while their view is up.
BUS = [
    ('com/library/zomato/ordering/home/HomeListFragment.kt', 'refreshSubTabsObserver', 'com.zomato.ui.lib.data.action.RefreshSubTabsEvent', 13, 'sub-tab refresh'),
    ('com/library/zomato/ordering/review/RatingFormBottomSheet.kt', 'formEventObserver', 'com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetEvent', 18, 'form'),
    ('com/zomato/walletkit/wallet/moneyBottomsheet/ZMoneyBottomSheet.kt', 'walletEventObserver', 'com.zomato.walletkit.wallet.utils.ZWalletEvent', 28, 'wallet'),
]


def close_class(s, text):
    s = s.rstrip('\n')
    assert s.endswith('}')
    return s[:-1] + text + '}\n'


def in_view_created(s, stmt):
    m = re.search(r'^    override fun onViewCreated\(.*\) \{\n(        super\.onViewCreated\(.*\)\n)?', s, re.M)
    if m:
        return s[:m.end()] + f'        {stmt}\n' + s[m.end():]
    return close_class(s, '\n    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {\n'
                          f'        super.onViewCreated(view, savedInstanceState)\n        {stmt}\n    }}\n')


def edit(path, fn):
    s = open(J + path).read()
    if f'{I}(this, ' in s and path != 'com/library/zomato/ordering/menucart/views/CartFragment.kt':
        print('already joined:', path)
        return
    open(J + path, 'w').write(fn(s))


for path, stmt in FRAGMENTS:
    edit(path, lambda s: in_view_created(s, stmt))
for path, stmt in ACTIVITIES:
    def act(s):
        m = re.search(r'^        setContentView\(.*\)\n', s, re.M)
        return s[:m.end()] + f'        {stmt}\n' + s[m.end():]
    edit(path, act)
for path, name, key, kind, what in BUS:
    def bus(s):
        s = in_view_created(s, f'com.zomato.commons.events.EventBus.register({key}, {name})')
        return close_class(s, f'\n    /** Hears the {what} events while the view is up. */\n    private val {name} = {I}(this, {kind})\n\n'
                              f'    override fun onDestroyView() {{\n        com.zomato.commons.events.EventBus.unregister({key}, {name})\n'
                              f'        super.onDestroyView()\n    }}\n')
    edit(path, bus)
