/*
 * Binds the key-list layout to ListBaseBinding and shows or hides primaryButton and emptyText
 * according to whether the Town reached through the bound Household item reports an elevator.
 * setItem registers the item as observed field 1 and sets bit 0x2. executeBindings then reads
 * item.getTown(), registers that Town as observed field 0, and applies one visibility to both
 * views. Later change notifications from either object come back through onFieldChange, set bit
 * 0x2 or 0x1, and lead to another pass. Each pass copies and clears dirtyFlags under the lock
 * before it reads any data.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorlelia.mytown.R;

public class KeyListBinding extends ListBaseBinding {
	
	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.keys_title_line, 3);
		sViewsWithIds.put(R.id.keys_title_tv, 4);
		sViewsWithIds.put(R.id.keys_back_btn, 5);
		sViewsWithIds.put(R.id.keys_back_btn_touch_frame, 6);
		sViewsWithIds.put(R.id.keys_town_name_btn_background, 7);
		sViewsWithIds.put(R.id.keys_town_name_btn, 8);
		sViewsWithIds.put(R.id.keys_name_tv, 9);
		sViewsWithIds.put(R.id.keys_household_name_tv, 10);
		sViewsWithIds.put(R.id.key_list_divider, 11);
		sViewsWithIds.put(R.id.key_list_title_layout, 12);
		sViewsWithIds.put(R.id.key_list_name_tv, 13);
		sViewsWithIds.put(R.id.key_list_date_tv, 14);
		sViewsWithIds.put(R.id.key_list_setting_tv, 15);
		sViewsWithIds.put(R.id.key_list_title_line, 16);
		sViewsWithIds.put(R.id.keys_list_view, 17);
		sViewsWithIds.put(R.id.keys_add_btn, 18);
		sViewsWithIds.put(R.id.key_list_loading_layout, 19);
		sViewsWithIds.put(R.id.key_list_loading_icon, 20);
	}
	/**
	 * All bits set keeps hasPendingBindings true until markDirty narrows the flags to the
	 * initial-pass bit.
	 */
	private long dirtyFlags = -1L;
	// views
	private final ConstraintLayout rootLayout;

	public KeyListBinding(DataBindingComponent bindingComponent, View root) {
	    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
	}
	private KeyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 reserves observed local fields 0 and 1, the ids used by onFieldChange and by the
		// updateRegistration calls.
		super(bindingComponent, root, 2
			, (android.widget.TextView) bindings[14]
			, (android.view.View) bindings[11]
			, (android.widget.ImageView) bindings[20]
			, (android.widget.FrameLayout) bindings[19]
			, (android.widget.TextView) bindings[13]
			, (android.widget.TextView) bindings[15]
			, (android.widget.LinearLayout) bindings[12]
			, (android.view.View) bindings[16]
			, (android.widget.TextView) bindings[18]
			, (android.widget.ImageView) bindings[5]
			, (android.view.View) bindings[6]
			, (android.widget.Button) bindings[2]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[10]
			, (android.widget.ListView) bindings[17]
			, (android.widget.TextView) bindings[9]
			, (android.view.View) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.Button) bindings[8]
			, (android.widget.ImageView) bindings[7]
			);
		// Only these two views are written by executeBindings, and their binding tags are cleared
		// in the same way as the root's.
		this.primaryButton.setTag(null);
		this.emptyText.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		markDirty();
	}

	public void markDirty() {
		synchronized(this) {
			// 0x4 is the initial-pass bit and lies inside the mask 7 in executeBindings, so the
			// first pass computes visibility even when no item has been set.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Any other local field id returns false, so no rebind follows.
		switch(localFieldId) {
			case 0 :
			    return onChangeHousehold((com.veldadex.mytown.cloud.model.Town) object, fieldId);
			case 1 :
			    return onChangeVisitHousehold((com.veldadex.mytown.cloud.model.Household) object, fieldId);
		}
		return false;
	}

	@Override
	public void setItem(com.veldadex.mytown.cloud.model.Household item) {
		// Registering before assigning mItem moves the change listener off any previous item, and
		// passing null just drops the registration.
		updateRegistration(1, item);
		this.mItem = item;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	private boolean onChangeVisitHousehold(com.veldadex.mytown.cloud.model.Household instance, int fieldId) {
		// Only field id 0, which data binding uses for a change to all properties, marks the item
		// dirty. Other property ids are ignored.
		if (fieldId == 0) {
			synchronized(this) {
			    this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeHousehold(com.veldadex.mytown.cloud.model.Town instance, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
			    this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int visibility = 0;
		com.veldadex.mytown.cloud.model.Town household = null;
		boolean isHasElevator = false;
		com.veldadex.mytown.cloud.model.Household item = this.mItem;

		// Mask 7 covers 0x1, 0x2 and 0x4, so a Town change, a new item or the initial pass all
		// recompute. A null item or a null Town gives isHasElevator false and so GONE. An item
		// whose Town has an elevator gives VISIBLE for both views.
		if ((7 & dirtyFlags) != 0) {
			if (item != null) {
				household = item.getTown();
			} else {
				household = null;
			}
			// Re-registering on every pass moves the observer to whatever Town the current item
			// points at, or removes it when that Town is null.
			updateRegistration(0, household);

			if (household != null) {
				isHasElevator = household.hasElevator();
			} else {
				isHasElevator = false;
			}
			// The 0x10 and 0x8 bits only record which branch was taken, and nothing later in this
			// method tests them.
			if ((7 & dirtyFlags) != 0) {
				if (isHasElevator) {
					dirtyFlags |= 0x10L;
				}
				else {
					dirtyFlags |= 0x8L;
				}
			}
			visibility = isHasElevator? android.view.View.VISIBLE: android.view.View.GONE;
		}
		if ((7 & dirtyFlags) != 0) {
			this.primaryButton.setVisibility(visibility);
			this.emptyText.setVisibility(visibility);
		}
	}
}
