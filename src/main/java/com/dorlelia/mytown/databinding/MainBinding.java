/*
 * Drives the main screen from five inputs: two observable booleans, an observable count, a
 * Household and a plain welcome string, plus the Town read from the household. Each input has a
 * dirty bit (loading 1, town 2, count 4, enabled 8, household 16, text 32), and markAllDirty uses
 * 64. Setters and observer callbacks set bits under the lock and request a rebind. executeBindings
 * snapshots and clears the mask, computes visibilities, colors and strings for each group whose
 * bits are set, then applies each group under the same mask, so an unrelated change leaves other
 * views untouched.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Town;

public class MainBinding extends AbstractViewPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title line, card guide and back image are found by id, at slots 15 to 17. The other
     * slots come from view tags, which the constructor clears after capturing the views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.main_title_line, 15);
        MainBinding.sViewsWithIds.put(R.id.main_card_guide, 16);
        MainBinding.sViewsWithIds.put(R.id.main_back_img, 17);
    }

    /**
     * These are views the base class does not expose; each is captured from its tagged slot in the
     * constructor.
     */
    private final TextView actionText;
    private final View dividerView;
    private final LinearLayout cardBody;
    private final ProgressBar progressBar;
    private final TextView welcomeText;
    private final LinearLayout bottomPanel;
    private final View separatorView;
    private final LinearLayout parkingPanel;
    private final ImageView backImage;
    private final ConstraintLayout rootLayout;
    /**
     * The setters, the change handlers and executeBindings all touch this mask under this object's
     * monitor.
     */
    private long dirtyFlags;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, MainBinding.sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, used by the setters and by the town
        // registration in executeBindings.
        super(bindingComponent, root, 5, (ImageView)bindings[17], (LinearLayout)bindings[5], (Guideline)bindings[16], (TextView)bindings[2], (View)bindings[15], (ViewPager)bindings[4], (TextView)bindings[1], (TextView)bindings[11]);
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        this.container.setTag((Object)null);
        this.titleTv.setTag((Object)null);
        this.pager.setTag((Object)null);
        this.leftTv.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.actionText = (TextView)bindings[10];
        this.actionText.setTag((Object)null);
        this.dividerView = (View)bindings[12];
        this.dividerView.setTag((Object)null);
        this.cardBody = (LinearLayout)bindings[13];
        this.cardBody.setTag((Object)null);
        this.progressBar = (ProgressBar)bindings[14];
        this.progressBar.setTag((Object)null);
        this.welcomeText = (TextView)bindings[3];
        this.welcomeText.setTag((Object)null);
        this.bottomPanel = (LinearLayout)bindings[6];
        this.bottomPanel.setTag((Object)null);
        this.separatorView = (View)bindings[7];
        this.separatorView.setTag((Object)null);
        this.parkingPanel = (LinearLayout)bindings[8];
        this.parkingPanel.setTag((Object)null);
        this.backImage = (ImageView)bindings[9];
        this.backImage.setTag((Object)null);
        this.rightTv.setTag((Object)null);
        this.setRootTag(root);
        this.markAllDirty();
    }

    /**
     * Each handler below accepts only fieldId 0, a whole-object change notification, and ignores
     * property-specific ids. A true return tells the base class to schedule a rebind.
     */
    private boolean onMainModelChanged(Household entity, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this){this.dirtyFlags |= 0x10L;
            return true;}
        }
        return false;
    }

    private boolean onInfoChanged(Town town, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this){this.dirtyFlags |= 2L;
            return true;}
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean bol, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this){this.dirtyFlags |= 1L;
            return true;}
        }
        return false;
    }

    private boolean onEnabledFlagChanged(ObservableBoolean bol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this){this.dirtyFlags |= 8L;
            return true;}
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt list, int fieldId) {
        if (fieldId == 0) {
            synchronized(this){this.dirtyFlags |= 4L;
            return true;}
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this){flags = this.dirtyFlags;
        this.dirtyFlags = 0L;}
        ObservableBoolean firstObservable = this.mFirstObservable;
        String text = this.mText;
        ObservableInt visitList = this.mVisitList;
        ObservableBoolean secondObservable = this.mSecondObservable;
        Household entity = this.mEntity;
        int parkingVisibility = 0;
        // Loading state is recomputed for its own bit or for a full rebind. A null observable
        // reads as not loading.
        long loadingFlags = flags & 0x41L;
        int loadingHiddenVisibility;
        int titleColor;
        int leftColor;
        boolean clickable;
        int progressVisibility;
        if (loadingFlags != 0L) {
            boolean loading;
            if (firstObservable != null) {
                loading = firstObservable.get();
            } else {
                loading = false;
            }

            if (loadingFlags != 0L) {
                if (loading) {
                    flags = flags | 0x100L | 0x400L | 0x10000L | 1073741824L;
                } else {
                    flags = flags | 0x80L | 0x200L | 0x8000L | 536870912L;
                }
            }

            // While loading, the container, pager and welcome text are GONE (8) and the progress
            // bar is VISIBLE (0). When idle it is the reverse.
            if (loading) {
                loadingHiddenVisibility = 8;
            } else {
                loadingHiddenVisibility = 0;
            }

            if (loading) {
                progressVisibility = 0;
            } else {
                progressVisibility = 8;
            }

            if (loading) {
                titleColor = ViewDataBinding.getColorFromResource(this.titleTv, R.color.disabled);
            } else {
                titleColor = ViewDataBinding.getColorFromResource(this.titleTv, android.R.color.white);
            }

            // While loading, the title and left text stop reacting to taps and are drawn in the
            // disabled color.
            clickable = !loading;
            if (loading) {
                leftColor = ViewDataBinding.getColorFromResource(this.leftTv, R.color.disabled);
            } else {
                leftColor = ViewDataBinding.getColorFromResource(this.leftTv, android.R.color.white);
            }
        } else {
            // These placeholders never reach the views, because the writes at the end use the same
            // 0x41 mask that skipped this block.
            leftColor = 0;
            clickable = false;
            titleColor = 0;
            loadingHiddenVisibility = 0;
            progressVisibility = 0;
        }

        String welcome;
        // The welcome line depends on the text setter (bit 32) and full rebinds. The raw string,
        // null included, is the format argument.
        if ((flags & 0x60L) != 0L) {
            welcome = this.welcomeText.getResources().getString(R.string.main_welcome_text, text);
        } else {
            welcome = null;
        }

        String seconds;
        // Example: with a count of 3, the parking_second_format string is formatted with 3. A null
        // ObservableInt formats 0.
        if ((flags & 0x44L) != 0L) {
            int count = visitList != null ? visitList.get() : 0;
            seconds = this.rightTv.getResources().getString(R.string.parking_second_format, Integer.valueOf(count));
        } else {
            seconds = null;
        }

        // The second observable acts as an enabled switch. True enables actionText and backImage,
        // makes the parking panel clickable and hides rightTv. Null reads as false.
        long enabledFlags = flags & 0x48L;
        boolean enabled;
        int rightVisibility;
        if (enabledFlags != 0L) {
            if (secondObservable != null) {
                enabled = secondObservable.get();
            } else {
                enabled = false;
            }

            if (enabledFlags != 0L) {
                if (enabled) {
                    flags |= 268435456L;
                } else {
                    flags |= 134217728L;
                }
            }

            if (enabled) {
                rightVisibility = 8;
            } else {
                rightVisibility = 0;
            }
        } else {
            enabled = false;
            rightVisibility = 0;
        }

        // The service panels depend on the town (2), the household (16) and full rebinds (64),
        // which together make mask 0x52.
        long townFlags = flags & 0x52L;
        boolean hasAlarm;
        boolean hasParking;
        int elevatorVisibility;
        int alarmVisibility;
        if (townFlags != 0L) {
            Town town;
            if (entity != null) {
                town = entity.getTown();
            } else {
                town = null;
            }

            // Re-registers slot 1 on each pass through here. After the household changes or
            // returns another town, changes on the new town set bit 2 and the old town no longer
            // does.
            updateRegistration(1, town);
            boolean hasElevator;
            // A missing household or town hides all three panels, since every service flag
            // defaults to false.
            if (town != null) {
                hasAlarm = town.hasAlarm();
                hasParking = town.hasParking();
                hasElevator = town.hasElevatorMonitoring();
            } else {
                hasElevator = false;
                hasAlarm = false;
                hasParking = false;
            }

            if (townFlags != 0L) {
                if (hasAlarm) {
                    flags = flags | 0x4000L | 0x40000L | 4194304L;
                } else {
                    flags = flags | 0x2000L | 0x20000L | 2097152L;
                }
            }

            if ((flags & 0x52L) != 0L) {
                if (hasParking) {
                    flags |= 16777216L;
                } else {
                    flags |= 8388608L;
                }
            }

            if ((flags & 0x1052L) != 0L) {
                if (hasElevator) {
                    flags |= 1048576L;
                } else {
                    flags |= 524288L;
                }
            }

            // Each service maps to one panel: alarm to bottomPanel, parking to parkingPanel, and
            // elevator monitoring to cardBody.
            alarmVisibility = hasAlarm ? 0 : 8;
            parkingVisibility = hasParking ? 0 : 8;
            if (hasElevator) {
                elevatorVisibility = 0;
            } else {
                elevatorVisibility = 8;
            }
        } else {
            elevatorVisibility = 0;
            alarmVisibility = 0;
            hasAlarm = false;
            hasParking = false;
        }

        long serviceFlags = flags & 0x52L;
        boolean anyService;
        int bothVisibility;
        if (serviceFlags != 0L) {
            // anyService gates the divider; bothServices alone makes separatorView visible.
            anyService = hasAlarm || hasParking;
            boolean bothServices = hasAlarm && hasParking;

            if (serviceFlags != 0L) {
                if (anyService) {
                    flags |= 4096L;
                } else {
                    flags |= 2048L;
                }
            }

            if ((flags & 0x52L) != 0L) {
                if (bothServices) {
                    flags |= 67108864L;
                } else {
                    flags |= 33554432L;
                }
            }

            bothVisibility = bothServices ? 0 : 8;
        } else {
            anyService = false;
            bothVisibility = 0;
        }

        // Example: alarm on, parking off and elevator on give anyService true, so the divider
        // takes the elevator panel's VISIBLE. With neither alarm nor parking the divider is GONE
        // even though cardBody shows.
        long visibilityFlags = flags & 0x52L;
        // the divider follows the elevator panel only when some service is shown
        int dividerVisibility = visibilityFlags != 0L ? (anyService ? elevatorVisibility : 8) : 0;

        // Each group is written only under the mask that computed it, so values from skipped
        // blocks never reach the views.
        if ((flags & 0x41L) != 0L) {
            this.container.setVisibility(loadingHiddenVisibility);
            this.titleTv.setClickable(clickable);
            this.titleTv.setTextColor(titleColor);
            this.pager.setVisibility(loadingHiddenVisibility);
            this.leftTv.setClickable(clickable);
            this.leftTv.setTextColor(leftColor);
            this.progressBar.setVisibility(progressVisibility);
            this.welcomeText.setVisibility(loadingHiddenVisibility);
        }

        if ((0x48L & flags) != 0L) {
            this.actionText.setEnabled(enabled);
            this.parkingPanel.setClickable(enabled);
            this.backImage.setEnabled(enabled);
            this.rightTv.setVisibility(rightVisibility);
        }

        if (visibilityFlags != 0L) {
            this.dividerView.setVisibility(dividerVisibility);
            this.cardBody.setVisibility(elevatorVisibility);
            this.bottomPanel.setVisibility(alarmVisibility);
            this.separatorView.setVisibility(bothVisibility);
            this.parkingPanel.setVisibility(parkingVisibility);
        }

        if ((flags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(this.welcomeText, welcome);
        }

        if ((flags & 0x44L) != 0L) {
            TextViewBindingAdapter.setText(this.rightTv, seconds);
        }

    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        // The switch key is the registration slot passed to updateRegistration: 0 loading, 1 the
        // town, 2 the count, 3 the enabled flag and 4 the household.
        switch(fieldId) {
            case 3:
                return onEnabledFlagChanged((ObservableBoolean)obj, localFieldId);
            case 2:
                return onCountChanged((ObservableInt)obj, localFieldId);
            case 1:
                return onInfoChanged((Town)obj, localFieldId);
            case 4:
                return onMainModelChanged((Household)obj, localFieldId);
            case 0:
                return onLoadingChanged((ObservableBoolean)obj, localFieldId);
            default:
                return false;
        }
    }

    @Override
    public void setEntity(Household entity) {
        // Registers the household in slot 4 so its whole-object changes set bit 16. The town it
        // carries is registered separately during executeBindings.
        this.updateRegistration(4, entity);
        this.mEntity = entity;
        synchronized(this){this.dirtyFlags |= 16L;}

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setFirstObservable(ObservableBoolean observable) {
        // Slot 0 drives bit 1, the loading group: container, pager and welcome visibility, the
        // progress bar, and the title and left colors and clickability.
        this.updateRegistration(0, observable);
        this.mFirstObservable = observable;
        synchronized(this){this.dirtyFlags |= 1L;}

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * The text is not observable, so only this setter marks the welcome line dirty.
     */
    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized(this){this.dirtyFlags |= 32L;}

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSecondObservable(ObservableBoolean observable) {
        this.updateRegistration(3, observable);
        this.mSecondObservable = observable;
        synchronized(this){this.dirtyFlags |= 8L;}

        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setVisitList(ObservableInt itemList) {
        // Slot 2 feeds bit 4, which reformats only rightTv's text.
        this.updateRegistration(2, itemList);
        this.mVisitList = itemList;
        synchronized(this){this.dirtyFlags |= 4L;}

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void markAllDirty() {
        synchronized (this) {
            // 64 is the bit every group mask tests, so one rebind refreshes all views.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including bits set after the last snapshot in
        // executeBindings.
        synchronized(this){return this.dirtyFlags != 0L;}
    }
}
