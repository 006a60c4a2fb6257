/*
 * Holds typed references to the views of the search_user_item layout, such as text views for name,
 * handle, bio and follower counts, image views, a toggle button and a toolbar. inflate builds the
 * layout and hands the root to bind. bind checks thirty ids in a fixed order and casts each result
 * to its expected widget type. If every lookup succeeds, bind passes twenty-six of the views to
 * the constructor, which only stores them. The first id whose lookup yields null stops the chain
 * and raises a NullPointerException naming that resource.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.foundation.text.n;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Every field is final and assigned only in the constructor, so a binding keeps the same views for
 * its whole life.
 */
public final class SearchUserItemBinding implements ViewBinding {

    /**
     * The view passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    public final View rootView;

    /**
     * Wrapper that bind builds around the view at R.id.add_photo, passing that same ZTextView as
     * both constructor arguments.
     */
    @NonNull
    public final TextActionBinding addPhoto;

    @NonNull
    public final ZTextView addPhotoTextView;

    @NonNull
    public final FlexboxLayout areaExpertise;

    @NonNull
    public final ZTextView areaExpertiseTextView;

    @NonNull
    public final FlexboxLayout businessActions;

    @NonNull
    public final AppCompatImageView coverPhotoImage;

    @NonNull
    public final ZButton editCoverPhotoButton;

    /**
     * Built the same way as addPhoto, from the view at R.id.edit_details, which must be a
     * ZTextView.
     */
    @NonNull
    public final TextActionBinding editDetails;

    @NonNull
    public final FrameLayout editDetailsContainer;

    @NonNull
    public final ZTextView followedBy;

    @NonNull
    public final LinearLayout followerContainer;

    @NonNull
    public final ZTextView followerCount;

    @NonNull
    public final ZTextView followerInfo;

    @NonNull
    public final LinearLayout followingContainer;

    @NonNull
    public final ZTextView followingCount;

    @NonNull
    public final ZRoundedImageView infoviewOverlayImage;

    @NonNull
    public final ZCircularImageView infoviewUserImage;

    @NonNull
    public final ZTextView infoviewUserTextIcon;

    @NonNull
    public final ZUKToggleButton reviewFollowButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ZTextView userBio;

    @NonNull
    public final ZTextView userHandle;

    @NonNull
    public final ZTag userLevelTag;

    @NonNull
    public final ZTextView userLocation;

    @NonNull
    public final ZTextView userName;

    @NonNull
    public final ZTextView website;

    /**
     * Stores each argument without checks; bind is the path that ensures none is null. Many
     * parameters share a type such as ZTextView, so swapping two arguments would still compile but
     * bind the wrong views to the fields.
     */
    public SearchUserItemBinding(@NonNull View rootView, @NonNull TextActionBinding addPhoto, @NonNull ZTextView addPhotoTextView,
            @NonNull FlexboxLayout areaExpertise, @NonNull ZTextView areaExpertiseTextView,
            @NonNull FlexboxLayout businessActions, @NonNull AppCompatImageView coverPhotoImage,
            @NonNull ZButton editCoverPhotoButton, @NonNull TextActionBinding editDetails, @NonNull FrameLayout editDetailsContainer,
            @NonNull ZTextView followedBy, @NonNull LinearLayout followerContainer, @NonNull ZTextView followerCount,
            @NonNull ZTextView followerInfo, @NonNull LinearLayout followingContainer,
            @NonNull ZTextView followingCount, @NonNull ZRoundedImageView infoviewOverlayImage,
            @NonNull ZCircularImageView infoviewUserImage, @NonNull ZTextView infoviewUserTextIcon,
            @NonNull ZUKToggleButton reviewFollowButton, @NonNull Toolbar toolbar, @NonNull ZTextView userBio, @NonNull ZTextView userHandle,
            @NonNull ZTag userLevelTag, @NonNull ZTextView userLocation, @NonNull ZTextView userName, @NonNull ZTextView website) {
        this.rootView = rootView;
        this.addPhoto = addPhoto;
        this.addPhotoTextView = addPhotoTextView;
        this.areaExpertise = areaExpertise;
        this.areaExpertiseTextView = areaExpertiseTextView;
        this.businessActions = businessActions;
        this.coverPhotoImage = coverPhotoImage;
        this.editCoverPhotoButton = editCoverPhotoButton;
        this.editDetails = editDetails;
        this.editDetailsContainer = editDetailsContainer;
        this.followedBy = followedBy;
        this.followerContainer = followerContainer;
        this.followerCount = followerCount;
        this.followerInfo = followerInfo;
        this.followingContainer = followingContainer;
        this.followingCount = followingCount;
        this.infoviewOverlayImage = infoviewOverlayImage;
        this.infoviewUserImage = infoviewUserImage;
        this.infoviewUserTextIcon = infoviewUserTextIcon;
        this.reviewFollowButton = reviewFollowButton;
        this.toolbar = toolbar;
        this.userBio = userBio;
        this.userHandle = userHandle;
        this.userLevelTag = userLevelTag;
        this.userLocation = userLocation;
        this.userName = userName;
        this.website = website;
    }

    @NonNull
    public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout lacks a required view, the exception from bind is thrown after root may
        // already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static SearchUserItemBinding bind(@NonNull View rootView) {
        int i = R.id.add_photo;
        // Fetched as a plain View and cast to ZTextView only when building the wrapper. A
        // differently typed view here throws ClassCastException rather than the missing-view
        // error.
        View addPhoto = n.f(rootView, R.id.add_photo);
        if (addPhoto != null) {
            TextActionBinding bindingAddPhoto = new TextActionBinding((ZTextView) addPhoto, (ZTextView) addPhoto);
            i = R.id.add_photo_text_view;
            // Casting null succeeds in Java, so a missing view still reaches the null check, while
            // a view of the wrong type fails at the cast.
            ZTextView addPhotoTextView = (ZTextView) n.f(rootView, R.id.add_photo_text_view);
            if (addPhotoTextView != null) {
                i = R.id.area_expertise;
                FlexboxLayout areaExpertise = (FlexboxLayout) n.f(rootView, R.id.area_expertise);
                if (areaExpertise != null) {
                    i = R.id.area_expertise_text_view;
                    ZTextView areaExpertiseTextView = (ZTextView) n.f(rootView, R.id.area_expertise_text_view);
                    if (areaExpertiseTextView != null) {
                        i = R.id.business_actions;
                        FlexboxLayout businessActions = (FlexboxLayout) n.f(rootView, R.id.business_actions);
                        if (businessActions != null) {
                            i = R.id.cover_image;
                            // Required to exist but never passed to the constructor, so no field
                            // refers to it. infoviewUserImageContainer, tvSep and view5 follow the
                            // same rule, and removing any of them from the layout makes bind
                            // throw.
                            FrameLayout coverImage = (FrameLayout) n.f(rootView, R.id.cover_image);
                            if (coverImage != null) {
                                i = R.id.cover_photo_image;
                                AppCompatImageView coverPhotoImage = (AppCompatImageView) n.f(rootView, R.id.cover_photo_image);
                                if (coverPhotoImage != null) {
                                    i = R.id.edit_cover_photo_button;
                                    ZButton editCoverPhotoButton = (ZButton) n.f(rootView, R.id.edit_cover_photo_button);
                                    if (editCoverPhotoButton != null) {
                                        i = R.id.edit_details;
                                        View editDetails = n.f(rootView, R.id.edit_details);
                                        if (editDetails != null) {
                                            // Same single-view wrapper pattern as add_photo. If
                                            // edit_details is not a ZTextView, the cast fails
                                            // here.
                                            TextActionBinding bindingEditDetails = new TextActionBinding((ZTextView) editDetails, (ZTextView) editDetails);
                                            i = R.id.edit_details_container;
                                            FrameLayout editDetailsContainer = (FrameLayout) n.f(rootView, R.id.edit_details_container);
                                            if (editDetailsContainer != null) {
                                                i = R.id.followed_by;
                                                ZTextView followedBy = (ZTextView) n.f(rootView, R.id.followed_by);
                                                if (followedBy != null) {
                                                    i = R.id.follower_container;
                                                    LinearLayout followerContainer = (LinearLayout) n.f(rootView, R.id.follower_container);
                                                    if (followerContainer != null) {
                                                        i = R.id.follower_count;
                                                        ZTextView followerCount = (ZTextView) n.f(rootView, R.id.follower_count);
                                                        if (followerCount != null) {
                                                            i = R.id.follower_info;
                                                            ZTextView followerInfo = (ZTextView) n.f(rootView, R.id.follower_info);
                                                            if (followerInfo != null) {
                                                                i = R.id.following_container;
                                                                LinearLayout followingContainer = (LinearLayout) n.f(rootView, R.id.following_container);
                                                                if (followingContainer != null) {
                                                                    i = R.id.following_count;
                                                                    ZTextView followingCount = (ZTextView) n.f(rootView, R.id.following_count);
                                                                    if (followingCount != null) {
                                                                        i = R.id.infoview_overlay_image;
                                                                        ZRoundedImageView infoviewOverlayImage = (ZRoundedImageView) n.f(rootView, R.id.infoview_overlay_image);
                                                                        if (infoviewOverlayImage != null) {
                                                                            i = R.id.infoview_user_image;
                                                                            ZCircularImageView infoviewUserImage = (ZCircularImageView) n.f(rootView, R.id.infoview_user_image);
                                                                            if (infoviewUserImage != null) {
                                                                                i = R.id.infoview_user_image_container;
                                                                                // Checked but not stored. The other views in the
                                                                                // layout depend on it only through this presence
                                                                                // check.
                                                                                FrameLayout infoviewUserImageContainer = (FrameLayout) n.f(rootView, R.id.infoview_user_image_container);
                                                                                if (infoviewUserImageContainer != null) {
                                                                                    i = R.id.infoview_user_text_icon;
                                                                                    ZTextView infoviewUserTextIcon = (ZTextView) n.f(rootView, R.id.infoview_user_text_icon);
                                                                                    if (infoviewUserTextIcon != null) {
                                                                                        i = R.id.review_follow_button;
                                                                                        ZUKToggleButton reviewFollowButton = (ZUKToggleButton) n.f(rootView, R.id.review_follow_button);
                                                                                        if (reviewFollowButton != null) {
                                                                                            i = R.id.toolbar;
                                                                                            Toolbar toolbar = (Toolbar) n.f(rootView, R.id.toolbar);
                                                                                            if (toolbar != null) {
                                                                                                i = R.id.tv_sep;
                                                                                                // Another presence-only view. Its absence triggers
                                                                                                // the NullPointerException even though nothing else
                                                                                                // here uses it.
                                                                                                ZTextView tvSep = (ZTextView) n.f(rootView, R.id.tv_sep);
                                                                                                if (tvSep != null) {
                                                                                                    i = R.id.user_bio;
                                                                                                    ZTextView userBio = (ZTextView) n.f(rootView, R.id.user_bio);
                                                                                                    if (userBio != null) {
                                                                                                        i = R.id.user_handle;
                                                                                                        ZTextView userHandle = (ZTextView) n.f(rootView, R.id.user_handle);
                                                                                                        if (userHandle != null) {
                                                                                                            i = R.id.user_level_tag;
                                                                                                            ZTag userLevelTag = (ZTag) n.f(rootView, R.id.user_level_tag);
                                                                                                            if (userLevelTag != null) {
                                                                                                                i = R.id.user_location;
                                                                                                                ZTextView userLocation = (ZTextView) n.f(rootView, R.id.user_location);
                                                                                                                if (userLocation != null) {
                                                                                                                    i = R.id.user_name;
                                                                                                                    ZTextView userName = (ZTextView) n.f(rootView, R.id.user_name);
                                                                                                                    if (userName != null) {
                                                                                                                        i = R.id.view5;
                                                                                                                        // Looked up as a plain View with no cast, so any
                                                                                                                        // view type satisfies this check as long as the id
                                                                                                                        // exists.
                                                                                                                        View view5 = n.f(rootView, R.id.view5);
                                                                                                                        if (view5 != null) {
                                                                                                                            i = R.id.website;
                                                                                                                            ZTextView website = (ZTextView) n.f(rootView, R.id.website);
                                                                                                                            if (website != null) {
                                                                                                                                // Argument order follows the constructor's parameter
                                                                                                                                // list. The four presence-only views (coverImage,
                                                                                                                                // infoviewUserImageContainer, tvSep, view5) are left
                                                                                                                                // out here.
                                                                                                                                return new SearchUserItemBinding(rootView, bindingAddPhoto, addPhotoTextView, areaExpertise, areaExpertiseTextView,
                                                                                                                                        businessActions, coverPhotoImage, editCoverPhotoButton, bindingEditDetails, editDetailsContainer, followedBy,
                                                                                                                                        followerContainer, followerCount, followerInfo, followingContainer, followingCount, infoviewOverlayImage,
                                                                                                                                        infoviewUserImage, infoviewUserTextIcon, reviewFollowButton, toolbar, userBio, userHandle, userLevelTag,
                                                                                                                                        userLocation, userName, website);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. Lookup order decides which id is reported: if both
        // user_bio and website are missing, i still holds user_bio, because the chain stops at the
        // first null.
        String missingId = rootView.getResources().getResourceName(i);
        // A layout missing a required view is reported as a NullPointerException. Callers of
        // inflate see the same exception, because inflate delegates to bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root given to bind, never one of the child views.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
