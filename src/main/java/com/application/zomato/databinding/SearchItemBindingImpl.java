/*
 * Binds a SearchItemViewModel to one search row made of four text views, a countdown timer and a
 * primary button inside a LinearLayout container. Changes come in two ways: setVariable swaps the
 * whole view model, and onFieldChange marks a single property. Both record bits in dirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits in one locked step,
 * recomputes only the values whose mask matches, and pushes them to the views. Bit 2048, set by
 * invalidateAll, is part of every mask, so it forces a full refresh, and it is the only bit that
 * attaches the button's click listener.
 */
package com.application.zomato.databinding;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.generated.callback.ClickCallback;
import com.application.zomato.nitro.home.timer.CountDownTimerView;
import com.application.zomato.red.data.ActionButton;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.SearchItemViewModel;
import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;

import payments.zomato.paymentkit.ui.ViewBindingAdapters;

public final class SearchItemBindingImpl extends SearchItemBinding implements ClickCallback.ClickListener {

    /**
     * Cast from bindings[4]. Its visibility, data and countdown callback are rewritten together
     * whenever bit 1 or bit 2048 is pending.
     */
    @NonNull
    public final CountDownTimerView timerView;

    /**
     * Cast from bindings[5]. Its text follows bit 128, its visibility follows bit 256, and its
     * click listener follows only bit 2048; bit 1 also refreshes text and visibility.
     */
    @NonNull
    public final ZUKButton primaryButton;
    /**
     * Built once in the constructor with source id 1 and attached to primaryButton during a full
     * refresh, so taps on the button reach _internalCallbackOnClick.
     */
    public final ClickCallback clickCallback;
    /**
     * Pending-change bits. 1 means the view model itself changed, 2 through 1024 each stand for
     * one observed property, and 2048 means refresh everything. Every read and write happens
     * inside synchronized (this), so a bit set between reading and clearing is not lost.
     */
    public long dirtyFlags;

    public SearchItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told the layout holds 7 views. The private constructor indexes the
        // resulting array from 0 through 6, so that size and those indices must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private SearchItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (NitroTextView) bindings[1], (NitroTextView) bindings[2],
                (NitroTextView) bindings[6], (LinearLayout) bindings[0], (NitroTextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.headingView.setTag(null);
        this.timerView = (CountDownTimerView) bindings[4];
        this.timerView.setTag(null);
        this.primaryButton = (ZUKButton) bindings[5];
        this.primaryButton.setTag(null);
        this.subheadingView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickCallback(this, 1);
        // Replaces the -1 set above with 2048 and schedules the first pass, which runs every
        // branch of executeBindings and attaches the click listener.
        invalidateAll();
    }

    /**
     * Reached through clickCallback when primaryButton is tapped; sourceId is the 1 given when the
     * callback was built.
     */
    @Override // com.application.zomato.generated.callback.ClickCallback.ClickListener
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        SearchItemViewModel searchItemViewModel = this.viewModel;
        if (searchItemViewModel != null) {
            searchItemViewModel.getClass();
        }
    }

    /**
     * Recomputes only the values whose pending bits match, then applies them. Each mask is 2048
     * (full refresh) plus 1 (new view model) plus one property bit, e.g. 2081 = 2048 + 32 + 1 for
     * the title text.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // Copying and clearing under the lock means bits set after this point by onFieldChange or
        // setVariable stay for the next pass instead of being wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchItemViewModel searchItemViewModel = this.viewModel;
        // Only headingVisibility starts at 0. Its branch below assigns it solely to set 8
        // (View.GONE) for an empty heading.
        int headingVisibility = 0;
        int buttonVisibility;
        int subheadingVisibility;
        int subtitleVisibility;
        String subheading;
        CountDownTimerView.TimerData timerData;
        String heading;
        String title;
        String subtitle;
        String buttonTitle;
        int titleVisibility;
        int timerVisibility;
        // 4095 covers all twelve bits, so this block is skipped only when nothing is pending. In
        // that case no mask below matches either.
        if ((dirty & 4095) != 0) {
            // Without a view model the text stays null and is bound as null. With one, a null
            // title is bound as "".
            if ((dirty & 2081) != 0 && searchItemViewModel != null) {
                title = searchItemViewModel.item.data.getTitle();
                if (title == null) {
                    title = "";
                }
            } else {
                title = null;
            }
            // The button is GONE (8) only when a view model exists and its item has no action
            // button. Without a view model it stays VISIBLE (0).
            buttonVisibility = (dirty & 2305) != 0 && searchItemViewModel != null
                    && searchItemViewModel.item.data.getActionButton() == null ? 8 : 0;
            if ((dirty & 2113) != 0 && searchItemViewModel != null) {
                String rawTitle = searchItemViewModel.item.data.getTitle();
                // Null and empty titles both hide the view, because null is mapped to "" before
                // TextUtils.isEmpty. A raw null gives "", then isEmpty is true, then 8.
                titleVisibility = TextUtils.isEmpty(rawTitle == null ? "" : rawTitle) ? 8 : 0;
            } else {
                titleVisibility = 0;
            }
            // The button text is the action button's own title. A missing action button and a
            // missing title both end up as "".
            if ((dirty & 2177) != 0 && searchItemViewModel != null) {
                ActionButton actionButton = searchItemViewModel.item.data.getActionButton();
                if (actionButton != null) {
                    buttonTitle = actionButton.getTitle();
                } else {
                    buttonTitle = null;
                }
                if (buttonTitle == null) {
                    buttonTitle = "";
                }
            } else {
                buttonTitle = null;
            }
            if ((dirty & 2065) != 0 && searchItemViewModel != null) {
                String rawSubheading = searchItemViewModel.item.data.getSubheading();
                subheadingVisibility = TextUtils.isEmpty(rawSubheading == null ? "" : rawSubheading) ? 8 : 0;
            } else {
                subheadingVisibility = 0;
            }
            // getTimerData() is read once for the data and again for the null test. A null result
            // hides the timer (8), and null is still passed to setData.
            if ((dirty & 2049) != 0 && searchItemViewModel != null) {
                timerData = searchItemViewModel.getTimerData();
                timerVisibility = searchItemViewModel.getTimerData() == null ? 8 : 0;
            } else {
                timerData = null;
                timerVisibility = 0;
            }
            if ((dirty & 2057) != 0 && searchItemViewModel != null) {
                subheading = searchItemViewModel.item.data.getSubheading();
                if (subheading == null) {
                    subheading = "";
                }
            } else {
                subheading = null;
            }
            // Subtitle visibility uses bit 1024 while the subtitle text uses 512, so one can
            // refresh without the other.
            if ((dirty & 3073) != 0 && searchItemViewModel != null) {
                String rawSubtitle = searchItemViewModel.item.data.getSubtitle();
                subtitleVisibility = TextUtils.isEmpty(rawSubtitle == null ? "" : rawSubtitle) ? 8 : 0;
            } else {
                subtitleVisibility = 0;
            }
            if ((dirty & 2053) != 0 && searchItemViewModel != null) {
                String rawHeading = searchItemViewModel.item.data.getHeading();
                if (TextUtils.isEmpty(rawHeading == null ? "" : rawHeading)) {
                    headingVisibility = 8;
                }
            }
            if ((dirty & 2561) != 0 && searchItemViewModel != null) {
                subtitle = searchItemViewModel.item.data.getSubtitle();
                if (subtitle == null) {
                    subtitle = "";
                }
            } else {
                subtitle = null;
            }
            if ((dirty & 2051) != 0 && searchItemViewModel != null) {
                String rawHeading = searchItemViewModel.item.data.getHeading();
                heading = rawHeading == null ? "" : rawHeading;
            } else {
                heading = null;
            }
        } else {
            heading = null;
            subtitle = null;
            timerData = null;
            buttonVisibility = 0;
            subtitleVisibility = 0;
            subheadingVisibility = 0;
            titleVisibility = 0;
            subheading = null;
            headingVisibility = 0;
            timerVisibility = 0;
            buttonTitle = null;
            title = null;
        }
        // Each setter runs only when its own mask matches. For example, fieldId 190 sets bit 4, so
        // dirty is 4; only the 2053 check passes, and only heading visibility is applied.
        if ((dirty & 2053) != 0) {
            this.headingView.setVisibility(headingVisibility);
        }
        if ((dirty & 2051) != 0) {
            ViewBindingAdapters.bindText(this.headingView, heading, null);
        }
        if ((dirty & 2049) != 0) {
            this.timerView.setVisibility(timerVisibility);
            // On every view model change or full refresh, the countdown callback is replaced with
            // null.
            this.timerView.setData(timerData);
            this.timerView.setCountDownCallback(null);
        }
        if ((dirty & 2177) != 0) {
            ZUKButton zUKButton = this.primaryButton;
            GradientDrawable.Orientation orientation = ZUKButton.GRADIENT_ORIENTATION;
            // Text is set and the button refreshed only for a non-empty title. An empty or missing
            // title leaves whatever text the button already shows.
            if (!(buttonTitle == null || buttonTitle.isEmpty())) {
                zUKButton.setButtonPrimaryText(buttonTitle);
                zUKButton.refreshButton();
            }
        }
        // setVariable's bit 1 does not reach this check, so swapping the view model keeps the
        // listener attached earlier.
        if ((dirty & 2048) != 0) {
            this.primaryButton.setOnClickListener(this.clickCallback);
        }
        if ((dirty & 2305) != 0) {
            this.primaryButton.setVisibility(buttonVisibility);
        }
        if ((dirty & 2065) != 0) {
            this.subheadingView.setVisibility(subheadingVisibility);
        }
        if ((dirty & 2057) != 0) {
            ViewBindingAdapters.bindText(this.subheadingView, subheading, null);
        }
        if ((dirty & 3073) != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirty & 2561) != 0) {
            ViewBindingAdapters.bindText(this.subtitleView, subtitle, null);
        }
        if ((dirty & 2113) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirty & 2081) != 0) {
            ViewBindingAdapters.bindText(this.titleView, title, null);
        }
    }

    /**
     * Any nonzero bit counts as pending, including the 2048 left by invalidateAll.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because 2048 alone already matches every mask in
            // executeBindings.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0, where setVariable registers the view model, is handled; any other
        // slot returns false.
        if (localFieldId != 0) {
            return false;
        }
        SearchItemViewModel searchItemViewModel = (SearchItemViewModel) object;
        // Each observed view model property marks its own dirty bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 189) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 484) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 485) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 527) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 532) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 498) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 502) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
    }

    /**
     * Only variable id 566 is accepted; any other id returns false and changes nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (566 != variableId) {
            return false;
        }
        SearchItemViewModel searchItemViewModel = (SearchItemViewModel) variable;
        // Places the new view model in observer slot 0, the slot onFieldChange checks.
        updateRegistration(0, searchItemViewModel);
        this.viewModel = searchItemViewModel;
        synchronized (this) {
            // Bit 1 is in every value mask, so a new view model recomputes all texts and
            // visibilities, but not the click listener.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(566);
        super.requestRebind();
        return true;
    }
}
