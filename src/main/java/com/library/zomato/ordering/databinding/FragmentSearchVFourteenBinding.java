/*
 * Ties the views of the fragment_search_v_fourteen layout to typed, final fields so callers can
 * reach each one without their own lookups. Callers either use an inflate overload, which inflates
 * the layout and hands its root to bind, or call bind directly on a view tree already inflated
 * from that layout. bind passes each required ID, in a fixed order, with the root to n.f, and
 * stops at the first null result by throwing a NullPointerException that names that ID. Only when
 * every check passes does bind call the private constructor, which stores the results; getRoot
 * then returns the CoordinatorLayout at the top of the tree.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.views.gameButton.GameButtonType1;
import com.zomato.android.zcommons.databinding.GoldToggleContainerBinding;
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6;
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private, so every view field of a
 * returned binding has already passed its null check and its cast.
 */
public final class FragmentSearchVFourteenBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to CoordinatorLayout. getRoot returns it, and it is the same
     * object as the public root field.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public view field below is final and set once in the constructor, from a value bind has
     * already checked against null.
     */
    @NonNull
    public final FrameLayout aerobarContainer;

    @NonNull
    public final GenericHeaderSnippet bannerGenericHeaderSnippet;

    /**
     * The field name matches R.id.bannerSnipppet as used in bind. Renaming the field leaves that
     * ID untouched, and the other way round.
     */
    @NonNull
    public final ZV2ImageTextSnippetType53 bannerSnipppet;

    @NonNull
    public final GameButtonType1 billBoardAnimatedButton;

    @NonNull
    public final FrameLayout billBoardContainer;

    @NonNull
    public final LinearLayout billBoardLayout;

    @NonNull
    public final ZTextView billBoardSubTitle;

    @NonNull
    public final ZTextView billBoardTitle;

    @NonNull
    public final AppCompatImageView billboardImage;

    @NonNull
    public final ZLottieAnimationView billboardLottie;

    /**
     * Typed as plain View, so bind applies no cast and accepts whatever view class the layout puts
     * under this ID.
     */
    @NonNull
    public final View billboardOverlayView;

    /**
     * Kept as a ViewStub. Under the Android ViewStub contract, the stub removes itself from its
     * parent once it is inflated, so this reference no longer sits in the visible tree after that.
     */
    @NonNull
    public final ViewStub billboardRvStub;

    /**
     * The same ViewStub rule applies: after inflation this field still points to the detached
     * stub, not to the view that replaced it.
     */
    @NonNull
    public final ViewStub billboardVideoStub;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final ZButton bottomContainerButton;

    @NonNull
    public final LinearLayout bottomContainerLl;

    @NonNull
    public final ZTextView bottomContainerTitle;

    @NonNull
    public final ZRoundedImageView bottomContainerTopImage;

    @NonNull
    public final LinearLayout bottomOverlay;

    @NonNull
    public final ZRoundedImageView bottomStartOverlayImage;

    @NonNull
    public final ZTextView bottomStartOverlaySubtitle1;

    @NonNull
    public final ZTextView bottomStartOverlayTitle;

    /**
     * Typed and cast as FrameLayout, so the view under R.id.constraintLayout2 must be a
     * FrameLayout or a subclass of one, or bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout constraintLayout2;

    @NonNull
    public final View extraStickyViewDivider;

    @NonNull
    public final FrameLayout flBelowSearchBar;

    /**
     * A nested binding, not a view. bind wraps the view found under R.id.gold_toggle_container
     * with GoldToggleContainerBinding.bind and stores that result here.
     */
    @NonNull
    public final GoldToggleContainerBinding goldToggleContainer;

    @NonNull
    public final ZRoundedImageView headerTitleImage;

    @NonNull
    public final View locationSearchRoot;

    @NonNull
    public final FrameLayout recyclerViewLayout;

    /**
     * The same object as rootView. bind fills it by casting rootView, not through an ID step, so
     * it can never cause the missing-ID exception.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ZTag scrollToTopButton;

    @NonNull
    public final AppBarLayout searchAppBarLayout;

    @NonNull
    public final VSearchBar searchBar;

    @NonNull
    public final ZRoundedImageView searchHeaderBgImage;

    @NonNull
    public final NitroOverlay searchNitroOverlay;

    @NonNull
    public final Container searchRecyclerview;

    @NonNull
    public final Toolbar searchToolbar;

    @NonNull
    public final LinearLayout stickHeaderItemContainer;

    /**
     * Also a nested binding, built by StickyGenericHeaderSnippetBinding.bind from the view under
     * R.id.sticky_generic_header_snippet after that view passes its null check.
     */
    @NonNull
    public final StickyGenericHeaderSnippetBinding stickyGenericHeaderSnippet;

    @NonNull
    public final StickyHeadContainer stickyHeaderContainer;

    @NonNull
    public final ZExpandCollapseLayout stickyHeaderExpandCollapseUi;

    @NonNull
    public final HorizontalPillView stickyPillView;

    @NonNull
    public final TabSnippetType3 stickyTabType3View;

    @NonNull
    public final ZTabSnippetType4 stickyTabType4View;

    /**
     * Shares the ZTabSnippetType5 class with stickyTabType5View. Only the IDs tell the two apart,
     * so swapping the IDs in bind would silently swap the views.
     */
    @NonNull
    public final ZTabSnippetType5 stickyTabType5AbovePillsView;

    @NonNull
    public final ZTabSnippetType5 stickyTabType5View;

    @NonNull
    public final ZTabSnippetType6 stickyTabType6View;

    @NonNull
    public final ZV2ImageTextSnippetType59 stickyType59View;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final View toolbarBottomSeparator;

    @NonNull
    public final LinearLayout topLocationSearchContainer;

    @NonNull
    public final ZLottieAnimationView triggerAnimationView;

    /**
     * Private and called only from bind, after every check has passed. It checks nothing itself
     * and just stores each argument in the field of the same name. The argument order in bind must
     * match this list exactly: several neighbouring parameters share a type, such as the ZTextView
     * and ZRoundedImageView runs, and a swapped pair would still compile.
     */
    private FragmentSearchVFourteenBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull FrameLayout aerobarContainer,
        @NonNull GenericHeaderSnippet bannerGenericHeaderSnippet,
        @NonNull ZV2ImageTextSnippetType53 bannerSnipppet,
        @NonNull GameButtonType1 billBoardAnimatedButton,
        @NonNull FrameLayout billBoardContainer,
        @NonNull LinearLayout billBoardLayout,
        @NonNull ZTextView billBoardSubTitle,
        @NonNull ZTextView billBoardTitle,
        @NonNull AppCompatImageView billboardImage,
        @NonNull ZLottieAnimationView billboardLottie,
        @NonNull View billboardOverlayView,
        @NonNull ViewStub billboardRvStub,
        @NonNull ViewStub billboardVideoStub,
        @NonNull FrameLayout bottomContainer,
        @NonNull ZButton bottomContainerButton,
        @NonNull LinearLayout bottomContainerLl,
        @NonNull ZTextView bottomContainerTitle,
        @NonNull ZRoundedImageView bottomContainerTopImage,
        @NonNull LinearLayout bottomOverlay,
        @NonNull ZRoundedImageView bottomStartOverlayImage,
        @NonNull ZTextView bottomStartOverlaySubtitle1,
        @NonNull ZTextView bottomStartOverlayTitle,
        @NonNull FrameLayout constraintLayout2,
        @NonNull View extraStickyViewDivider,
        @NonNull FrameLayout flBelowSearchBar,
        @NonNull GoldToggleContainerBinding goldToggleContainer,
        @NonNull ZRoundedImageView headerTitleImage,
        @NonNull View locationSearchRoot,
        @NonNull FrameLayout recyclerViewLayout,
        @NonNull CoordinatorLayout root,
        @NonNull ZTag scrollToTopButton,
        @NonNull AppBarLayout searchAppBarLayout,
        @NonNull VSearchBar searchBar,
        @NonNull ZRoundedImageView searchHeaderBgImage,
        @NonNull NitroOverlay searchNitroOverlay,
        @NonNull Container searchRecyclerview,
        @NonNull Toolbar searchToolbar,
        @NonNull LinearLayout stickHeaderItemContainer,
        @NonNull StickyGenericHeaderSnippetBinding stickyGenericHeaderSnippet,
        @NonNull StickyHeadContainer stickyHeaderContainer,
        @NonNull ZExpandCollapseLayout stickyHeaderExpandCollapseUi,
        @NonNull HorizontalPillView stickyPillView,
        @NonNull TabSnippetType3 stickyTabType3View,
        @NonNull ZTabSnippetType4 stickyTabType4View,
        @NonNull ZTabSnippetType5 stickyTabType5AbovePillsView,
        @NonNull ZTabSnippetType5 stickyTabType5View,
        @NonNull ZTabSnippetType6 stickyTabType6View,
        @NonNull ZV2ImageTextSnippetType59 stickyType59View,
        @NonNull SwipeRefreshLayout swipeRefreshLayout,
        @NonNull LinearLayout titleContainer,
        @NonNull View toolbarBottomSeparator,
        @NonNull LinearLayout topLocationSearchContainer,
        @NonNull ZLottieAnimationView triggerAnimationView
    ) {
        // Assignments follow field order. Because every field is final, each keeps this one value
        // for the life of the instance.
        this.rootView = rootView;
        this.aerobarContainer = aerobarContainer;
        this.bannerGenericHeaderSnippet = bannerGenericHeaderSnippet;
        this.bannerSnipppet = bannerSnipppet;
        this.billBoardAnimatedButton = billBoardAnimatedButton;
        this.billBoardContainer = billBoardContainer;
        this.billBoardLayout = billBoardLayout;
        this.billBoardSubTitle = billBoardSubTitle;
        this.billBoardTitle = billBoardTitle;
        this.billboardImage = billboardImage;
        this.billboardLottie = billboardLottie;
        this.billboardOverlayView = billboardOverlayView;
        this.billboardRvStub = billboardRvStub;
        this.billboardVideoStub = billboardVideoStub;
        this.bottomContainer = bottomContainer;
        this.bottomContainerButton = bottomContainerButton;
        this.bottomContainerLl = bottomContainerLl;
        this.bottomContainerTitle = bottomContainerTitle;
        this.bottomContainerTopImage = bottomContainerTopImage;
        this.bottomOverlay = bottomOverlay;
        this.bottomStartOverlayImage = bottomStartOverlayImage;
        this.bottomStartOverlaySubtitle1 = bottomStartOverlaySubtitle1;
        this.bottomStartOverlayTitle = bottomStartOverlayTitle;
        this.constraintLayout2 = constraintLayout2;
        this.extraStickyViewDivider = extraStickyViewDivider;
        this.flBelowSearchBar = flBelowSearchBar;
        // Stores the nested binding built in bind, not the raw container view that was checked.
        this.goldToggleContainer = goldToggleContainer;
        this.headerTitleImage = headerTitleImage;
        this.locationSearchRoot = locationSearchRoot;
        this.recyclerViewLayout = recyclerViewLayout;
        // Receives the same object already stored in rootView above, so root and getRoot() are
        // interchangeable.
        this.root = root;
        this.scrollToTopButton = scrollToTopButton;
        this.searchAppBarLayout = searchAppBarLayout;
        this.searchBar = searchBar;
        this.searchHeaderBgImage = searchHeaderBgImage;
        this.searchNitroOverlay = searchNitroOverlay;
        this.searchRecyclerview = searchRecyclerview;
        this.searchToolbar = searchToolbar;
        this.stickHeaderItemContainer = stickHeaderItemContainer;
        // Stores the nested binding created from the sticky header view, not the view itself.
        this.stickyGenericHeaderSnippet = stickyGenericHeaderSnippet;
        this.stickyHeaderContainer = stickyHeaderContainer;
        this.stickyHeaderExpandCollapseUi = stickyHeaderExpandCollapseUi;
        this.stickyPillView = stickyPillView;
        this.stickyTabType3View = stickyTabType3View;
        this.stickyTabType4View = stickyTabType4View;
        this.stickyTabType5AbovePillsView = stickyTabType5AbovePillsView;
        this.stickyTabType5View = stickyTabType5View;
        this.stickyTabType6View = stickyTabType6View;
        this.stickyType59View = stickyType59View;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleContainer = titleContainer;
        this.toolbarBottomSeparator = toolbarBottomSeparator;
        this.topLocationSearchContainer = topLocationSearchContainer;
        this.triggerAnimationView = triggerAnimationView;
    }

    /**
     * Meets the ViewBinding contract by returning the outermost view, already typed as
     * CoordinatorLayout so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates to the three-argument overload with a null parent and false. With no parent, the
     * inflater has no container against which to build layout params for the root's layout_
     * attributes.
     */
    @NonNull
    public static FragmentSearchVFourteenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, adds it to parent if asked, then binds it, so a layout missing any
     * required ID fails inside this call.
     */
    @NonNull
    public static FragmentSearchVFourteenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Passing parent still lets the inflater build the
        // root's layout params from that container, and it makes inflate return the layout root
        // rather than parent. bind needs that layout root.
        View root = inflater.inflate(R.layout.fragment_search_v_fourteen, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added after inflation
        // and before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached, and any exception from
        // bind propagates to the caller.
        return bind(root);
    }

    /**
     * Checks every required ID under rootView and builds the binding only if none is missing.
     * Otherwise it throws a NullPointerException naming the first ID, in check order, whose result
     * was null.
     */
    @NonNull
    public static FragmentSearchVFourteenBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // check failed and the message below can name it.
        int id;
        // A labeled block used as the single exit for every failed check. break missingId skips
        // the rest of the block, including the return, and falls through to the exception code
        // after it.
        missingId: {
            id = R.id.aerobar_container;
            // Each step sets id first, then passes rootView and id to n.f, casts the result to the
            // field's type and breaks if it is null. Casting null succeeds, so a missing ID
            // reaches the break instead of failing the cast. A non-null view of the wrong class
            // throws ClassCastException here.
            FrameLayout aerobarContainer = (FrameLayout) androidx.compose.foundation.text.n.f(rootView, id);
            // Checks run in field order and the first null ends the block, so later IDs are never
            // checked. Example: if R.id.aerobar_container passes but
            // R.id.bannerGenericHeaderSnippet does not, id holds the second at the break, and the
            // exception names it even if IDs further down are also absent.
            if (aerobarContainer == null) {
                break missingId;
            }

            id = R.id.bannerGenericHeaderSnippet;
            GenericHeaderSnippet bannerGenericHeaderSnippet = (GenericHeaderSnippet) androidx.compose.foundation.text.n.f(rootView, id);
            if (bannerGenericHeaderSnippet == null) {
                break missingId;
            }

            id = R.id.bannerSnipppet;
            ZV2ImageTextSnippetType53 bannerSnipppet = (ZV2ImageTextSnippetType53) androidx.compose.foundation.text.n.f(rootView, id);
            if (bannerSnipppet == null) {
                break missingId;
            }

            id = R.id.bill_board_animated_button;
            GameButtonType1 billBoardAnimatedButton = (GameButtonType1) androidx.compose.foundation.text.n.f(rootView, id);
            if (billBoardAnimatedButton == null) {
                break missingId;
            }

            id = R.id.bill_board_container;
            FrameLayout billBoardContainer = (FrameLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (billBoardContainer == null) {
                break missingId;
            }

            id = R.id.billBoardLayout;
            LinearLayout billBoardLayout = (LinearLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (billBoardLayout == null) {
                break missingId;
            }

            id = R.id.billBoardSubTitle;
            ZTextView billBoardSubTitle = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
            if (billBoardSubTitle == null) {
                break missingId;
            }

            id = R.id.billBoardTitle;
            ZTextView billBoardTitle = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
            if (billBoardTitle == null) {
                break missingId;
            }

            id = R.id.billboard_image;
            AppCompatImageView billboardImage = (AppCompatImageView) androidx.compose.foundation.text.n.f(rootView, id);
            if (billboardImage == null) {
                break missingId;
            }

            id = R.id.billboard_lottie;
            ZLottieAnimationView billboardLottie = (ZLottieAnimationView) androidx.compose.foundation.text.n.f(rootView, id);
            if (billboardLottie == null) {
                break missingId;
            }

            id = R.id.billboard_overlay_view;
            // No cast for plain View fields, so only presence is checked.
            View billboardOverlayView = androidx.compose.foundation.text.n.f(rootView, id);
            if (billboardOverlayView == null) {
                break missingId;
            }

            id = R.id.billboardRvStub;
            ViewStub billboardRvStub = (ViewStub) androidx.compose.foundation.text.n.f(rootView, id);
            if (billboardRvStub == null) {
                break missingId;
            }

            id = R.id.billboardVideoStub;
            ViewStub billboardVideoStub = (ViewStub) androidx.compose.foundation.text.n.f(rootView, id);
            if (billboardVideoStub == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            FrameLayout bottomContainer = (FrameLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bottom_container_button;
            ZButton bottomContainerButton = (ZButton) androidx.compose.foundation.text.n.f(rootView, id);
            if (bottomContainerButton == null) {
                break missingId;
            }

            id = R.id.bottom_container_ll;
            LinearLayout bottomContainerLl = (LinearLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (bottomContainerLl == null) {
                break missingId;
            }

            id = R.id.bottom_container_title;
            ZTextView bottomContainerTitle = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
            if (bottomContainerTitle == null) {
                break missingId;
            }

            id = R.id.bottom_container_top_image;
            ZRoundedImageView bottomContainerTopImage = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
            if (bottomContainerTopImage == null) {
                break missingId;
            }

            id = R.id.bottom_overlay;
            LinearLayout bottomOverlay = (LinearLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (bottomOverlay == null) {
                break missingId;
            }

            id = R.id.bottom_start_overlay_image;
            ZRoundedImageView bottomStartOverlayImage = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
            if (bottomStartOverlayImage == null) {
                break missingId;
            }

            id = R.id.bottom_start_overlay_subtitle1;
            ZTextView bottomStartOverlaySubtitle1 = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
            if (bottomStartOverlaySubtitle1 == null) {
                break missingId;
            }

            id = R.id.bottom_start_overlay_title;
            ZTextView bottomStartOverlayTitle = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
            if (bottomStartOverlayTitle == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            FrameLayout constraintLayout2 = (FrameLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.extraStickyViewDivider;
            View extraStickyViewDivider = androidx.compose.foundation.text.n.f(rootView, id);
            if (extraStickyViewDivider == null) {
                break missingId;
            }

            id = R.id.flBelowSearchBar;
            FrameLayout flBelowSearchBar = (FrameLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (flBelowSearchBar == null) {
                break missingId;
            }

            // The container view is null-checked before the nested bind call, so a missing
            // container is reported as R.id.gold_toggle_container.
            id = R.id.gold_toggle_container;
            View goldToggleContainer = androidx.compose.foundation.text.n.f(rootView, id);
            if (goldToggleContainer == null) {
                break missingId;
            }
            // Any failure inside GoldToggleContainerBinding.bind comes from that call and does not
            // pass through this method's labeled block or its message.
            GoldToggleContainerBinding segoldToggleContainer = GoldToggleContainerBinding.bind(goldToggleContainer);

            id = R.id.header_title_image;
            ZRoundedImageView headerTitleImage = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
            if (headerTitleImage == null) {
                break missingId;
            }

            id = R.id.location_search_root;
            View locationSearchRoot = androidx.compose.foundation.text.n.f(rootView, id);
            if (locationSearchRoot == null) {
                break missingId;
            }

            id = R.id.recycler_view_layout;
            FrameLayout recyclerViewLayout = (FrameLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (recyclerViewLayout == null) {
                break missingId;
            }

            // Comes from casting rootView itself, with no ID step and no null check, and id keeps
            // its previous value. A rootView that is not a CoordinatorLayout throws
            // ClassCastException here instead of reaching the missing-ID message.
            CoordinatorLayout root = (CoordinatorLayout) rootView;

            id = R.id.scroll_to_top_button;
            ZTag scrollToTopButton = (ZTag) androidx.compose.foundation.text.n.f(rootView, id);
            if (scrollToTopButton == null) {
                break missingId;
            }

            id = R.id.search_app_bar_layout;
            AppBarLayout searchAppBarLayout = (AppBarLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (searchAppBarLayout == null) {
                break missingId;
            }

            id = R.id.searchBar;
            VSearchBar searchBar = (VSearchBar) androidx.compose.foundation.text.n.f(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_header_bg_image;
            ZRoundedImageView searchHeaderBgImage = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
            if (searchHeaderBgImage == null) {
                break missingId;
            }

            id = R.id.searchNitroOverlay;
            NitroOverlay searchNitroOverlay = (NitroOverlay) androidx.compose.foundation.text.n.f(rootView, id);
            if (searchNitroOverlay == null) {
                break missingId;
            }

            id = R.id.search_recyclerview;
            Container searchRecyclerview = (Container) androidx.compose.foundation.text.n.f(rootView, id);
            if (searchRecyclerview == null) {
                break missingId;
            }

            id = R.id.search_toolbar;
            Toolbar searchToolbar = (Toolbar) androidx.compose.foundation.text.n.f(rootView, id);
            if (searchToolbar == null) {
                break missingId;
            }

            id = R.id.stickHeaderItemContainer;
            LinearLayout stickHeaderItemContainer = (LinearLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (stickHeaderItemContainer == null) {
                break missingId;
            }

            id = R.id.sticky_generic_header_snippet;
            View stickyGenericHeaderSnippet = androidx.compose.foundation.text.n.f(rootView, id);
            if (stickyGenericHeaderSnippet == null) {
                break missingId;
            }
            // As with the gold toggle, the raw view is checked first and only then wrapped in its
            // nested binding.
            StickyGenericHeaderSnippetBinding bindingStickyGenericHeaderSnippet = StickyGenericHeaderSnippetBinding.bind(stickyGenericHeaderSnippet);

            id = R.id.stickyHeaderContainer;
            StickyHeadContainer stickyHeaderContainer = (StickyHeadContainer) androidx.compose.foundation.text.n.f(rootView, id);
            if (stickyHeaderContainer == null) {
                break missingId;
            }

            id = R.id.stickyHeaderExpandCollapseUi;
            ZExpandCollapseLayout stickyHeaderExpandCollapseUi = (ZExpandCollapseLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (stickyHeaderExpandCollapseUi == null) {
                break missingId;
            }

            id = R.id.stickyPillView;
            HorizontalPillView stickyPillView = (HorizontalPillView) androidx.compose.foundation.text.n.f(rootView, id);
            if (stickyPillView == null) {
                break missingId;
            }

            id = R.id.stickyTabType3View;
            TabSnippetType3 stickyTabType3View = (TabSnippetType3) androidx.compose.foundation.text.n.f(rootView, id);
            if (stickyTabType3View == null) {
                break missingId;
            }

            id = R.id.stickyTabType4View;
            ZTabSnippetType4 stickyTabType4View = (ZTabSnippetType4) androidx.compose.foundation.text.n.f(rootView, id);
            if (stickyTabType4View == null) {
                break missingId;
            }

            id = R.id.stickyTabType5AbovePillsView;
            // Same class as the next check; only the ID tells these two tabs apart.
            ZTabSnippetType5 stickyTabType5AbovePillsView = (ZTabSnippetType5) androidx.compose.foundation.text.n.f(rootView, id);
            if (stickyTabType5AbovePillsView == null) {
                break missingId;
            }

            id = R.id.stickyTabType5View;
            ZTabSnippetType5 stickyTabType5View = (ZTabSnippetType5) androidx.compose.foundation.text.n.f(rootView, id);
            if (stickyTabType5View == null) {
                break missingId;
            }

            id = R.id.stickyTabType6View;
            ZTabSnippetType6 stickyTabType6View = (ZTabSnippetType6) androidx.compose.foundation.text.n.f(rootView, id);
            if (stickyTabType6View == null) {
                break missingId;
            }

            id = R.id.stickyType59View;
            ZV2ImageTextSnippetType59 stickyType59View = (ZV2ImageTextSnippetType59) androidx.compose.foundation.text.n.f(rootView, id);
            if (stickyType59View == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.titleContainer;
            LinearLayout titleContainer = (LinearLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.toolbarBottomSeparator;
            View toolbarBottomSeparator = androidx.compose.foundation.text.n.f(rootView, id);
            if (toolbarBottomSeparator == null) {
                break missingId;
            }

            id = R.id.top_location_search_container;
            LinearLayout topLocationSearchContainer = (LinearLayout) androidx.compose.foundation.text.n.f(rootView, id);
            if (topLocationSearchContainer == null) {
                break missingId;
            }

            // The last required ID. Passing this check means no earlier step broke out of the
            // block.
            id = R.id.trigger_animation_view;
            ZLottieAnimationView triggerAnimationView = (ZLottieAnimationView) androidx.compose.foundation.text.n.f(rootView, id);
            if (triggerAnimationView == null) {
                break missingId;
            }

            // Reached only when no check broke out. rootView is cast again for the first argument,
            // so rootView and root end up as the same object. The two nested bindings take the
            // places of gold_toggle_container and sticky_generic_header_snippet in the
            // constructor's order.
            return new FragmentSearchVFourteenBinding((CoordinatorLayout) rootView, aerobarContainer,
                bannerGenericHeaderSnippet, bannerSnipppet, billBoardAnimatedButton,
                billBoardContainer, billBoardLayout, billBoardSubTitle, billBoardTitle,
                billboardImage, billboardLottie, billboardOverlayView, billboardRvStub,
                billboardVideoStub, bottomContainer, bottomContainerButton, bottomContainerLl,
                bottomContainerTitle, bottomContainerTopImage, bottomOverlay,
                bottomStartOverlayImage, bottomStartOverlaySubtitle1, bottomStartOverlayTitle,
                constraintLayout2, extraStickyViewDivider, flBelowSearchBar, segoldToggleContainer,
                headerTitleImage, locationSearchRoot, recyclerViewLayout, root, scrollToTopButton,
                searchAppBarLayout, searchBar, searchHeaderBgImage, searchNitroOverlay,
                searchRecyclerview, searchToolbar, stickHeaderItemContainer,
                bindingStickyGenericHeaderSnippet, stickyHeaderContainer,
                stickyHeaderExpandCollapseUi, stickyPillView, stickyTabType3View,
                stickyTabType4View, stickyTabType5AbovePillsView, stickyTabType5View,
                stickyTabType6View, stickyType59View, swipeRefreshLayout, titleContainer,
                toolbarBottomSeparator, topLocationSearchContainer, triggerAnimationView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name in package:type/entry form, so the message is readable. It throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException for any missing required view, and no partial binding
        // is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
